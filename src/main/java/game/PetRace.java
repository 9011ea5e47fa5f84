package game;

/**
 * The pet race on now: its six runners.
 */
public final class PetRace {
    private static PetRace instance;
    /**
     * Six slots, null until they are filled.
     */
    public final RacePet[] pets = new RacePet[6];

    public static PetRace getInstance() {
        return instance == null ? (instance = new PetRace()) : instance;
    }
}
