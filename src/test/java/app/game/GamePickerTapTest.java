package app.game;

import app.game.PuaruVN.GameContext;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * A quick tap on the third icon of the game picker picks the third game.
 */
public class GamePickerTapTest {

    @Test
    public void tapPicksTheIconUnderIt() throws Exception {
        HeadlessHost.start("app.game.main.GameMidlet", new String[0]);
        HeadlessHost.waitFor("the game picker", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.currentScreen == GameGridScreen.instance && GameGridScreen.instance != null;
            }
        });
        // Four cells across the screen; icons are centred on their cell and on the grid's top line.
        int x = GameContext.screenWidth / 8 * 5;
        int y = GameContext.listHeight / 2 - Panel.fontHeight;
        // A press and release at the same point, with no drag, counts as a quick tap.
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(x, y);
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerReleased(x, y);
        HeadlessHost.waitFor("the third game picked", 2000, new HeadlessHost.Condition() {
            public boolean holds() {
                return LoadingPopup.isShowing() && Game.selectedTab == 2;
            }
        });
    }
}
