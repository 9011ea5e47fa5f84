package game;

public final class WaitForZoneTask implements MenuAction {
    @Override
    public void execute() {
        Clipboard.getInstance().say(GameState.chatText);
    }
}
