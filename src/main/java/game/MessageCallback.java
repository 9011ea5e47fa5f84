package game;

/**
 * The acknowledgement of a server message that waits for one.
 */
public final class MessageCallback implements MenuAction {
    public void execute() {
        PuaruVN.app.closeDialog();
        // Sends menu id -1, kind 0 and choice 0: no menu answered, only the acknowledgement.
        ChatService.getInstance().answer(-1, (byte) 0, 0);
    }
}
