package unnamed;

import java.io.DataInputStream;

/**
 * The pause between two frames, in ms. LightSettingsForm saves it as text in the record named
 * GameTexts.speedTexts[0], and it is read back from there when the game starts.
 */
public final class FrameTimer {
	public static long delay;

	static {
		Static.regClass(100);
		cinitclone();
	}

	public static void cinitclone() {
		// The 50 ms default stays when there is no saved record or its text fails to parse.
		delay = 50L;
		DataInputStream saved = MathUtil.openRecord(GameTexts.speedTexts[0]);
		if (saved != null) {
			try {
				delay = Long.parseLong(saved.readUTF());
				saved.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void clears() {
		// clears leaves 0 here, not the 50 ms default.
		delay = 0L;
	}
}
