package game;

import game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import lib.HeadlessHost;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/**
 * For the tests of AutoSupport's jobs: the world logged in as player1, the mod's menus by keys,
 * the chat input, and the device's forms with their commands.
 */
final class AutoJobs {
    /**
     * Set by enterWorld; tests read the server's recorded state through it.
     */
    static server.GameServer server;

    private AutoJobs() {
    }

    static void enterWorld() throws Exception {
        server = new server.GameServer(0).start();
        GameClient.start(server.getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        HeadlessHost.waitFor("the player's status", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
    }

    static void press(int key) throws Exception {
        HeadlessHost.key(key);
        // 150 ms after each key gives the game thread time to handle it before the next one.
        Thread.sleep(150);
    }

    /**
     * Opens the mod's root menu with the world's left soft key, then takes each row in turn. Root
     * rows count the five farm entries, which the menu lists only on the farm (map 25).
     */
    static void menu(int[] rows) throws Exception {
        // Root rows are numbered as on the farm. Off it, row 5 takes no presses and row 6 takes
        // one. A root row under 5 off the farm also takes none and lands on the first row.
        int farmRows = MapManager.mapId == 25 ? 0 : 5;
        press(-6);
        for (int i = 0; i < rows.length; ++i) {
            // Each level waits for the menu popup before moving, so a key is never pressed on the
            // last screen.
            HeadlessHost.waitFor("a menu", 5000, new HeadlessHost.Condition() {
                public boolean holds() {
                    return PuaruVN.Game.activePopup == ItemMenu.getInstance();
                }
            });
            // Only the root row is shifted; rows below it are taken as given.
            for (int down = 0; down < rows[i] - (i == 0 ? farmRows : 0); ++down) {
                press(Canvas.KEY_NUM8);
            }
            press(Canvas.KEY_NUM5);
        }
    }

    /** Waits for a message on the canvas and closes it with OK. */
    static void closeMessage() throws Exception {
        HeadlessHost.waitFor("a message", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup instanceof MessagePopup;
            }
        });
        press(Canvas.KEY_NUM5);
    }

    /** Types text in the world's chat input and sends it. */
    static void type(String text) throws Exception {
        press(-7);
        HeadlessHost.waitFor("the chat input", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // submitted is used here as the sign that the input is showing; the text is set
                // only after that.
                return TextInputScreen.submitted;
            }
        });
        TextInputScreen.getInstance().textBox.setText(text);
        press(-5);
        // the input takes one text every two seconds
        Thread.sleep(2000);
    }

    static void waitForMap(final int map) throws Exception {
        HeadlessHost.waitFor("map " + map, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The id alone is not enough: the player must also be among the map's objects.
                return MapManager.mapId == map && MapManager.objects.contains(GameMidlet.player);
            }
        });
    }

    static Form form(final String title) throws Exception {
        HeadlessHost.waitFor("the form " + title, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The title must match too, since another Form may still be current.
                return HeadlessHost.current() instanceof Form && title.equals(HeadlessHost.current().getTitle());
            }
        });
        return (Form) HeadlessHost.current();
    }

    /** Takes the current screen's command with this label, as its soft key would. */
    static void command(String label) throws Exception {
        // The display's own commands are run as if chosen, and the first one with the label is
        // taken.
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Displayable current = display.getCurrent();
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); ++i) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display.commandAction(command, current);
                // 200 ms for the command's listener to act before the caller checks.
                Thread.sleep(200);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /** The lines of the message the canvas shows, joined by spaces, or null. */
    static String message() throws Exception {
        BaseScreen popup = PuaruVN.Game.activePopup;
        if (!(popup instanceof MessagePopup)) {
            return null;
        }
        // lines is private and is read by reflection.
        java.lang.reflect.Field field = MessagePopup.class.getDeclaredField("lines");
        field.setAccessible(true);
        String[] lines = (String[]) field.get(popup);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; ++i) {
            // Each line is trimmed and joined by one space, so text wrapped across lines compares
            // as one string.
            text.append(i > 0 ? " " : "").append(lines[i].trim());
        }
        return text.toString();
    }
}
