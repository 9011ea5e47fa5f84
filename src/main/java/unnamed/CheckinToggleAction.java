package unnamed;

/**
 * "Nhận quà báo danh": switches the check-in travel (AutoBot.autoRestart), which takes the player
 * through map 11 to map 0, says "avatar" there and stops.
 */
public final class CheckinToggleAction implements MenuAction {
	public final void execute() {
		AutoBot.autoRestart = !AutoBot.autoRestart;
		// statusText is given the new value, so the log reports the state just switched to.
		AutoBot.logMessage(AutoBot.statusText(AutoBot.autoRestart) + "auto nh\u1eadn qu\u00e0 b\u00e1o danh.");
	}
}
