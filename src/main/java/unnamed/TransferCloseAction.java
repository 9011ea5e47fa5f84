package unnamed;

/**
 * Leaves the bag and storage tabs, or a shop, for the home.
 */
public final class TransferCloseAction implements MenuAction {
	public final void execute() {
		// The list is cleared and the transfer closed before the home is shown again.
		TabListScreen.getInstance().clear();
		TileMapEditor.getInstance().closeTransfer();
		TileMapEditor.getInstance().onShow();
	}
}
