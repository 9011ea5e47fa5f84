package app.game;

public final class ShortcutAction implements Action {
    public final void execute() {
        Effects effects;
        (effects = ChatService.getInstance()).sendNpcAction(9, (byte)0, 1);
    }
}
