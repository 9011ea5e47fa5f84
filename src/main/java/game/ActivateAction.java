/*
 * Menu action that asks the server to set the target quest's state to 2.
 */
package game;

public final class ActivateAction implements MenuAction {

	private final Quest target;

	ActivateAction(Quest target) {
		this.target = target;
	}

	public final void execute() {
		Server.getInstance().setQuestState(target, 2);
	}
}
