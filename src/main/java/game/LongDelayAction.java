/*
 * Wrapper action that sets the DelayManager delay to 100, then runs the wrapped action.
 */
package game;

public final class LongDelayAction implements MenuAction {

    private final MenuAction next;

    LongDelayAction(MenuAction next) {
        this.next = next;
    }

    public final void execute() {
        DelayManager.getInstance().setDelay(100);
        this.next.execute();
    }
}
