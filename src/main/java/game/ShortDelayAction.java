/*
 * Wrapper action that sets the DelayManager delay to 50, then runs the wrapped action.
 */
package game;

public final class ShortDelayAction implements MenuAction {

    private final MenuAction next;

    ShortDelayAction(MenuAction next) {
        this.next = next;
    }

    public final void execute() {
        DelayManager.getInstance().setDelay(50);
        this.next.execute();
    }
}
