/*
 * One of PetRace's six pets: its id, the bet on it, its odds.
 */
package unnamed;

public final class PetEntry {
	public int id;
	public int bet;
	public int odds;
}
