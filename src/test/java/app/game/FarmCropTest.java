package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Cây trồng against the server's farm: harvest, then sow when asked; till, then sow; pests and
 * weeds killed with what is held; fertiliser 111 until it runs out, which offers to try again.
 */
public class FarmCropTest {

    /**
     * Waits until no plot of the kind is left: 5 means ripe (state 5), 0 means empty (infoId -1),
     * any other kind buffed or debuffed.
     */
    private static void noPlot(String what, final int kind) throws Exception {
        HeadlessHost.waitFor(what, 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                for (int i = 0; i < 12; ++i) {
                    Plot plot = AppClient.plot(i);
                    boolean found = kind == 5 ? plot.state == 5 : kind == 0 ? plot.infoId == -1 : plot.buffed || plot.debuffed;
                    if (found) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void theCropRowsWorkThePlots() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        AppClient.menu(new String[] {"Cây trồng", "Thu hoạch"});
        AppClient.waitForDialog(SowAction.class);
        noPlot("no ripe plot", 5);
        assertTrue(GameWorld.inventory.quantity >= 2);
        // Fire answers yes to sowing.
        HeadlessHost.key(-5);
        AppClient.waitForMessage(GameTexts.farmProgressTexts[1][2]);
        // the plots left empty are the untilled and the withered one
        assertEquals(-1, AppClient.plot(7).infoId);
        assertEquals(6, AppClient.plot(8).state);

        AppClient.menu(new String[] {"Cây trồng", "Làm đất"});
        AppClient.waitForDialog(SowAction.class);
        HeadlessHost.key(-5);
        noPlot("every plot sown", 0);

        AppClient.menu(new String[] {"Cây trồng", "Diệt sâu cỏ"});
        AppClient.waitForMessage(GameTexts.farmProgressTexts[1][3]);
        noPlot("no pests or weeds", 2);
        // The item used to kill them, 123, is used up.
        assertEquals(0, GameWorld.count(123));

        AppClient.menu(new String[] {"Cây trồng", "Bón phân", "Phân chuồng(10)"});
        // Fertiliser 111 is spent until none is left; then the offer to try again shows.
        AppClient.waitForDialog(FertilizeTask.class);
        assertEquals(0, GameWorld.count(111));
    }
}
