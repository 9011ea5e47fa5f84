package unnamed;

/**
 * What the kitchen makes: each ingredient id with the amount it takes.
 */
public final class Recipe {
	public short id;
	public short[] ingredientIds;
	public int[] amounts;
}
