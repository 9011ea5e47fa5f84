/*
 * Checks three Chăm sóc rows in order on the same farm. Smart care must end at the sow question,
 * which the left soft key dismisses. The warehouse row must then sell the held and pending produce
 * for 50 xu apiece. The kitchen row must make the client load its farm items again.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * The farm root's Chăm sóc against the server's farm: its smart care harvests, Nhà kho sells what
 * the warehouse holds (50 xu each), Nhà bếp has the loop ask for the farm again.
 */
public class FarmCareMenuTest {

    @Test
    public void theWarehouseSellsAndTheKitchenAsksForTheFarm() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        AppClient.menu(new String[] {"Chăm sóc", "Chăm sóc smart"});
        AppClient.waitForDialog(SowAction.class);
        HeadlessHost.key(-6);
        HeadlessHost.waitFor("the question closed", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == null;
            }
        });
        // The sale message and the coin check both use this sum of warehouse quantity and pending
        // produce. For example, 3 held and 1 pending expect "Đã bán 4" and 200 more xu.
        final int stock = GameWorld.inventory.quantity + GameWorld.pendingCount;
        final int coins = GameMidlet.player.balances[0];
        assertTrue(stock > 0);
        AppClient.menu(new String[] {"Chăm sóc", "Nhà kho"});
        AppClient.waitForMessage("Đã bán " + stock + " nông sản trong kho!");
        HeadlessHost.waitFor("the warehouse sold", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameWorld.inventory.quantity == 0 && GameMidlet.player.balances[0] == coins + 50 * stock;
            }
        });

        // The reference is compared, not the contents, so a new Vector shows the farm's items were
        // loaded again.
        final Vector held = GameWorld.items;
        AppClient.menu(new String[] {"Chăm sóc", "Nhà bếp"});
        AppClient.waitForMessage("Đã kích hoạt Nhà bếp.");
        HeadlessHost.waitFor("the farm again", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameWorld.items != held;
            }
        });
    }
}
