package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import lib.HeadlessHost;
import main.GameMidlet;
import server.GameServer;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/**
 * What a user does in main.GameMidlet's world for the job tests: the root menu and its lists by
 * keys, the chat line (#), the messages, and the device's forms with their commands.
 */
final class World {
    /**
     * Set by enter(); tests read what the server recorded through it.
     */
    static GameServer server;

    private World() {
    }

    /**
     * player1 in area 0 of map 0, with the energy known. The server takes the connection only once
     * the loop, 800 ms after the start, has found no login and shown its credit text, closed here.
     */
    static void enter() throws Exception {
        server = new GameServer(0);
        GameMidletTest.launch(server, "player1|secret1");
        message();
        server.start();
        HeadlessHost.waitFor("the map screen and the player's energy", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Energy 100 means the server's status has reached the client, so the login is
                // done.
                return PuaruVN.instance != null && PuaruVN.instance.currentScreen == MapScreen.getInstance() && GameMidlet.player.health == 100;
            }
        });
    }

    static void press(int key) throws Exception {
        HeadlessHost.key(key);
        // The pause lets the game loop handle one key before the next comes.
        Thread.sleep(150);
    }

    /** Opens the root menu with the left soft key, then takes the given row of each list in turn. */
    static void menu(int[] rows) throws Exception {
        press(-6);
        for (int i = 0; i < rows.length; i++) {
            pick(rows[i]);
        }
    }

    /** Takes a row of the list on screen: down that many times, then fire. */
    static void pick(int row) throws Exception {
        // Each list is awaited, since the last fire may take a frame to open it.
        HeadlessHost.waitFor("a list", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.activePopup == MenuPanel.getInstance();
            }
        });
        // Rows count from 0, so row 0 is fire alone.
        for (int down = 0; down < row; down++) {
            press(Canvas.KEY_NUM8);
        }
        press(Canvas.KEY_NUM5);
    }

    /** Waits for a message on the canvas, returns it and closes it. */
    static String message() throws Exception {
        HeadlessHost.waitFor("a message", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.dialog != null;
            }
        });
        // The text is read before the right soft key (-7) closes it.
        String text = PuaruVN.instance.dialog;
        press(-7);
        return text;
    }

    /** Types a line on the phone's text box that # opens, and takes it with OK. */
    static void type(String text) throws Exception {
        press(Canvas.KEY_POUND);
        HeadlessHost.waitFor("the chat line", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof TextBox;
            }
        });
        ((TextBox) HeadlessHost.current()).setString(text);
        command("OK");
    }

    static void waitForMap(final int map) throws Exception {
        HeadlessHost.waitFor("map " + map, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The map id alone is not enough; the player must be in the map's list, so the
                // join has finished.
                return GameMap.levelId == map && GameMap.players.contains(GameMidlet.player);
            }
        });
    }

    /** Takes the current screen's command with this label, as its soft key would. */
    static void command(String label) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Displayable current = display.getCurrent();
        // Only the commands of the UI now shown are searched, as on a device.
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                // The pause lets the listener's work finish before the test checks it.
                display.commandAction(command, current);
                Thread.sleep(200);
                return;
            }
        }
        // A missing label fails at once instead of by a later timeout.
        throw new AssertionError("no command " + label);
    }
}
