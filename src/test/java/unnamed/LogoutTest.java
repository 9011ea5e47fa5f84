package unnamed;

import static org.junit.Assert.assertFalse;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * "dx" logs out and stops the auto login and the NPC hunt, whose relogin would need the account
 * cleared; "nv" and the account picked log in again, and the auto login is on again.
 */
public class LogoutTest {

    @Test
    public void dxStopsTheReloginsAndNvLogsInAgain() throws Exception {
        World.enter();
        // Tiện ích, Auto Đánh, the hunt on
        World.menu(new int[] {0, 1, 0});
        // Takes the message the hunt row shows before "dx" is typed.
        World.message();
        World.type("dx");
        assertFalse(ServerConnection.getInstance().loggedIn);
        assertFalse(Watchdog.running);
        assertFalse(AutoBot.autoFarm);
        World.type("nv");
        // The first account listed.
        World.pick(0);
        HeadlessHost.waitFor("logged in again, on the map, auto login on", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // All four must hold together: logged in, back on map 0, the watchdog running
                // again, and the player on the map.
                return ServerConnection.getInstance().loggedIn && GameMap.levelId == 0 && Watchdog.running
                        && GameMap.players.contains(main.GameMidlet.player);
            }
        });
    }
}
