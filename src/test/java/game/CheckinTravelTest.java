/*
 * The refusal on farm map 25 is checked first. Then, from map 5, the test follows the travel loop
 * until AutoSupport.autoTravel drops, and waits for the server to record the check-in.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * NPC Event, Nhận quà báo danh: refused on the farm; elsewhere the loop goes to map 11, then to map
 * 0, says "avatar" (the server's check-in) and stops.
 */
public class CheckinTravelTest {

    /**
     * On the farm, AutoJobs.menu presses down 11 times at the root row; on any other map it takes
     * off the five farm rows, so 6.
     */
    private static final int[] CHECK_IN = {11, 1};

    @Test
    public void refusedOnTheFarmElsewhereTravelsAndChecksIn() throws Exception {
        AutoJobs.enterWorld();
        AutoJobs.type("m25");
        AutoJobs.waitForMap(25);
        AutoJobs.menu(CHECK_IN);
        assertEquals("Hãy ra khỏi farm", AutoJobs.message());
        assertFalse(AutoSupport.autoTravel);
        AutoJobs.press(-5);
        AutoJobs.type("m5");
        AutoJobs.waitForMap(5);
        AutoJobs.menu(CHECK_IN);
        assertTrue(AutoSupport.autoTravel);
        // A one-element array lets the anonymous condition record a value, since it can only
        // capture final locals; the loop leaves map 11 before it stops, so the map is noted on
        // every poll.
        final boolean[] seen11 = new boolean[1];
        HeadlessHost.waitFor("the travel over", 20000, new HeadlessHost.Condition() {
            public boolean holds() {
                seen11[0] |= MapManager.mapId == 11;
                return !AutoSupport.autoTravel;
            }
        });
        assertTrue(seen11[0]);
        assertEquals(0, MapManager.mapId);
        HeadlessHost.waitFor("avatar said and the check-in taken", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.bubble != null && AutoJobsState.checkedIn(AutoJobs.server, "player1");
            }
        });
        assertEquals("avatar", GameMidlet.player.bubble.lines[0]);
    }
}
