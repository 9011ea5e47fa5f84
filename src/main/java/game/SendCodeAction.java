/*
 * Menu action that sends one fixed code number through ChatService.sendCode.
 */
package game;

public final class SendCodeAction implements MenuAction {

    SendCodeAction() {
    }

    public final void execute() {
        ChatService.getInstance().sendCode(2000000097);
    }
}
