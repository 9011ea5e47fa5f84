package unnamed;

import java.util.Hashtable;

/**
 * Shows a server notice that the hooks before it let through: the text as a notice, or, for
 * type 1, as a dialog.
 */
public final class MessageDispatcher {
	private static MessageDispatcher instance;

	public static MessageDispatcher getInstance() {
		if (instance == null) {
			instance = new MessageDispatcher();
		}
		return instance;
	}

	public final void dispatch(Hashtable params, String command, String text, byte type) {
		// Type 1 opens a dialog with no entries; any other type shows a notice, led by "command: "
		// when command is not null.
		if (type == 1) {
			PuaruVN.instance.showMessage(text);
		} else {
			MapScreen.showNotice(command == null ? text : command + ": " + text);
		}
	}
}
