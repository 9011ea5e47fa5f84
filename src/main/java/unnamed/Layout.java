package unnamed;

/**
 * The size of one icon of the counter strips (sprites 870 and 871).
 */
public final class Layout {
	/**
	 * In pixels; both strips use this size for every icon.
	 */
	public static int iconWidth = 24;
	public static int iconHeight = 24;
}
