/*
 * Plots are Animal objects in Inventory.animals, read by position. Each test picks an entry under
 * the crop row and waits for its summary message, which the dialog prefixes with dialogButtons[2].
 * It then checks the plots and item counts and closes the dialog. The state each test leaves is
 * the next test's precondition: for example, bb uses up fertiliser 111, so in c the first
 * fertiliser offered is 112. Likewise, d's sowing uses every seed, so e finds none.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The farm's crop menu (Cây trồng) against the server's farm: each entry changes the plots on the
 * server, and the client shows the farm as the server answers. The tests run in name order, one
 * farm through its season.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmCropTest {

    /**
     * Root row of the crop menu, the first index passed to GameClient.pick.
     */
    private static final int CROPS = 0;

    @BeforeClass
    public static void enterFarm() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        GameClient.enterFarm();
    }

    private static Animal plot(int i) {
        return (Animal) Inventory.animals.elementAt(i);
    }

    @Test
    public void a_waterWatersEveryDryGrowingPlot() throws Exception {
        // Plot 3 starts at stage 1, a plot that watering should move on.
        assertEquals(1, plot(3).stage);
        GameClient.pick(new int[] {CROPS, 0});
        GameClient.waitForMessage(BotStrings.farmProgressMessages[1][0]);
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            // After watering, every plot is empty (kind -1), at status 5 or above, or at stage 2.
            assertTrue(plot(i).kind == -1 || plot(i).status >= 5 || plot(i).stage == 2);
        }
        GameClient.press(Canvas.KEY_NUM5);
    }

    @Test
    public void b_pestsAndWeedsAreKilledWithTheItemsHeld() throws Exception {
        GameClient.pick(new int[] {CROPS, 2});
        GameClient.waitForMessage(BotStrings.farmProgressMessages[1][3]);
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            assertFalse(plot(i).needsFeed || plot(i).needsCare);
        }
        // The item 123 held is used up killing pests and weeds.
        assertEquals(0, Inventory.count(123));
        GameClient.press(Canvas.KEY_NUM5);
    }

    /**
     * Under NAME_ASCENDING "bb" sorts after "b" and before "c", so this runs between pest control
     * and the other fertiliser test.
     */
    @Test
    public void bb_fertiliserRunningOutEndsTheRoundsWithTheRetryDialog() throws Exception {
        GameClient.pick(new int[] {CROPS, 3});
        // 111, ten held: two rounds use them up, the farm refuses the third
        GameClient.choose(0);
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.copyErrors[1]);
        assertEquals(0, Inventory.count(111));
        // The left soft key leaves the retry dialog.
        GameClient.press(-6);
    }

    @Test
    public void c_fertiliserChosenFromThoseHeldRipensThePlots() throws Exception {
        GameClient.pick(new int[] {CROPS, 3});
        // the fertilisers held: 112 first now, then 113
        GameClient.choose(0);
        GameClient.waitForMessage(BotStrings.farmProgressMessages[1][5]);
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            assertTrue(plot(i).kind == -1 || plot(i).status >= 5);
        }
        // Some of item 112 was spent ripening the plots.
        assertTrue(Inventory.count(112) < 20);
        GameClient.press(Canvas.KEY_NUM5);
    }

    @Test
    public void d_harvestThenSowAgainWithTheSeedsHeld() throws Exception {
        GameClient.pick(new int[] {CROPS, 4});
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.farmProgressMessages[1][4]);
        // Eight harvested crops are in the warehouse.
        assertEquals(8, Inventory.stock.count);
        // yes: sow; eight seeds for nine empty plots
        GameClient.press(Canvas.KEY_NUM5);
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.stockWarnings[1] + "Bắp cải?");
        int sown = 0;
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            sown += plot(i).kind != -1 && plot(i).status == 0 ? 1 : 0;
        }
        // Only eight of the nine empty plots get seed; the ninth stays empty.
        assertEquals(8, sown);
        GameClient.press(-6);
    }

    @Test
    public void e_tillThenSowWithoutSeedsOffersTheShop() throws Exception {
        // Plot 7 is still dirty from before this test, so tilling has something to clear.
        assertTrue(plot(7).dirty);
        GameClient.pick(new int[] {CROPS, 1});
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.farmProgressMessages[1][1]);
        assertFalse(plot(7).dirty || plot(10).dirty);
        // Plot 8 stays empty, since d sowed every seed held.
        assertEquals(-1, plot(8).kind);
        GameClient.press(Canvas.KEY_NUM5);
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.stockWarnings[0]);
        GameClient.press(Canvas.KEY_NUM5);
        // Declining the sow offer opens ItemMenu on the shop tab, checked by its title.
        HeadlessHost.waitFor("the shop", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance() && BotStrings.mainTabs[1][0].equals(ItemMenu.title);
            }
        });
    }
}
