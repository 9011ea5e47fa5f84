package unnamed;

/**
 * A piece of furniture picked from the search results: it is carried under the cursor (edit mode,
 * dragging) until the left soft key puts it down, which offers its price if it fits there.
 */
public final class SearchResultAction implements MenuAction {
	private final TileMapEditor editor;
	private final int index;
	private final String query;

	SearchResultAction(TileMapEditor editor, int index, String query) {
		this.editor = editor;
		this.index = index;
		this.query = query;
	}

	public final void execute() {
		if (!TileMapEditor.dragging) {
			TileMapEditor.enterEditModeOf(this.editor);
			TileMapEditor.dragging = true;
			TileMapEditor.setSelectedItem(this.editor, this.index);
			this.editor.leftCommand = new MenuItem(ScreenTexts.textPlace, this);
			return;
		}
		TileMapEditor.buyItem(this.editor, this.index, this.query);
	}
}
