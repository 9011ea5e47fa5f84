package unnamed;

/**
 * The tips shown on arriving on some maps. count counts the fishing tips shown so far.
 */
public final class Hint {
	public static int count;

	static {
		Static.regClass(58);
		cinitclone();
	}

	public static void cinitclone() {
		// Starts at 0 when the class loads, and clears sets it back to 0.
		count = 0;
	}

	public static void clears() {
		count = 0;
	}

	public final void showTutorial() {
		MapScreen.showNotice("D\u00f9ng ph\u00edm 2, 4, 6, 8 \u0111\u1ec3 \u0111i l\u1ea1i");
	}

	public final void showScore(int score) {
		MapScreen.showNotice("\u0110i\u1ec3m: " + PuaruVN.instance.formatNumber(score));
	}

	public final void showCombo() {
		// Only the fishing notice counts; the other notices leave count alone.
		count++;
		MapScreen.showNotice("Khu c\u00e2u c\u00e1");
	}

	public final void showFinal() {
		MapScreen.showNotice("Khu mua s\u1eafm");
	}
}
