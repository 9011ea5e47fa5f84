/*
 * Drives the check-in job from map 5: option 3 turns AutoBot.autoRestart on, then the test polls
 * until that flag clears, noting whether map 11 was passed on the way, and checks the player ends
 * in map 0 with the server's check-in recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Nhận quà báo danh, from map 5: the loop goes to map 11, then to map 0, says "avatar" (the
 * server's check-in) and stops.
 */
public class CheckinTravelTest {

    @Test
    public void travelsThroughMap11AndChecksIn() throws Exception {
        World.enter();
        World.type("m5");
        World.waitForMap(5);
        World.menu(new int[] {3});
        assertTrue(AutoBot.autoRestart);
        World.message();
        // A one-element array lets the anonymous Condition, which can only read final locals, keep
        // what it saw across polls.
        final boolean[] seen11 = new boolean[1];
        HeadlessHost.waitFor("the travel over", 20000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Only the current map is visible, so map 11 has to be caught on some poll before
                // the loop stops.
                seen11[0] |= GameMap.levelId == 11;
                return !AutoBot.autoRestart;
            }
        });
        assertTrue(seen11[0]);
        assertEquals(0, GameMap.levelId);
        // The check-in is read from the server's state and may land after the loop stops, so it
        // gets its own wait.
        HeadlessHost.waitFor("the check-in taken", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.checkedIn(World.server, "player1");
            }
        });
    }
}
