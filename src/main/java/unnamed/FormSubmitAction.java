package unnamed;

/**
 * Sends the form: the furniture whose name holds the first text filled in is searched for.
 */
public final class FormSubmitAction implements MenuAction {
	private final OptionField[] fields;

	FormSubmitAction(OptionField[] fields) {
		this.fields = fields;
	}

	public final void execute() {
		// The popup closes even when every field is empty and no search runs.
		PuaruVN.app.popupScreen = null;
		for (int i = 0; i < this.fields.length; i++) {
			// Only the first non-empty field is searched; the rest are ignored.
			if (this.fields[i].getText().length() > 0) {
				TileMapEditor.searchItemsOf(TileMapEditor.getInstance(), this.fields[i].getText());
				return;
			}
		}
	}
}
