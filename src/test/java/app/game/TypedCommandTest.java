package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * What is typed in the chat bar: a mod command runs and is not said; other text is said and "k"
 * says it again; "dt" goes to the race track and "vk" back; "ta" asks for the food tab, which
 * the server shows as its menu.
 */
public class TypedCommandTest {

    @Test
    public void commandsRunUnsaidAndTextIsSaid() throws Exception {
        AppClient.enterWorld();
        AppClient.type("m11");
        AppClient.waitForMap(11);
        AppClient.type("xin chao");
        AppClient.type("k");
        // the server says each line said in the area back to the player
        HeadlessHost.waitFor("the line said twice", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Locked on the canvas while the history is read. Two different positions of the
                // line mean it was said twice: once typed, once by "k".
                synchronized (GameContext.canvas) {
                    return GameContext.history.indexOf("Minh: xin chao") != GameContext.history.lastIndexOf("Minh: xin chao");
                }
            }
        });
        // A command is never said, so its text never reaches the history.
        assertTrue(GameContext.history.indexOf("Minh: m11") == -1);
        AppClient.type("dt");
        AppClient.waitForMap(7);
        AppClient.type("vk");
        AppClient.waitForMap(11);
        // Coming back with "vk" clears the saved area to -1.
        assertEquals(-1, Game.savedArea);

        AppClient.type("ta");
        HeadlessHost.waitFor("the food tab's menu", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ListPopup.getInstance();
            }
        });

        // a number after a space is the command's value (the host's key 32 does not reach the bar)
        HeadlessHost.key(-7);
        // -7 opens the chat bar, then a wait of just over two seconds since "ta" was typed.
        Thread.sleep(2100);
        HeadlessHost.key('s');
        synchronized (GameContext.canvas) {
            // Set under the canvas lock, the same lock the history is read under.
            InputScreen.getInstance().inputField.setText("sp 50");
        }
        HeadlessHost.key(-5);
        AppClient.waitForMessage("Tốc độ game 50");
    }
}
