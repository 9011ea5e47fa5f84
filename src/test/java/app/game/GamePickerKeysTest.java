package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * On the game picker, 6 moves the selection one game right and fire picks it: the picker waits
 * for the server with the picked game as the selected tab.
 */
public class GamePickerKeysTest {

    @Test
    public void keyMovesSelectionAndFirePicks() throws Exception {
        HeadlessHost.start("app.game.main.GameMidlet", new String[0]);
        HeadlessHost.waitFor("the game picker", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.currentScreen == GameGridScreen.instance && GameGridScreen.instance != null;
            }
        });
        // 6 moves from the first game (tab 0) to the second.
        HeadlessHost.key(Canvas.KEY_NUM6);
        // 5 is fire and picks the selected game.
        HeadlessHost.key(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the second game picked", 2000, new HeadlessHost.Condition() {
            public boolean holds() {
                // A showing loading popup means the pick went to the server; tab 1 is the second
                // game.
                return LoadingPopup.isShowing() && Game.selectedTab == 1;
            }
        });
    }
}
