/*
 * Menu action storing the settings id as the selection: in UserSettings for mode 2, in
 * GameSettings for any other mode.
 */
package game;

public final class SettingAction implements MenuAction {

	private final ItemData settings;
	private final byte mode;

	SettingAction(byte mode, ItemData settings) {
		this.mode = mode;
		this.settings = settings;
	}

	public final void execute() {
		if (this.mode == 2) {
			UserSettings.selectedId = settings.id;
		} else {
			GameSettings.selectedId = settings.id;
		}
	}
}
