/*
 * Menu action that sets the owning Sound's state back to 0; SlotAction sets it to 1.
 */
package game;

public final class ClearFlagAction implements MenuAction {

    private Sound owner;

    ClearFlagAction(Sound owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.state = 0;
    }
}
