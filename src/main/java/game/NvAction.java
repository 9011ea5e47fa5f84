package game;

/**
 * The chat command "nv": the server carries it out.
 */
public final class NvAction implements MenuAction {
    public void execute() {
        ChatService.getInstance().sendText(6, (byte) 1, "nv");
    }
}
