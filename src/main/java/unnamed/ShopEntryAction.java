package unnamed;

/**
 * Buys the shop's row: 121 with the shop type, the row and its module.
 */
public final class ShopEntryAction implements MenuAction {
	private final byte type;
	private final short row;
	private final String module;

	ShopEntryAction(byte type, short row, String module) {
		this.type = type;
		this.row = row;
		this.module = module;
	}

	/**
	 * The loading screen goes up only after the purchase has been asked for.
	 */
	public final void execute() {
		Effects.getInstance().buyShopItem(this.type, this.row, this.module);
		PuaruVN.app.showLoading();
	}
}
