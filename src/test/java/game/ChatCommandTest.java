package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** What is typed in the world's chat input: a mod command runs and is not said; other text is. */
public class ChatCommandTest {

    @BeforeClass
    public static void logIn() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
    }

    private static void type(String text) throws Exception {
        // -7 opens the chat input; the text is set only once TextInputScreen.submitted holds.
        HeadlessHost.key(-7);
        HeadlessHost.waitFor("the chat input", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return TextInputScreen.submitted;
            }
        });
        TextInputScreen.getInstance().textBox.setText(text);
        // fire sends
        HeadlessHost.key(-5);
    }

    @Test
    public void commandRunsUnsaidThenTextIsSaid() throws Exception {
        // m11 is a mod command: it has to move the map and must put up no speech bubble.
        type("m11");
        HeadlessHost.waitFor("map 11", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return MapManager.mapId == 11;
            }
        });
        // a line said before the move would have come back before the new area
        assertNull(GameMidlet.player.bubble);
        // the input takes one text every two seconds
        Thread.sleep(2100);
        // The line is said after the move, so the bubble seen belongs to this line in map 11's
        // area.
        type("xin chao");
        HeadlessHost.waitFor("the line said in the area", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.bubble != null;
            }
        });
        // A short line fits on the bubble's first row.
        assertEquals("xin chao", GameMidlet.player.bubble.lines[0]);
    }
}
