package game;

/**
 * Choice index of server menu menuId (of kind) sent back when the option is taken.
 */
public final class MenuOptionCallback implements MenuAction {
    private final int index;
    private final int menuId;
    private final byte kind;

    MenuOptionCallback(int index, int menuId, byte kind) {
        this.index = index;
        this.menuId = menuId;
        this.kind = kind;
    }

    /**
     * Closes the menu first, then sends the server which choice of which menu was taken.
     */
    public void execute() {
        PuaruVN.app.closeDialog();
        ChatService.getInstance().answer(this.menuId, this.kind, this.index);
    }
}
