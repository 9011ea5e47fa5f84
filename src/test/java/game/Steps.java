package game;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.microemu.MIDletBridge;

/**
 * What a user does in the world for the travel and shortcut tests: the mod's menus, typed
 * commands, the device's screens, and what the screen then shows.
 */
final class Steps {

    /**
     * Only static steps; never instantiated.
     */
    private Steps() {
    }

    /** Logs player1 in; the map screen shows area 0 of map 0 with Elsa. */
    static void logIn() throws Exception {
        // Each login starts a new game server on a free port.
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        HeadlessHost.waitFor("Elsa", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameClient.inArea("Elsa");
            }
        });
    }

    static void press(int key) throws Exception {
        HeadlessHost.key(key);
        // The 150 ms pause lets the MIDlet handle one key before the next arrives.
        Thread.sleep(150);
    }

    /** Takes entry index of the list on screen with fire. */
    static void pick(int index) throws Exception {
        waitFor("a list", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance();
            }
        });
        // The index is set directly rather than walked to with keys; fire then takes it.
        ItemMenu.getInstance().selectedIndex = index;
        press(-5);
    }

    /**
     * Opens the mod's root menu and takes entry index, counted with the five farm entries, which
     * the menu lists only on the farm (map 25).
     */
    static void menu(int index) throws Exception {
        press(-6);
        // Off the farm the five farm entries are missing, so an index of 10 becomes row 5.
        pick(MapManager.mapId == 25 ? index : index - 5);
    }

    /** Types text into the game's input box on screen and answers OK (fire). */
    static void answer(String text) throws Exception {
        waitFor("the input box", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == PuaruVN.Game.inputDialog;
            }
        });
        PuaruVN.Game.inputDialog.box.setText(text);
        press(-5);
    }

    /** Types a line into the world's chat input, two seconds after the last one. */
    static void type(String text) throws Exception {
        // The chat input takes a line only two seconds after the last, so every call waits first,
        // even the first.
        Thread.sleep(2100);
        // The right soft key opens the chat input.
        HeadlessHost.key(-7);
        waitFor("the chat input", new HeadlessHost.Condition() {
            public boolean holds() {
                return TextInputScreen.submitted;
            }
        });
        TextInputScreen.getInstance().textBox.setText(text);
        press(-5);
    }

    /** Waits for a message popup whose text holds part. */
    static void waitForNotice(final String part) throws Exception {
        waitFor("the message " + part, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return PuaruVN.Game.activePopup instanceof MessagePopup && notice().indexOf(part) != -1;
            }
        });
    }

    /** The text of the message popup on screen, its lines joined. */
    static String notice() throws Exception {
        // The popup's lines field is private and read by reflection.
        String[] lines = (String[]) field(PuaruVN.Game.activePopup, "lines");
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; ++i) {
            // Lines are joined with one space and nothing is added after the last.
            text.append(i > 0 ? " " : "").append(lines[i]);
        }
        return text.toString();
    }

    /** Waits for the player's own speech bubble to say text. */
    static SpeechBubble waitForBubble(final String text) throws Exception {
        waitFor("the bubble " + text, new HeadlessHost.Condition() {
            public boolean holds() {
                SpeechBubble bubble = GameMidlet.player.bubble;
                return bubble != null && text.equals(said(bubble));
            }
        });
        return GameMidlet.player.bubble;
    }

    /** What a bubble says, its lines joined. */
    static String said(SpeechBubble bubble) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < bubble.lines.length; ++i) {
            text.append(i > 0 ? " " : "").append(bubble.lines[i]);
        }
        return text.toString();
    }

    static void waitFor(String what, HeadlessHost.Condition condition) throws Exception {
        HeadlessHost.waitFor(what, 10000, condition);
    }

    /** Selects the next character of the area with fire until it is the one named. */
    static PlayState select(String name) throws Exception {
        // At most one fire per object in the area, so a missing name stops after a full round.
        for (int i = 0; i < MapManager.objects.size() && (GameState.selectedObject == null || !name.equals(GameState.selectedObject.name)); ++i) {
            press(-5);
        }
        // May be another character, or null, when the name was never selected.
        return GameState.selectedObject;
    }

    /** Gives the device's current screen the command labelled label, as its soft key would. */
    static void command(String label) throws Exception {
        Displayable screen = HeadlessHost.current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen);
        for (int i = 0; i < all.size(); ++i) {
            Command command = (Command) all.elementAt(i);
            if (label.equals(command.getLabel())) {
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, screen);
                return;
            }
        }
        // A missing label fails the test rather than being skipped.
        throw new AssertionError("no command " + label);
    }

    static Object field(Object owner, String name) throws Exception {
        // A Class as owner reads a static field; only fields declared on that exact class are
        // found, not inherited ones.
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }
}
