package unnamed;

/**
 * The pet race on now: six pets, each with its odds and the bet placed on it.
 */
public final class PetRace {
	private static PetRace instance;
	/**
	 * The six slots start null until entries are put in them.
	 */
	public PetEntry[] pets = new PetEntry[6];

	public static PetRace getInstance() {
		if (instance == null) {
			instance = new PetRace();
		}
		return instance;
	}
}
