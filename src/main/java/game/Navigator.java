/*
 * Login screen holding two text inputs and a Login whose CharacterInfo the login reply fills. One
 * shared instance is built lazily, and construction lays out both inputs around the middle of the
 * area, with the password below the user name. Command 0, from the accept button, sends a login
 * once the user name is complete; any other command goes back to the level select screen. Each
 * update refreshes both inputs and points the centre button at the selection of the field still
 * being filled.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * The login screen: user name and password, and the session they open.
 */
public final class Navigator extends AbstractScreen {
    private static Navigator instance;
    public final TextInput usernameInput = new TextInput();
    public final TextInput passwordInput = new TextInput();
    public final Login session = new Login();
    public int contentWidth;
    public int contentHeight;

    /**
     * What the server sent about the logged-in account.
     */
    public static final class Login {
        public final CharacterInfo character = new CharacterInfo();

        public CharacterInfo getCharacterData() {
            return this.character;
        }
    }

    static { Static.regClass(28); cinitclone(); }

    public static void cinitclone() {
    }

    public static Navigator getInstance() {
        return instance == null ? (instance = new Navigator()) : instance;
    }

    private Navigator() {
        // Leaves a 10 px margin on each side, matching x = 10.
        this.contentWidth = PuaruVN.app.width - 20;
        this.contentHeight = PuaruVN.app.areaHeight - 40;
        this.usernameInput.width = this.passwordInput.width = this.contentWidth;
        this.usernameInput.x = this.passwordInput.x = 10;
        // The user name ends 5 px above the middle and the password starts 5 px below it, a 10 px
        // gap.
        this.usernameInput.y = PuaruVN.app.areaHeight / 2 - this.usernameInput.height - 5;
        this.passwordInput.y = PuaruVN.app.areaHeight / 2 + 5;
        this.passwordInput.setKind(1);
        this.leftButton = new MenuItem(Texts.accept, 0);
        this.rightButton = new MenuItem(Texts.exitLabel, 1);
    }

    public void onCommand(int command, int param) {
        if (command == 0) {
            refresh();
        } else {
            goHome();
        }
    }

    public void goHome() {
        LevelSelectScreen.getInstance().show();
    }

    /**
     * Logs in again with what the screen holds.
     */
    public void refresh() {
        // Only the user name is checked, so an empty password is still sent.
        if (this.usernameInput.isComplete()) {
            PuaruVN.app.startLoading();
            ChatService.getInstance().login(this.usernameInput.getText(), this.passwordInput.getText());
        }
    }

    public void update() {
        this.usernameInput.update();
        this.passwordInput.update();
        // The centre button follows the user name field until that field is complete, then follows
        // the password field.
        this.centerButton = this.usernameInput.isComplete() ? this.passwordInput.getSelection() : this.usernameInput.getSelection();
    }

    public void paint(Graphics g) {
        PuaruVN.app.commandBar.drawBackground(g);
        this.usernameInput.paint(g);
        this.passwordInput.paint(g);
        PuaruVN.app.commandBar.drawFooter(g);
        super.paint(g);
    }

    public static void clears() {
        // The next getInstance rebuilds the layout from the app's current sizes.
        instance = null;
    }
}
