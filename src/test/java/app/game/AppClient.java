package app.game;

import app.game.PuaruVN.GameContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

/**
 * Starts app.game's MIDlet against the game server on a port, and takes it through the picker and
 * the login screen as a user would.
 */
final class AppClient {

    private AppClient() {
    }

    static void start(int port) throws Exception {
        // A throwaway JAD that names only the server's address; it is deleted when the JVM exits.
        File jad = File.createTempFile("app", ".jad");
        jad.deleteOnExit();
        FileOutputStream out = new FileOutputStream(jad);
        out.write(("Game-Server: socket://localhost:" + port + "\n").getBytes("UTF-8"));
        out.close();
        // The JAD's properties are handed to the MIDlet, which takes the server address from
        // there.
        HeadlessHost.start("app.game.main.GameMidlet", new String[] {"--propertiesjad", jad.getPath()});
        // Returns only once the picker is up and no loading popup shows.
        waitForScreen("the game picker", GameGridScreen.class);
    }

    /** Picks the first game; the server is asked for the login. */
    static void pickGame() {
        HeadlessHost.key(Canvas.KEY_NUM5);
    }

    /** Fills the login screen and logs in with the left soft key. */
    static void logIn(String user, String password) throws Exception {
        LoginScreen login = (LoginScreen) waitForScreen("the login screen", LoginScreen.class);
        login.usernameField.setText(user);
        login.passwordField.setText(password);
        HeadlessHost.key(-6);
    }

    /** Starts against a new server, picks and logs in as player1 (Minh); the map screen shows. */
    static server.GameServer enterWorld() throws Exception {
        // Port 0 lets the system choose a free port, and getPort tells which one it chose.
        server.GameServer server = new server.GameServer(0).start();
        start(server.getPort());
        pickGame();
        logIn("player1", "secret1");
        waitForScreen("the map screen", MainScreen.class);
        return server;
    }

    static BaseScreen waitForScreen(String what, final Class type) throws Exception {
        HeadlessHost.waitFor(what, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The right screen with a loading popup over it still counts as not there yet.
                return type.isInstance(GameContext.currentScreen) && !LoadingPopup.isShowing();
            }
        });
        return GameContext.currentScreen;
    }

    static void waitForMessage(final String text) throws Exception {
        // Any message that contains text counts, not only an equal one. The history is read under
        // the canvas's lock.
        HeadlessHost.waitFor("the message " + text, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                synchronized (GameContext.canvas) {
                    for (int i = 0; i < GameContext.history.size(); ++i) {
                        if (((String) GameContext.history.elementAt(i)).indexOf(text) != -1) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        });
    }

    static boolean inArea(String name) {
        synchronized (GameContext.canvas) {
            for (int i = 0; i < GameState.objects.size(); ++i) {
                // Compares the exact names of the creatures in the area.
                if (name.equals(((Creature) GameState.objects.elementAt(i)).name)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Opens the map's menu with the left soft key, then in it and in each menu that follows takes
     * the row whose label holds the given text: down to it, then the left soft key.
     */
    static void menu(String[] rows) throws Exception {
        HeadlessHost.key(-6);
        pick(rows);
    }

    /** In the open menu and in each that follows, takes the row whose label holds the text. */
    static void pick(String[] rows) throws Exception {
        for (int i = 0; i < rows.length; ++i) {
            // The menu is the one ItemListMenu instance, so each level waits for it to be the
            // active popup again.
            HeadlessHost.waitFor("a menu", 5000, new HeadlessHost.Condition() {
                public boolean holds() {
                    synchronized (GameContext.canvas) {
                        return GameContext.activePopup == ItemListMenu.getInstance();
                    }
                }
            });
            final ItemListMenu list = ItemListMenu.getInstance();
            // items is private, so reflection reads it.
            java.lang.reflect.Field field = ItemListMenu.class.getDeclaredField("items");
            field.setAccessible(true);
            java.util.Vector items = (java.util.Vector) field.get(list);
            int row = 0;
            // Takes the first row that holds the text; if none does, elementAt throws and the test
            // fails.
            while (((MenuItem) items.elementAt(row)).label.indexOf(rows[i]) == -1) {
                ++row;
            }
            // a row labelled with the text itself, further down, goes before one that only holds it
            for (int next = row; next < items.size() && !((MenuItem) items.elementAt(row)).label.equals(rows[i]); ++next) {
                if (((MenuItem) items.elementAt(next)).label.equals(rows[i])) {
                    row = next;
                }
            }
            // down from the row the menu selects first, round to the top
            while (list.selectedIndex != row) {
                final int next = (list.selectedIndex + 1) % items.size();
                // -2 moves one row down. Each step is waited for, so presses never outrun the
                // menu.
                HeadlessHost.key(-2);
                HeadlessHost.waitFor("row " + next, 5000, new HeadlessHost.Condition() {
                    public boolean holds() {
                        return list.selectedIndex == next;
                    }
                });
            }
            HeadlessHost.key(-6);
            // Gives the chosen row time to act before the next menu is looked for.
            Thread.sleep(150);
        }
    }

    /** From the world to the farm ("m25"), whose tables and state the client loads. */
    static void enterFarm() throws Exception {
        type("m25");
        waitForMap(25);
        HeadlessHost.waitFor("the farm", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // 12 spawns and 7 animals are the farm's contents once it has loaded.
                return GameWorld.spawns.size() == 12 && GameWorld.mobs.size() == 7;
            }
        });
    }

    /** The farm's plot i. */
    static Plot plot(int i) {
        // Throws if i is past the last spawn or that spawn is not a Plot.
        return (Plot) GameWorld.spawns.elementAt(i);
    }

    /** The farm's animal with that id, or null. */
    static Mob animal(int id) {
        for (int i = 0; i < GameWorld.mobs.size(); ++i) {
            // The first mob with a matching id wins.
            if (((Mob) GameWorld.mobs.elementAt(i)).id == id) {
                return (Mob) GameWorld.mobs.elementAt(i);
            }
        }
        return null;
    }

    /** Waits for the question whose button runs an action of that type. */
    static void waitForDialog(final Class action) throws Exception {
        // action is private to MessagePopup, so reflection reads it.
        final java.lang.reflect.Field field = MessagePopup.class.getDeclaredField("action");
        field.setAccessible(true);
        HeadlessHost.waitFor("a question leading to " + action.getName(), 15000, new HeadlessHost.Condition() {
            public boolean holds() {
                try {
                    // The question must be the active popup, and its button's action must be of
                    // that type.
                    return GameContext.activePopup == GameContext.popup && action.isInstance(field.get(GameContext.popup));
                } catch (IllegalAccessException e) {
                    // An unreadable field counts as not yet.
                    return false;
                }
            }
        });
    }

    /** Types text on the map, which opens the chat bar, and sends it with fire. */
    static void type(final String text) throws Exception {
        for (int i = 0; i < text.length(); ++i) {
            // Each character goes in as its own key code.
            HeadlessHost.key(text.charAt(i));
        }
        HeadlessHost.waitFor("the bar's text " + text, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return InputScreen.submitted && text.equals(InputScreen.getInstance().inputField.getText());
            }
        });
        // -5 is fire, sent only once the bar holds the whole text.
        HeadlessHost.key(-5);
        // the bar takes one text every two seconds
        Thread.sleep(2100);
    }

    /** Erases the open prompt's text, types text into it and gives it with fire. */
    static void answer(final String text) throws Exception {
        HeadlessHost.waitFor("the prompt", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == GameContext.popup;
            }
        });
        // -8 erases one character per press, counted from the text already there.
        for (int i = GameContext.popup.frame.getText().length(); i > 0; --i) {
            HeadlessHost.key(-8);
        }
        for (int i = 0; i < text.length(); ++i) {
            HeadlessHost.key(text.charAt(i));
        }
        HeadlessHost.waitFor("the prompt's text " + text, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return text.equals(GameContext.popup.frame.getText());
            }
        });
        HeadlessHost.key(-5);
        // Lets the answer act before the next step.
        Thread.sleep(150);
    }

    /** Gives the device's current screen its command labelled label, as its soft key would. */
    static void command(String label) {
        // Fires the command the way its soft key would, without a key press.
        org.microemu.DisplayAccess display = org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess();
        java.util.Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); ++i) {
            javax.microedition.lcdui.Command command = ((org.microemu.device.ui.CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display.commandAction(command, HeadlessHost.current());
                return;
            }
        }
        // The test fails when the screen has no command with that label.
        throw new AssertionError("no command " + label);
    }

    /** How many of the messages waiting or on screen are text. */
    static int messages(String text) {
        synchronized (GameContext.canvas) {
            int count = 0;
            for (int i = 0; i < GameContext.history.size(); ++i) {
                // Only equal messages count here; waitForMessage also takes ones that merely
                // contain the text.
                count += text.equals(GameContext.history.elementAt(i)) ? 1 : 0;
            }
            return count;
        }
    }

    static void waitForMap(final int map) throws Exception {
        HeadlessHost.waitFor("map " + map, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // GameState.currentScreen is compared with the map number.
                return GameState.currentScreen == map;
            }
        });
    }

    static int freePort() throws IOException {
        // Port 0 gets a port the system chooses; the socket is closed before the number is
        // returned.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /** Waits for the device's form titled title, shown over the game. */
    static javax.microedition.lcdui.Form form(final String title) throws Exception {
        HeadlessHost.waitFor("the form " + title, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The current screen must be a Form and its title must match exactly.
                return HeadlessHost.current() instanceof javax.microedition.lcdui.Form
                    && title.equals(HeadlessHost.current().getTitle());
            }
        });
        return (javax.microedition.lcdui.Form) HeadlessHost.current();
    }

    static void waitForCanvas() throws Exception {
        HeadlessHost.waitFor("back on the game's screen", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Holds once the game's canvas is the current display again.
                return HeadlessHost.current() == GameContext.canvas;
            }
        });
    }
}
