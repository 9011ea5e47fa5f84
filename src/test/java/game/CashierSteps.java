package game;

import java.lang.reflect.Field;

import game.main.GameMidlet;

import lib.HeadlessHost;

/**
 * Steps of the tests of the utility menu, the shop, the songs and the server's questions: logged
 * in as Minh, mod commands, walking up to the cashier, and the text of the message shown.
 */
final class CashierSteps {

    private CashierSteps() {
    }

    /** A new server, the MIDlet logged in as player1 (Minh) on the map screen, its status come. */
    static void logIn() throws Exception {
        // The client gets the port that the started server reports, so no fixed port is written
        // here.
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        waitFor("the player's status", new HeadlessHost.Condition() {
            public boolean holds() {
                // Energy reading 100 is how this tells that the player's status has come from the
                // server.
                return GameMidlet.player.energy == 100;
            }
        });
    }

    static void waitFor(String what, HeadlessHost.Condition condition) throws Exception {
        // Every wait in these steps allows ten seconds.
        HeadlessHost.waitFor(what, 10000, condition);
    }

    /** A key, and time for a frame or two to take it. */
    static void press(int key) throws Exception {
        HeadlessHost.key(key);
        Thread.sleep(200);
    }

    /** Types a mod command in the world's chat input and sends it. */
    static void command(String text) throws Exception {
        press(-7);
        TextInputScreen.getInstance().textBox.setText(text);
        press(-5);
    }

    /** To the map's area with the cashier, then a step into its reach: its menu opens. */
    static void toCashier(final int map) throws Exception {
        // The move command is sent only when the player is on another map; on the same map the
        // walk below starts at once.
        if (MapManager.mapId != map) {
            command("m" + map);
            waitFor("the cashier's area", new HeadlessHost.Condition() {
                public boolean holds() {
                    return MapManager.mapId == map && GameClient.inArea("Thu ngan");
                }
            });
        }
        // out of its reach first, then a step to the right into it
        walkFrom(40, -3);
        walkFrom(94, -4);
        waitFor("the cashier's menu", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.popup == ChoiceListPopup.getInstance();
            }
        });
    }

    /** A step left (-3) or right (-4) from x; the server hears where it ended. */
    private static void walkFrom(int x, int key) throws Exception {
        // x and y are set under the view's lock, so a frame never moves or draws the player with
        // one set and not the other.
        synchronized (PuaruVN.Game.view) {
            GameMidlet.player.x = x;
            GameMidlet.player.y = 60;
        }
        press(key);
        // Together with the pause in press, this gives the server time to hear where the step
        // ended before the next step.
        Thread.sleep(200);
    }

    /** The text of the message popup shown, its lines joined by spaces; "" when none shows. */
    static String message() throws Exception {
        if (!(PuaruVN.Game.activePopup instanceof MessagePopup)) {
            return "";
        }
        // lines is private to MessagePopup and is read by reflection; renaming that field fails
        // here at run time with NoSuchFieldException.
        Field lines = MessagePopup.class.getDeclaredField("lines");
        lines.setAccessible(true);
        StringBuffer text = new StringBuffer();
        String[] shown = (String[]) lines.get(PuaruVN.Game.activePopup);
        for (int i = 0; i < shown.length; ++i) {
            text.append(i > 0 ? " " : "").append(shown[i]);
        }
        return text.toString();
    }

    /** Waits for a message popup whose text holds part. */
    static void waitForMessage(final String part) throws Exception {
        waitFor("a message with \"" + part + "\"", new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                // message() gives "" rather than null when no message shows, so indexOf needs no
                // null check.
                return message().indexOf(part) != -1;
            }
        });
    }
}
