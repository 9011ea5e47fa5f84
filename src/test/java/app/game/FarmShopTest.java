package app.game;

import static org.junit.Assert.assertEquals;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Cửa hàng: the farm shop's tabs; the breeds' tab buys a young animal, the goods' tab a seed, and
 * the held items' tab shows the count bought.
 */
public class FarmShopTest {

    @Test
    public void theShopBuysFromItsTabs() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        // This is the balance before buying. The chick at 100 and the seed at 20 make 120, which
        // is checked at the end.
        final int coins = GameMidlet.player.balances[0];
        AppClient.menu(new String[] {"Cửa hàng"});
        AppClient.waitForScreen("the shop", UiManager.class);
        // the first breed: a chick, 100 xu
        HeadlessHost.key(-5);
        // The bought chick becomes the eighth mob, and slot 8 holds type 50.
        HeadlessHost.waitFor("a young chick", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameWorld.mobs.size() == 8 && AppClient.animal(8).type == 50;
            }
        });
        // the goods' first: carrot seeds, 20 xu
        HeadlessHost.key(-4);
        // The pause lets the tab switch take effect before fire buys.
        Thread.sleep(200);
        HeadlessHost.key(-5);
        AppClient.waitForMessage("Đã mua Cà rốt (6)");
        // A second -4 moves on to the held items' tab.
        HeadlessHost.key(-4);
        HeadlessHost.waitFor("the count held", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The window's tab is read under the canvas lock, so the screen, the tab and its
                // rows are seen together.
                synchronized (GameContext.canvas) {
                    return GameContext.currentScreen == UiManager.instance && ((MenuItem) tab(UiManager.instance).elementAt(0)).label.equals("Cà rốt(6)");
                }
            }
        });
        assertEquals(coins - 120, GameMidlet.player.balances[0]);
    }

    /**
     * Returns the rows of the window's current tab, read through reflection. Any failure is
     * rethrown unchecked so that holds(), which declares no exception, can call it.
     */
    private static java.util.Vector tab(UiManager window) {
        try {
            java.lang.reflect.Field tabs = UiManager.class.getDeclaredField("tabs");
            java.lang.reflect.Field tab = UiManager.class.getDeclaredField("tab");
            tabs.setAccessible(true);
            tab.setAccessible(true);
            return ((java.util.Vector[]) tabs.get(window))[tab.getInt(window)];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
