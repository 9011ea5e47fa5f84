/*
 * Menu action that sets the SoundSettings volume to 50, then runs the action it wraps.
 */
package unnamed;

public final class QuietPlayAction implements MenuAction {
	private final MenuAction next;

	QuietPlayAction(MenuAction nextAction) {
		this.next = nextAction;
	}

	public final void execute() {
		SoundSettings.getInstance().setVolume(50);
		this.next.execute();
	}
}
