/*
 * menuCode picks what a pick does. 0 toggles the NPC hunt, and 1 toggles talking. Any other value
 * shows a menu of both toggles, labelled by their current state.
 */
package unnamed;

import java.util.Vector;

/**
 * "Auto Đánh": switches the NPC hunt (AutoBot.autoFarm) and talking to the NPC found
 * (AutoBot.autoTalk).
 */
public final class AutoFightMenu implements MenuAction {
	private final int menuCode;

	AutoFightMenu(int menuCode) {
		this.menuCode = menuCode;
	}

	public final void execute() {
		switch (this.menuCode) {
			case 0:
				AutoBot.autoFarm = !AutoBot.autoFarm;
				// Each switch, on or off, resets retryCount to restartIndex.
				AutoBot.retryCount = AutoBot.restartIndex;
				AutoBot.logMessage(AutoBot.statusText(AutoBot.autoFarm) + "auto t\u00ecm NPC " + AutoBot.avatarName + ".");
				break;
			case 1:
				AutoBot.autoTalk = !AutoBot.autoTalk;
				AutoBot.logMessage(AutoBot.statusText(AutoBot.autoTalk) + "auto n\u00f3i chuy\u1ec7n v\u1edbi NPC.");
				break;
			default:
				Vector items = new Vector();
				items.addElement(new MenuItem((AutoBot.autoFarm ? "T\u1eaft" : "B\u1eadt") + " auto", new AutoFightMenu(0)));
				items.addElement(new MenuItem((AutoBot.autoTalk ? "T\u1eaft" : "B\u1eadt") + " n\u00f3i chuy\u1ec7n", new AutoFightMenu(1)));
				MenuPanel.getInstance().show(items, 1);
		}
	}
}
