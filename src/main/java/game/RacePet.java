package game;

/**
 * A runner of the pet race: its id, odds and the bet placed on it.
 */
public final class RacePet {
    /**
     * A plain holder; nothing here checks or links these three values.
     */
    public int id;
    public int odds;
    public int bet;
}
