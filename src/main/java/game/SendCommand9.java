package game;

public final class SendCommand9 implements MenuAction {
    @Override
    public void execute() {
        ChatService.getInstance().sendAction(9, (byte) 0, 1);
    }
}
