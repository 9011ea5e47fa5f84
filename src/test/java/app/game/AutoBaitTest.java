package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.game.main.GameMidlet;

import org.junit.Test;

/**
 * Fishing without bait: the server's "phải có mồi" takes the player to the bait shop's area (map
 * 13), where bait is bought until the chest is full, and back to the fishing area with one hooked.
 */
public class AutoBaitTest {

    @Test
    public void noBaitFetchesBaitTillTheChestIsFullAndComesBack() throws Exception {
        AppClient.enterWorld();
        AppClient.type("m14");
        AppClient.waitForMessage("phải có mồi");
        // The trip must pass through map 13 first and then come back to map 14.
        AppClient.waitForMap(13);
        AppClient.waitForMap(14);
        // ten bait at ten coins each
        assertEquals(4900, GameMidlet.player.balances[0]);
        assertFalse(AutoBaitTask.running);
        // After a pause the player must still be in map 14, not setting off for bait again.
        Thread.sleep(2000);
        assertEquals(14, GameState.currentScreen);
    }
}
