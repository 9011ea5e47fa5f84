/*
 * Plays a song by id from the MusicPlayer cache, or asks Effects to fetch it when absent, then
 * sets the owner's state to 1 so later prompts play without the menu.
 */
package unnamed;

public final class SongPlayAction implements MenuAction {
	private MusicPlayer owner;
	private final byte songId;

	SongPlayAction(MusicPlayer player, byte id) {
		this.owner = player;
		this.songId = id;
	}

	public final void execute() {
		int index = MusicPlayer.instance.indexOfSong(new StringBuffer().append(this.songId).toString());
		if (index == -1) {
			Effects.getInstance().requestSong(this.songId);
		} else {
			MusicPlayer.instance.play((byte[]) this.owner.songData.elementAt(index));
		}

		this.owner.state = 1;
	}
}
