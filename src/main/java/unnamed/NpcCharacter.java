package unnamed;

/**
 * A player or an NPC in the player's area, as the server lists it (kind 0 for each).
 */
public class NpcCharacter extends MapCharacter {
	public NpcCharacter(int id, byte kind, String name, int x, int y) {
		super(id, name);
		this.objectType = kind;
		// It starts with its target at its own position.
		this.x = this.targetX = x;
		this.y = this.targetY = y;
	}
}
