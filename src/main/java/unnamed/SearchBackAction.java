package unnamed;

/**
 * Closing the search results goes back to the list of furniture kinds.
 */
public final class SearchBackAction implements MenuAction {
	private final TileMapEditor editor;

	SearchBackAction(TileMapEditor editor) {
		this.editor = editor;
	}

	public final void execute() {
		TileMapEditor.showPrefixedListOf(this.editor);
	}
}
