/*
 * Menu action that records the payload id on the owner with code 3. It then sends the current
 * player, the slot and that id to the server.
 */
package game;

public final class SendAction implements MenuAction {

	private final int slot;
	private final ItemInfo payload;
	private Inventory owner;

	SendAction(Inventory owner, ItemInfo payload, int slot) {
		this.owner = owner;
		this.payload = payload;
		this.slot = slot;
	}

	public final void execute() {
		Inventory.assign(this.owner, (byte) 3, this.payload.id);
		Server.getInstance().send(Inventory.currentPlayer, this.slot, this.payload.id);
	}
}
