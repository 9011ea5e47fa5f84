/*
 * Menu action that simply runs the wrapped action's execute.
 */
package game;

public final class DelegateAction implements MenuAction {

	private final MenuAction inner;

	DelegateAction(MenuAction inner) {
		this.inner = inner;
	}

	public final void execute() {
		inner.execute();
	}
}
