/*
 * Plays MIDI songs from byte arrays through one MMAPI Player at a time, and caches received songs
 * under their level so they can be replayed. playWithPrompt plays at once, refuses, or shows a
 * menu whose actions wrap a SongPlayAction. Those actions set state, which decides how later calls
 * behave. cacheSong stores the bytes and plays them. setVolume starts or stops the current player
 * and keeps the level for the next play.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer {
	/**
	 * songData and songNames are parallel: entry i of one belongs to entry i of the other, and
	 * both only grow.
	 */
	Vector songData;
	private Vector songNames;
	private Player player;
	/**
	 * Volume is kept in steps of 20: a SoundSettings volume of 100 gives 5, which is played at
	 * level 100.
	 */
	private int volume = SoundSettings.getInstance().volume / 20;
	/**
	 * -1 means nothing chosen yet and shows the menu, 0 means music was declined, and 1 means play
	 * without asking.
	 */
	int state = -1;
	public static MusicPlayer instance = null;

	public static void cinitclone() {
		instance = new MusicPlayer();
	}

	public final void playWithPrompt(String songName, byte level) {
		if (this.state == 0) {
			return;
		}

		SongPlayAction playAction = new SongPlayAction(this, level);
		if (this.state == 1) {
			playAction.execute();
			return;
		}

		Vector options = new Vector();
		// In auto mode the menu is skipped: the volume is cut to a tenth, so 100 becomes 10, and
		// the song plays.
		if (MapScreen.autoMode) {
			SoundSettings.getInstance().setVolume(SoundSettings.getInstance().volume / 10);
			playAction.execute();
			return;
		}

		options.addElement(new MenuItem(ScreenTexts.musicOptionLabels[1], new QuietPlayAction(playAction)));
		options.addElement(new MenuItem(ScreenTexts.musicOptionLabels[2], new LoudPlayAction(playAction)));
		options.addElement(new MenuItem(ScreenTexts.noMusicLabel, new StopPlayerAction(this)));
		options.addElement(new MenuItem(ScreenTexts.musicOptionLabels[0], new DefaultPlayAction(playAction)));
		PuaruVN.instance.showMenuDialog(songName, options);
	}

	public final void play(byte[] data) {
		this.stop();

		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(data);
			this.player = Manager.createPlayer(stream, "audio/midi");
			this.player.setLoopCount(1);
			stream.close();
			// With volume 0 the player is created but not started; a later setVolume above 0
			// starts it.
			if (this.volume <= 0) {
				return;
			}

			this.player.start();
			((VolumeControl) this.player.getControl("VolumeControl")).setLevel(this.volume * 20);
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public final void stop() {
		if (this.player != null) {
			// 400 is Player.STARTED; only a running player is stopped, but any player is closed.
			if (this.player.getState() == 400) {
				try {
					this.player.stop();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}

			this.player.close();
		}
	}

	/**
	 * Linear search by exact name that returns the first match, so a name cached twice resolves to
	 * its first copy, and -1 when the name is absent.
	 */
	public final int indexOfSong(String name) {
		if (this.songNames == null) {
			this.songNames = new Vector();
		}

		for (int i = 0; i < this.songNames.size(); i++) {
			if (((String) this.songNames.elementAt(i)).equals(name)) {
				return i;
			}
		}

		return -1;
	}

	public final void cacheSong(byte[] songBytes, byte level) {
		if (this.songData == null) {
			this.songData = new Vector();
			this.songNames = new Vector();
		}

		try {
			// Name and bytes are appended together so the two vectors stay aligned; the name is
			// the level in decimal, which is the key SongPlayAction looks up.
			this.songNames.addElement(String.valueOf(level));
			this.songData.addElement(songBytes);
			instance.play(songBytes);
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public final void setVolume(int level) {
		// 0 is Player.CLOSED, so a player closed by stop is left alone; the level is still stored
		// below.
		if (this.player != null && this.player.getState() != 0) {
			try {
				if (level > 0) {
					this.player.start();
					((VolumeControl) this.player.getControl("VolumeControl")).setLevel(level * 20);
				} else {
					this.player.stop();
				}
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}

		this.volume = level;
	}

	public static void clears() {
		instance = null;
	}

	static {
		Static.regClass(23);
		cinitclone();
	}
}
