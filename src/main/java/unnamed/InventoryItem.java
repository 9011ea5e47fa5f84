package unnamed;

/**
 * An item of the bag or of the home's storage.
 */
public final class InventoryItem {
	public String name;
	/**
	 * MapScreen.toMenuItems adds a '*' to items whose ownerId is not the one asked for.
	 */
	public int ownerId;
}
