package unnamed;

/**
 * An option of a server menu (80): taking it answers the menu with its index (37).
 */
public final class ChoiceAnswerAction implements MenuAction {
	private final int menuId;
	private final int kind;
	private final int choice;

	/**
	 * The three values are sent unchanged and in this order as request 37.
	 */
	ChoiceAnswerAction(int menuId, int kind, int choice) {
		this.menuId = menuId;
		this.kind = kind;
		this.choice = choice;
	}

	public final void execute() {
		Effects.getInstance().answer(this.menuId, this.kind, this.choice);
	}
}
