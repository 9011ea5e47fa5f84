package unnamed;

/**
 * Puts the moved piece of furniture down at the cursor, if it fits there, and tells the server
 * where it came from and where it went.
 */
public final class MoveConfirmAction implements MenuAction {
	private final TileMapEditor editor;
	private final PlacedItem item;

	MoveConfirmAction(TileMapEditor editor, PlacedItem item) {
		this.editor = editor;
		this.item = item;
	}

	public final void execute() {
		// When it does not fit, nothing is sent or changed and edit mode stays open.
		if (TileMapEditor.checkCannotPlace(this.editor, ItemCatalog.findTemplate(this.item.templateId))) {
			return;
		}
		Level from = TileMapEditor.getPendingPos(this.editor);
		int x = TileMapEditor.getCursorX(this.editor);
		int y = TileMapEditor.getCursorY(this.editor);
		// The old and new places are in cells, the same units as the cursor.
		Effects.getInstance().sendMoveItem(this.item.templateId, from.x, from.y, x, y, this.item.direction);
		// One cell is 24 pixels: cell 3 becomes x 72.
		this.item.x = x * 24;
		this.item.y = y * 24;
		if (TileMapEditor.needsDrop(this.item)) {
			this.item.y++;
		}
		this.editor.stampFootprint(this.item);
		// The move changes y, so the depth order is sorted again.
		GameMap.sortByDepth(GameMap.drawables);
		TileMapEditor.exitEditModeOf(this.editor);
	}
}
