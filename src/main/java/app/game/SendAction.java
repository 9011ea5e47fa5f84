package app.game;

public final class SendAction implements Action {
    public final void execute() {
        Clipboard.getInstance().sendText(Game.chatText);
    }
}
