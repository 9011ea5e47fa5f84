package unnamed;

/**
 * The trade screen, while a trade is open.
 */
public final class TradeScreen extends ScreenMetrics {
	/**
	 * Public and static; it stays null until something outside sets it.
	 */
	public static TradeScreen instance;
}
