package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Auto Jewel: in the shopping area each request trades with the jewel trader until "Dừng" or the
 * player leaves; its speed form; the slot auto-player without targets.
 */
public class AutoJewelTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    private static void waitForCoins(final int coins) throws Exception {
        Steps.waitFor(coins + " coins", new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.stats[0] == coins;
            }
        });
    }

    private static boolean running() throws Exception {
        // botRunning is private and is read by reflection.
        return ((Boolean) Steps.field(TrollCodeTask.class, "botRunning")).booleanValue();
    }

    @Test
    public void buysUntilStoppedThenSellsUntilThePlayerLeaves() throws Exception {
        Steps.type("m23");
        Steps.waitFor("the shopping area", new HeadlessHost.Condition() {
            public boolean holds() {
                return MapManager.mapId == 23;
            }
        });
        // Auto Jewel, "Lựa Chọn", "Mua K.C.X (xu)": 50 blue diamonds at 100 coins
        Steps.menu(9);
        Steps.pick(0);
        Steps.pick(0);
        // 50 × 100 = 5000, every coin the player had.
        waitForCoins(0);
        // told once, though the requests go on
        Steps.waitForNotice("Không đủ xu");
        Steps.press(-6);
        // choosing again asks to stop: "Dừng", OK
        Steps.menu(9);
        Steps.pick(0);
        Steps.waitForNotice("Bạn có muốn dừng lại không?");
        Steps.press(-5);
        // OK on the question must clear the flag at once; the thread still sleeping ends on its
        // own.
        assertEquals(false, running());
        // the old run ends after its pause
        Thread.sleep(1600);
        // the list again: "Bán K.C.X", 80 coins each
        Steps.pick(5);
        // 50 × 80 = 4000, counted up from 0 coins.
        waitForCoins(50 * 80);
        Steps.waitForNotice("Không còn Kim Cương Xanh");
        Steps.press(-6);
        Steps.type("m0");
        Steps.waitFor("the bot stopped", new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                // Leaving the shopping area must stop the bot.
                return MapManager.mapId == 0 && !running();
            }
        });
        // the request it still sends is refused outside the shopping area
        Steps.waitForNotice("Hãy vào Khu mua sắm");
        Steps.press(-6);
    }

    @Test
    public void speedFormSetsTheRequestsBetweenPauses() throws Exception {
        // Auto Jewel, "Chỉnh tốc độ": x2
        Steps.menu(9);
        Steps.pick(1);
        Steps.waitFor("the speed form", new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof Form;
            }
        });
        ((ChoiceGroup) ((Form) HeadlessHost.current()).get(0)).setSelectedIndex(3, true);
        Steps.command("Lưu");
        assertEquals(20000, JewelSpeedMenu.speedSetting);
        Steps.waitFor("back to the game", new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == PuaruVN.Game.view;
            }
        });
    }

    @Test
    public void slotAutoPlayerWithoutTargetsSaysSo() throws Exception {
        // Slot 0 with no targets set must fail, report it, and clear running.
        new AutoJewelTask((short) 0).execute();
        Steps.waitForNotice("Có lỗi xảy ra!");
        assertEquals(false, AutoJewelTask.running);
        Steps.press(-6);
    }
}
