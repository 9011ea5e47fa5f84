package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Săn NPC on, then logged out ("dx"), which stops the auto login: the hunt's loop logs in again with
 * the login screen's account, on a new connection, and goes on in a map of its random list.
 */
public class NpcHuntReloginTest {

    @Test
    public void loggedOutTheHuntLogsInAgain() throws Exception {
        AutoJobs.enterWorld();
        // NPC Event, Săn NPC, "Bật Săn NPC"
        AutoJobs.menu(new int[] {11, 0, 0});
        assertTrue(AutoSupport.npcScanEnabled);
        AutoJobs.type("dx");
        // "dx" stops the reconnect thread, so any later login can only come from the hunt's loop.
        assertFalse(ReconnectThread.running);
        // This is a one-cell array so the anonymous condition can keep the flag across polls.
        final boolean[] loggedOut = new boolean[1];
        HeadlessHost.waitFor("logged in again, in a map of the hunt's list", 30000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The flag latches, so a login seen before the drop does not count.
                loggedOut[0] |= !Network.getInstance().loggedIn;
                // The list is padded with spaces so that map 1 matches only " 1 " and not 11 or
                // 15.
                return loggedOut[0] && Network.getInstance().loggedIn && PuaruVN.Game.currentScreen == GameState.getInstance()
                    && " 1 15 2 3 5 7 8 9 11 12 13 14 ".indexOf(" " + MapManager.mapId + " ") != -1
                    && MapManager.objects.contains(GameMidlet.player);
            }
        });
    }
}
