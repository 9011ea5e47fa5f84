/*
 * Menu action that sends one fixed code through Effects when it runs.
 */
package unnamed;

public final class RetryAction implements MenuAction {
	RetryAction() {
	}

	public final void execute() {
		Effects.getInstance().sendCode(2000000097);
	}
}
