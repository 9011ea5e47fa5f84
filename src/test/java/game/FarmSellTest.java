package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Selling animals (Vật nuôi, Bán) against the server's farm: the cow alone, then all; the grown and
 * healthy are sold, the young and the weak are told why not, then the farm shop opens and sells.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmSellTest {

    /**
     * Animals are found by id; a sold animal gives null.
     */
    private static Session animal(int id) {
        for (int i = 0; i < Inventory.sessions.size(); ++i) {
            if (((Session) Inventory.sessions.elementAt(i)).id == id) {
                return (Session) Inventory.sessions.elementAt(i);
            }
        }
        return null;
    }

    @Test
    public void a_sellCowsSellsTheGrownCow() throws Exception {
        // The server starts here rather than in a @BeforeClass; name order makes this the first
        // test, so the later tests use its farm and coins.
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        GameClient.enterFarm();
        // Vật nuôi, Bán, Bán bò: the grown and healthy cow, for twice its 500 xu
        GameClient.pick(new int[] {1, 3, 4});
        HeadlessHost.waitFor("the cow sold", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Coins start at 5000, and the cow brings 1000.
                return animal(6) == null && GameMidlet.player.stats[0] == 5000 + 1000;
            }
        });
        // Seven animals before the sale, six after.
        assertEquals(6, Inventory.sessions.size());
        HeadlessHost.waitFor("the shop", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance();
            }
        });
        // Closes the shop that opens after the sale.
        GameClient.press(-7);
    }

    @Test
    public void b_sellAllSellsTheGrownAndHealthyThenOpensTheShop() throws Exception {
        // Both are taken before selling: the chick is young and the duck weak, so both stay and
        // are told why.
        final Session chick = animal(2);
        final Session duck = animal(3);
        // Vật nuôi, Bán, Bán tất cả
        GameClient.pick(new int[] {1, 3, 5});
        HeadlessHost.waitFor("the young and the weak told", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameClient.says(chick.bubble, BotStrings.sellMessages[3]) && GameClient.says(duck.bubble, BotStrings.sellMessages[4]);
            }
        });
        HeadlessHost.waitFor("the shop", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance() && BotStrings.mainTabs[1][0].equals(ItemMenu.title);
            }
        });
        // the hen and the grown pig sold, each for twice its price
        assertNull(animal(1));
        assertNull(animal(4));
        // Six animals less the hen and the pig.
        assertEquals(4, Inventory.sessions.size());
        HeadlessHost.waitFor("the coins", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // 6000 after the cow, plus 200 for the hen and 600 for the pig.
                return GameMidlet.player.stats[0] == 6000 + 200 + 600;
            }
        });
    }

    @Test
    public void c_theShopSellsTheChosenGood() throws Exception {
        // the first good: carrot seeds, 20 xu
        GameClient.choose(0);
        GameClient.waitForMessage("Đã mua Cà rốt (6)");
        assertEquals(6, Inventory.count(1));
        // The 6800 left by the last test, less the seeds' 20.
        assertEquals(6800 - 20, GameMidlet.player.stats[0]);
    }
}
