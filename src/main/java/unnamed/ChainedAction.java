package unnamed;

public final class ChainedAction implements MenuAction {
	private final MenuAction next;

	ChainedAction(MenuAction nextAction) {
		this.next = nextAction;
	}

	/**
	 * Sets volume 50 before running the wrapped play action.
	 */
	public final void execute() {
		SoundSettings.getInstance().setVolume(50);
		this.next.execute();
	}
}
