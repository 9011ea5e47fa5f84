package unnamed;

/**
 * Goes back from the price to the list of furniture kinds.
 */
public final class PayCancelAction implements MenuAction {
	private final TileMapEditor editor;

	PayCancelAction(TileMapEditor editor) {
		this.editor = editor;
	}

	public final void execute() {
		// Nothing is bought or sent; the list shows again.
		TileMapEditor.showPrefixedListOf(this.editor);
	}
}
