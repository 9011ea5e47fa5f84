package unnamed;

import java.util.Vector;

/**
 * "m N" takes the player to map N (the first area with room); "m" alone lists the maps, as the
 * auto chat help names them ("Số N: name" under *MA CHUYEN KHU).
 */
public final class MShortcut implements MenuAction {
	private final int map;

	MShortcut(int map) {
		this.map = map;
	}

	public final void execute() {
		// -1 marks the entry that lists the maps; any other value is a map to go to.
		if (this.map != -1) {
			PuaruVN.instance.closeMenu();
			// The old area is emptied before the new one is asked for; area -1 asks for the first
			// area with room.
			MapScreen.disconnect();
			NetworkService.getInstance().changeArea(this.map, -1);
			return;
		}
		String help = GameTexts.autoChatTexts[0][4];
		// Starts at the marker line, which the loop skips; each later line with a colon becomes a
		// map entry.
		String[] lines = AutoBot.split(help.substring(help.indexOf("*MA CHUYEN KHU:")), "\n");
		Vector items = new Vector();
		for (int i = 1; i < lines.length; i++) {
			int colon = lines[i].indexOf(':');
			if (colon != -1) {
				// The number lies between the first space and the colon: "Số 3: Name" gives 3.
				int id = Integer.parseInt(lines[i].substring(lines[i].indexOf(' ') + 1, colon));
				items.addElement(new MenuItem(lines[i].substring(colon + 1).trim(), new MShortcut(id)));
			}
		}
		MenuPanel.getInstance().show(items, 0);
	}
}
