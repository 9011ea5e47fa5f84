package app.game;

public final class SendAction implements Action {
    public final void execute() {
        ParkService.getInstance().sendText(Game.chatText);
    }
}
