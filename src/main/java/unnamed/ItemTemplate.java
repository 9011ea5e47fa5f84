package unnamed;

import java.util.Vector;

/**
 * A kind of furniture for the home. name is "Category:Name". kind 0 is not sold; 1 and 2 are
 * sold in every home, 2 and 4 hang on a wall. footprint lists the cells (Level x, y, from its
 * own) that it blocks; collisionType 1 and 2 give the codes 79 and 67.
 */
public final class ItemTemplate {
	public short id;
	public byte kind;
	public String name;
	public int price;
	public int priceAlt;
	/**
	 * Each template gets its own Vector, so footprints are never shared.
	 */
	public Vector footprint = new Vector();
	public byte collisionType;
	public short imageId;
	/**
	 * Both offsets are read from signed bytes, so they lie within -128 to 127.
	 */
	public int offsetX;
	public int offsetY;
}
