package unnamed;

/**
 * A piece of furniture picked from the search results: its price is offered if it fits.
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
		TileMapEditor.buyItem(this.editor, this.index, this.query);
	}
}
