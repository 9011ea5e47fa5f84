package unnamed;

/**
 * A floor or wall tile that may be laid in the home; -1 stands for no price in that currency.
 */
public final class TileOption {
	public String name;
	/**
	 * Each price stands alone; one may be -1 while the other is set.
	 */
	public int price;
	public int priceAlt;
}
