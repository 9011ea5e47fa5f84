package game;

/**
 * The chat command "dx": the server carries it out.
 */
public final class DxAction implements MenuAction {
    public void execute() {
        ChatService.getInstance().sendText(6, (byte) 1, "dx");
    }
}
