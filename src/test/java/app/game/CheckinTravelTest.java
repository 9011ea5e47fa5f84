/*
 * Runs the check-in job of the NPC Event menu from map 5, where the player is not on map 0. The
 * job sets AutoBot.returnToStart while the client travels, and the test polls until that flag
 * clears. On each poll it records whether map 11 was the current screen. After that it expects map
 * 0, the player's "avatar" line in chat and the server's record of player1's check-in.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * NPC Event, Nhận quà báo danh, away from map 0: the loop goes to map 11, then to map 0, says
 * "avatar" (the server's check-in) and stops.
 */
public class CheckinTravelTest {

    @Test
    public void theLoopTravelsAndChecksIn() throws Exception {
        final server.GameServer server = AppClient.enterWorld();
        AppClient.type("m5");
        AppClient.waitForMap(5);
        AppClient.menu(new String[] {"NPC Event", "Nhận quà báo danh"});
        assertTrue(AutoBot.returnToStart);
        // A one-element array lets the anonymous Condition set a flag that the test method reads
        // once the wait is over.
        final boolean[] seen11 = new boolean[1];
        HeadlessHost.waitFor("the travel over", 20000, new HeadlessHost.Condition() {
            public boolean holds() {
                seen11[0] |= GameState.currentScreen == 11;
                return !AutoBot.returnToStart;
            }
        });
        assertTrue(seen11[0]);
        assertEquals(0, GameState.currentScreen);
        AppClient.waitForMessage("Minh: avatar");
        HeadlessHost.waitFor("the check-in taken", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.checkedIn(server, "player1");
            }
        });
    }
}
