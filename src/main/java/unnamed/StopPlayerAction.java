/*
 * Menu choice that sets the owner's state to 0, after which playWithPrompt returns at once.
 */
package unnamed;

public final class StopPlayerAction implements MenuAction {
	private MusicPlayer owner;

	StopPlayerAction(MusicPlayer player) {
		this.owner = player;
	}

	public final void execute() {
		this.owner.state = 0;
	}
}
