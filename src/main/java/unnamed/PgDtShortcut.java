package unnamed;

import main.GameMidlet;

/**
 * "pg" (1) asks for mode 4, the game rooms; "dt" (2) sends code 12, the pet race. Both keep the
 * map and the player's place there, for coming back ("vk").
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
		// Saved before the request, so "vk" returns to where the player stood; modes other than 1
		// and 2 save and send nothing.
		savedX = GameMidlet.player.x;
		savedY = GameMidlet.player.y;
		savedMap = GameMap.levelId;
		if (this.mode == 1) {
			Effects.getInstance().requestMode((short) 4);
		} else if (this.mode == 2) {
			Effects.getInstance().sendCode(12);
		}
	}
}
