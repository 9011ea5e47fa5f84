package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Fishing without bait: the server's "phải có mồi" sends the player to the fishing area, where bait
 * is bought until the chest is full, and back to fish.
 */
public class AutoBaitTest {

    @Test
    public void noBaitFetchesBaitTillTheChestIsFullAndComesBack() throws Exception {
        CashierSteps.logIn();
        // the rohu fishing area
        CashierSteps.command("m14");
        CashierSteps.waitForMessage("phải có mồi");
        // Fire on the notice starts the trip for bait.
        CashierSteps.press(-5);
        HeadlessHost.waitFor("the bait shop's area", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return MapManager.mapId == 13;
            }
        });
        HeadlessHost.waitFor("back in the fishing area", 20000, new HeadlessHost.Condition() {
            public boolean holds() {
                return MapManager.mapId == 14;
            }
        });
        // ten bait at ten coins, the chest full; back with one on the hook, which the cast takes
        assertEquals(4900, GameMidlet.player.stats[0]);
        assertFalse(StateRestoreTask.running);
        // Two seconds for a late popup; none must appear after the cast.
        Thread.sleep(2000);
        assertNull(PuaruVN.Game.activePopup);
    }
}
