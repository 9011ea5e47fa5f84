package unnamed;

import main.GameMidlet;

/**
 * "pg" (1) keeps the player's place and asks for mode 4; "dt" (2) keeps the map and sends code
 * 12. The kept place and map are for coming back.
 */
public final class PgDtShortcut implements MenuAction {
	public static int savedX;
	public static int savedY;
	public static byte savedMap;
	private final int mode;

	PgDtShortcut(int mode) {
		this.mode = mode;
	}

	public final void execute() {
		PuaruVN.instance.closeMenu();
		if (this.mode == 1) {
			savedX = GameMidlet.player.x;
			savedY = GameMidlet.player.y;
			Effects.getInstance().requestMode((short) 4);
		} else if (this.mode == 2) {
			savedMap = Timing.levelId;
			Effects.getInstance().sendCode(12);
		}
	}
}
