package game;

/**
 * The chat command "dx" (đăng xuất): logs out, back to the game picker.
 */
public final class DxAction implements MenuAction {
    public void execute() {
        Account.getInstance().logOut();
    }
}
