package unnamed;

/**
 * Leaves the bag and storage tabs for the home.
 */
public final class TransferCloseAction implements MenuAction {
	public final void execute() {
		TileMapEditor.getInstance().closeTransfer();
		TileMapEditor.getInstance().onShow();
	}
}
