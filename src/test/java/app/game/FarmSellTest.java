package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Vật nuôi, Bán, Bán bò against the server's farm: the grown cow is sold for twice its price, then
 * the farm shop opens.
 */
public class FarmSellTest {

    @Test
    public void theCowIsSoldThenTheShopOpens() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        // This is the balance before the sale. Twice the price is 1000 coins, so the cow's price
        // is 500.
        final int coins = GameMidlet.player.balances[0];
        AppClient.menu(new String[] {"Vật nuôi", "Bán", "Bán bò"});
        HeadlessHost.waitFor("the shop", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.currentScreen == UiManager.instance;
            }
        });
        // Slot 6 is empty once the cow is sold, and six mobs remain.
        assertNull(AppClient.animal(6));
        assertEquals(6, GameWorld.mobs.size());
        // The coins can arrive after the shop opens, so this waits for them rather than asserting.
        HeadlessHost.waitFor("the coins", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.balances[0] == coins + 1000;
            }
        });
    }
}
