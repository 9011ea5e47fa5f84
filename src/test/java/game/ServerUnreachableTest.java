/*
 * Runs the client against the port GameClient.freePort returns, where this test starts no server,
 * then picks the game and expects a MessagePopup over LevelSelectScreen while Network stays
 * unconnected.
 */
package game;

import static org.junit.Assert.assertFalse;

import lib.HeadlessHost;

import org.junit.Test;

public class ServerUnreachableTest {

    @Test
    public void pickShowsTheMessageAndThePickerStays() throws Exception {
        GameClient.start(GameClient.freePort());
        GameClient.pickGame();
        HeadlessHost.waitFor("the message", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup instanceof MessagePopup
                        && PuaruVN.Game.currentScreen == LevelSelectScreen.instance;
            }
        });
        assertFalse(Network.getInstance().connected);
    }
}
