/*
 * Menu action that calls Inventory.assign on its owner with code 1 and Inventory.defaultValue.
 */
package game;

public final class ResetAction implements MenuAction {

	private Inventory owner;

	ResetAction(Inventory owner) {
		this.owner = owner;
	}

	public final void execute() {
		Inventory.assign(this.owner, (byte) 1, Inventory.defaultValue);
	}
}
