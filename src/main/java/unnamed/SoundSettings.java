package unnamed;

/**
 * The music volume, 0 to 100; the player takes it in levels of 20.
 */
public final class SoundSettings {
	private static SoundSettings instance;
	public int volume = 100;

	static {
		Static.regClass(38);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}

	public static SoundSettings getInstance() {
		if (instance == null) {
			instance = new SoundSettings();
		}
		return instance;
	}

	public final void setVolume(int volume) {
		this.volume = volume;
		// The player gets whole levels: 100 gives 5, 59 gives 2, and anything under 20 gives 0.
		MusicPlayer.instance.setVolume(volume / 20);
	}
}
