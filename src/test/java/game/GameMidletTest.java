/*
 * Starts the MIDlet once, with no arguments and so no server property, and closes the start notice
 * before either test; one test checks the splash hands over to the game picker, the other that a
 * key moves the picker's selection and picks.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameMidletTest {

    @BeforeClass
    public static void start() throws Exception {
        HeadlessHost.start("game.main.GameMidlet", new String[0]);
        GameClient.closeStartNotice();
    }

    private static void waitForPicker() throws Exception {
        HeadlessHost.waitFor("the game picker", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Only the picker's own instance counts, not just any screen, since the splash is
                // a screen too.
                return PuaruVN.Game.currentScreen != null && PuaruVN.Game.currentScreen == LevelSelectScreen.instance;
            }
        });
    }

    @Test
    public void splashThenPicker() throws Exception {
        HeadlessHost.waitFor("the splash", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.currentScreen != null;
            }
        });
        waitForPicker();
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
        // The splash screen's frame counter is expected to stand at 23 once the picker has taken
        // over.
        assertEquals(23, SplashScreen.getInstance().frameCounter);
    }

    @Test
    public void keyMovesSelection() throws Exception {
        waitForPicker();
        HeadlessHost.key(Canvas.KEY_NUM6);
        // The pause lets the move right register before KEY_NUM5 picks.
        Thread.sleep(300);
        HeadlessHost.key(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("game 2 picked", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // One step right from the first icon gives index 1, the second game.
                return GameState.selectedGame == 1;
            }
        });
    }
}
