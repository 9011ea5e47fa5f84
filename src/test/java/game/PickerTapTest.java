/*
 * Starts the MIDlet without a server, waits for the game picker, closes the start notice, then
 * taps the third icon of the first row and expects the third game picked.
 */
package game;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class PickerTapTest {

    @Test
    public void tapPicksTheIconUnderIt() throws Exception {
        HeadlessHost.start("game.main.GameMidlet", new String[0]);
        HeadlessHost.waitFor("the game picker", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.currentScreen != null && PuaruVN.Game.currentScreen == LevelSelectScreen.instance;
            }
        });
        GameClient.closeStartNotice();
        // the third of four columns, on the first row of icons
        int x = PuaruVN.Game.width * 5 / 8;
        int y = PuaruVN.Game.areaHeight / 2 - BaseScreen.lineHeight;
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(x, y);
        // A press followed at once by a release at the same point counts as a tap.
        display.pointerReleased(x, y);
        HeadlessHost.waitFor("game 3 picked", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The index is zero-based, so 2 is the third game.
                return GameState.selectedGame == 2;
            }
        });
    }
}
