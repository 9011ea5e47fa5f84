package unnamed;

/**
 * A kind of farm animal: kind 1 gives meat, 2 gives milk.
 */
public final class AnimalType {
	/**
	 * Only kinds 1 and 2 have a product named.
	 */
	public byte kind;
	public String name;
	public short imageId;
}
