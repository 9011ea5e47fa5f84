package unnamed;

/**
 * Asks the server to take the piece of furniture away; its removeItem clears the cell.
 */
public final class RemoveConfirmAction implements MenuAction {
	private final PlacedItem item;

	RemoveConfirmAction(PlacedItem item) {
		this.item = item;
	}

	public final void execute() {
		Effects.getInstance().removeItem(this.item.templateId, this.item.x / 24, this.item.y / 24);
		PuaruVN.app.showLoading();
	}
}
