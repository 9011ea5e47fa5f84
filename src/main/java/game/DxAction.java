package game;

/**
 * The chat command "dx" (đăng xuất): stops the auto login and logs out, back to the game picker.
 */
public final class DxAction implements MenuAction {
    public void execute() {
        // Cleared before logging out, so the auto login does not start again.
        ReconnectThread.running = false;
        Account.getInstance().logOut();
    }
}
