/*
 * Menu action that sets the SoundSettings volume to 100, then runs the action it wraps.
 */
package unnamed;

public final class LoudPlayAction implements MenuAction {
	private final MenuAction next;

	LoudPlayAction(MenuAction nextAction) {
		this.next = nextAction;
	}

	public final void execute() {
		SoundSettings.getInstance().setVolume(100);
		this.next.execute();
	}
}
