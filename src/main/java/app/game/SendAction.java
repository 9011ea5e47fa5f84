package app.game;

public final class SendAction implements Action {
    public final void execute() {
        GameService.getInstance().sendChat(Score.chatText);
    }
}
