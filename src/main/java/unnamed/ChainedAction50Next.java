package unnamed;

public final class ChainedAction50Next implements MenuAction {
	private final MenuAction next;

	ChainedAction50Next(MenuAction nextAction) {
		this.next = nextAction;
	}

	/**
	 * Sets volume 100 before running the wrapped play action.
	 */
	public final void execute() {
		SoundSettings.getInstance().setVolume(100);
		this.next.execute();
	}
}
