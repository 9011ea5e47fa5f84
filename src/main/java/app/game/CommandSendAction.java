/*
 * Action that asks the shared NetSender to send command 2 for its Quest target.
 */
package app.game;

public final class CommandSendAction implements Action {
    private final Quest target;

    CommandSendAction(Quest target) {
        this.target = target;
    }

    public final void execute() {
        NetSender.getInstance().sendCommand(this.target, 2);
    }
}
