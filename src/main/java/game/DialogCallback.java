/*
 * Closes the open dialog, then answers the server's dialog with this id, choice 1.
 */
package game;

/**
 * Yes to server dialog id.
 */
public final class DialogCallback implements MenuAction {
    private final byte id;

    DialogCallback(byte id) {
        this.id = id;
    }

    public void execute() {
        PuaruVN.app.closeDialog();
        ChatService.getInstance().answer(this.id, (byte) 1, 1);
    }
}
