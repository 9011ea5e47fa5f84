package unnamed;

/**
 * Plays at the volume already set: it only runs the play action.
 */
public final class DefaultPlayAction implements MenuAction {
	private final MenuAction next;

	DefaultPlayAction(MenuAction nextAction) {
		this.next = nextAction;
	}

	public final void execute() {
		// next must not be null; the constructor does not check it.
		this.next.execute();
	}
}
