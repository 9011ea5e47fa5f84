package unnamed;

import static org.junit.Assert.assertEquals;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Tiện ích, Auto Đánh: the hit ("nói chuyện") and the hunt on, on map 11: the loop walks the
 * areas until santa's and hits it (32 kind 0) until the server's santa is down.
 */
public class NpcHuntTest {

    @Test
    public void theLoopFindsSantaAndHitsItDown() throws Exception {
        World.enter();
        World.type("m11");
        World.waitForMap(11);
        // The hit row first, then the hunt row, each taking its message.
        World.menu(new int[] {0, 1, 1});
        World.message();
        World.menu(new int[] {0, 1, 0});
        World.message();
        HeadlessHost.waitFor("santa down", 30000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Exactly one defeat, and the player stays on map 11.
                return AutoJobsState.defeated(World.server, "player1") == 1;
            }
        });
        assertEquals(11, GameMap.levelId);
    }
}
