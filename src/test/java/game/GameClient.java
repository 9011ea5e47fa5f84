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
        // A temporary JAD file gives the MIDlet the server's address as its Game-Server property.
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        FileOutputStream out = new FileOutputStream(jad);
        out.write(("Game-Server: socket://localhost:" + port + "\n").getBytes("UTF-8"));
        out.close();
        HeadlessHost.start("game.main.GameMidlet", new String[] {"--propertiesjad", jad.getPath()});
        waitForScreen("the game picker", LevelSelectScreen.class);
        // The notice comes up on the picker; closing it first keeps it from taking the picker's
        // key.
        closeStartNotice();
    }

    /**
     * The mod's loop starts with the MIDlet and asks its update page, which cannot be reached
     * here: it shows its credit text instead. On the game picker, OK closes it.
     */
    static void closeStartNotice() throws Exception {
        HeadlessHost.waitFor("the mod's start notice", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Both conditions are needed: a message shown on another screen is not the start
                // notice.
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
        // The cast holds, because the wait returns only once the current screen is a Navigator.
        Navigator login = (Navigator) waitForScreen("the login screen", Navigator.class);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        HeadlessHost.key(-6);
    }

    static BaseScreen waitForScreen(String what, final Class type) throws Exception {
        HeadlessHost.waitFor(what, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // isInstance is false on null, so the wait also goes on while there is no screen
                // yet.
                return type.isInstance(PuaruVN.Game.currentScreen);
            }
        });
        return PuaruVN.Game.currentScreen;
    }

    static boolean inArea(String name) {
        // The list is read under the view's lock, so it does not change while it is looped over.
        synchronized (PuaruVN.Game.view) {
            for (int i = 0; i < MapManager.objects.size(); ++i) {
                // Every entry of MapManager.objects is taken to be a PlayState.
                if (name.equals(((PlayState) MapManager.objects.elementAt(i)).name)) {
                    return true;
                }
            }
            return false;
        }
    }

    static int freePort() throws IOException {
        // Port 0 asks the system for a free port; it is released on close, so nothing holds it
        // until it is used.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    static void press(int key) throws Exception {
        HeadlessHost.key(key);
        // 150 ms gives a frame time to take the key before the next press.
        Thread.sleep(150);
    }

    /** Types text in the world's chat input and sends it. */
    static void say(String text) throws Exception {
        HeadlessHost.key(-7);
        HeadlessHost.waitFor("the chat input", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The text is set only once the chat input is up.
                return TextInputScreen.submitted;
            }
        });
        TextInputScreen.getInstance().textBox.setText(text);
        HeadlessHost.key(-5);
    }

    /** Goes to the farm (map 25) with the chat command m25; waits until the player stands there. */
    static void enterFarm() throws Exception {
        say("m25");
        HeadlessHost.waitFor("the farm", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The farm's data, its items and at least one animal, must be in before the tests
                // read it; the map id alone is not enough.
                return MapManager.mapId == 25 && Inventory.items != null && Inventory.sessions.size() > 0;
            }
        });
    }

    /** In the open item menu, moves to the entry at index and takes it. */
    static void choose(int index) throws Exception {
        // index must lie within the menu, or this loop never ends.
        while (ItemMenu.getInstance().selectedIndex != index) {
            // KEY_NUM8 moves down and KEY_NUM2 moves up.
            press(ItemMenu.getInstance().selectedIndex < index ? Canvas.KEY_NUM8 : Canvas.KEY_NUM2);
        }
        press(Canvas.KEY_NUM5);
    }

    /** From the world, the mod's menu, then its entry path[0], then path[1] of the menu that opens ... */
    static void pick(int[] path) throws Exception {
        press(-6);
        for (int i = 0; i < path.length; ++i) {
            choose(path[i]);
        }
    }

    /** Waits for the message popup to read text (white space aside). */
    static void waitForMessage(final String text) throws Exception {
        HeadlessHost.waitFor("the message " + text, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // message() is null while no popup is up, and equals(null) is false, so the wait
                // goes on.
                return strip(text).equals(message());
            }
        });
    }

    /** The open message popup's text without white space, or null. */
    static String message() {
        BaseScreen popup = PuaruVN.Game.activePopup;
        if (!(popup instanceof MessagePopup)) {
            return null;
        }
        try {
            java.lang.reflect.Field field = MessagePopup.class.getDeclaredField("lines");
            field.setAccessible(true);
            String[] lines = (String[]) field.get(popup);
            StringBuffer text = new StringBuffer();
            // The lines are joined with nothing between them; white space is stripped anyway, so
            // where the text wraps does not matter.
            for (int i = 0; i < lines.length; ++i) {
                text.append(lines[i]);
            }
            return strip(text.toString());
        } catch (Exception e) {
            // Reflection failures are wrapped, so message() declares no checked exception.
            throw new RuntimeException(e);
        }
    }

    /** Whether the bubble reads text (white space aside). */
    static boolean says(SpeechBubble bubble, String text) {
        if (bubble == null) {
            return false;
        }
        StringBuffer lines = new StringBuffer();
        for (int i = 0; i < bubble.lines.length; ++i) {
            lines.append(bubble.lines[i]);
        }
        // Both sides are stripped, so "xin chao" matches "xinchao" and any wrap across lines.
        return strip(text).equals(strip(lines.toString()));
    }

    private static String strip(String text) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); ++i) {
            // Character.isWhitespace covers spaces, tabs and line breaks, but not the non-breaking
            // space.
            if (!Character.isWhitespace(text.charAt(i))) {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }
}
