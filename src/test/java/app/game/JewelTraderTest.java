/*
 * Runs Auto Jewel from start to finish. The speed form is saved and checked through
 * SpeedMenu.speedValue. In map 23, buying runs until the coins reach zero and the server refuses.
 * Choosing Lựa Chọn again brings a stop confirmation whose OK ends the loop. Selling then runs
 * until the player types a move to map 0. The private AutoTier.looping flag is read by reflection
 * to tell whether the loop is still active.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Auto Jewel in the shopping area: its form sets the speed; buying runs until the stop dialog,
 * selling until the player leaves the area.
 */
public class JewelTraderTest {

    /**
     * Polls for up to 10 s until the first balance equals the given amount exactly, so a balance
     * that overshoots or falls short fails by timeout.
     */
    private static void waitForCoins(final int coins) throws Exception {
        HeadlessHost.waitFor(coins + " coins", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.balances[0] == coins;
            }
        });
    }

    /**
     * The field is static, hence the null target passed to getBoolean.
     */
    private static boolean looping() throws Exception {
        java.lang.reflect.Field field = AutoTier.class.getDeclaredField("looping");
        field.setAccessible(true);
        return field.getBoolean(null);
    }

    @Test
    public void buysUntilStoppedAndSellsUntilThePlayerLeaves() throws Exception {
        AppClient.enterWorld();
        AppClient.menu(new String[] {"Auto Jewel", "Chỉnh tốc độ"});
        HeadlessHost.waitFor("the speed form", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof Form;
            }
        });
        Form form = (Form) HeadlessHost.current();
        // x1: a pause after every 10000 requests
        ((ChoiceGroup) form.get(0)).setSelectedIndex(1, true);
        AppClient.command("Lưu");
        assertEquals(10000, SpeedMenu.speedValue);
        HeadlessHost.waitFor("the game's screen", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == GameContext.canvas;
            }
        });

        AppClient.type("m23");
        AppClient.waitForMap(23);
        // 5000 coins buy 50 blue diamonds at 100
        AppClient.menu(new String[] {"Auto Jewel", "Lựa Chọn", "Mua K.C.X"});
        // The balance must reach exactly 0, and the server's "Không đủ xu" must appear, before the
        // loop is stopped.
        waitForCoins(0);
        AppClient.waitForMessage("Không đủ xu");
        // choosing again asks to stop; OK stops it and shows the list again
        AppClient.menu(new String[] {"Auto Jewel", "Lựa Chọn"});
        HeadlessHost.waitFor("the stop dialog", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == GameContext.popup;
            }
        });
        HeadlessHost.key(-5);
        HeadlessHost.waitFor("the list again", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ItemListMenu.getInstance();
            }
        });
        assertFalse(looping());
        // Key -7 leaves the reopened list, then the test waits 1.6 s before walking the menu
        // again.
        HeadlessHost.key(-7);
        Thread.sleep(1600);

        // each blue diamond sells for 80
        AppClient.menu(new String[] {"Auto Jewel", "Lựa Chọn", "Bán K.C.X"});
        // 50 diamonds at 80 each give 4000 coins, counted up from the 0 left by buying.
        waitForCoins(50 * 80);
        AppClient.type("m0");
        // Moving to map 0 must end the sell loop without any menu choice.
        HeadlessHost.waitFor("the loop stopped on leaving", 10000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return GameState.currentScreen == 0 && !looping();
            }
        });
    }
}
