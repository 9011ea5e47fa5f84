package unnamed;

/**
 * Buys the piece of furniture for the cell under the cursor, paying in gold; the server's addItem puts
 * it there.
 */
public final class PaySecondAction implements MenuAction {
	private final TileMapEditor editor;
	private final ItemTemplate item;

	PaySecondAction(TileMapEditor editor, ItemTemplate item, String query) {
		this.editor = editor;
		this.item = item;
	}

	public final void execute() {
		// Currency 2, one piece; the cell is the cursor's when the player pays, not when the
		// dialog opened.
		Effects.getInstance().buyItem(this.item.id, 2, TileMapEditor.getCursorX(this.editor), TileMapEditor.getCursorY(this.editor));
		PuaruVN.app.showLoading();
	}
}
