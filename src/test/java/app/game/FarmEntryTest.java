package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * "m25" enters the farm: its tables and state load, the root menu gains the farm's rows, whose
 * "Tưới nước" waters each dry growing plot as the server answers; leaving goes where asked and
 * does not enter the farm again.
 */
public class FarmEntryTest {

    @Test
    public void theFarmLoadsAndItsRowsWorkThenItIsLeft() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        // Entering the farm sets the world id to the player's own id, so the farm shown is the
        // player's.
        assertEquals(GameMidlet.player.id, GameWorld.worldId);
        assertEquals(5, DataTable.zones.length);
        assertEquals(6, GameState.mapWidth);
        assertEquals(1, AppClient.plot(3).kind);
        AppClient.menu(new String[] {"Cây trồng", "Tưới nước"});
        AppClient.waitForMessage(GameTexts.farmProgressTexts[1][0]);
        for (int i = 0; i < 12; ++i) {
            Plot plot = AppClient.plot(i);
            // After watering, each plot is empty (infoId -1), at state 5 or later, or of kind 2. A
            // dry growing plot left over fails here.
            assertTrue(plot.infoId == -1 || plot.state >= 5 || plot.kind == 2);
        }
        AppClient.type("m0");
        AppClient.waitForMap(0);
        // The 2 s wait gives a second farm entry time to happen; screen 0 must still hold after
        // it.
        Thread.sleep(2000);
        assertEquals(0, GameState.currentScreen);
    }
}
