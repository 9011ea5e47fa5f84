package game;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

/**
 * Starts game's MIDlet against the game server on a port, and takes it through the picker and the
 * login screen as a user would.
 */
final class GameClient {

    private GameClient() {
    }

    static void start(int port) throws Exception {
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        FileOutputStream out = new FileOutputStream(jad);
        out.write(("Game-Server: socket://localhost:" + port + "\n").getBytes("UTF-8"));
        out.close();
        HeadlessHost.start("game.main.GameMidlet", new String[] {"--propertiesjad", jad.getPath()});
        waitForScreen("the game picker", LevelSelectScreen.class);
        closeStartNotice();
    }

    /**
     * The mod's loop starts with the MIDlet and asks its update page, which cannot be reached
     * here: it shows its credit text instead. On the game picker, OK closes it.
     */
    static void closeStartNotice() throws Exception {
        HeadlessHost.waitFor("the mod's start notice", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup instanceof MessagePopup && PuaruVN.Game.currentScreen == LevelSelectScreen.instance;
            }
        });
        HeadlessHost.key(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the notice closed", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == null;
            }
        });
    }

    /** Picks the first game; the server is asked for the login. */
    static void pickGame() throws Exception {
        HeadlessHost.key(Canvas.KEY_NUM5);
    }

    static void logIn(String user, String password) throws Exception {
        Navigator login = (Navigator) waitForScreen("the login screen", Navigator.class);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        HeadlessHost.key(-6);
    }

    static BaseScreen waitForScreen(String what, final Class type) throws Exception {
        HeadlessHost.waitFor(what, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return type.isInstance(PuaruVN.Game.currentScreen);
            }
        });
        return PuaruVN.Game.currentScreen;
    }

    static boolean inArea(String name) {
        synchronized (PuaruVN.Game.view) {
            for (int i = 0; i < MapManager.objects.size(); ++i) {
                if (name.equals(((PlayState) MapManager.objects.elementAt(i)).name)) {
                    return true;
                }
            }
            return false;
        }
    }

    static int freePort() throws IOException {
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }
}
