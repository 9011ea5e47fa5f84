package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** The utility menu (Tiện ích): auto fight, the top lists from the server, the selected player's id. */
public class UtilityMenuTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // One login serves all tests here, so each test returns the screen to the world with fire.
        CashierSteps.logIn();
    }

    /** The world's menu, its "Tiện ích" entry (the first off the farm), then the utility menu's entry. */
    private static void utility(int entry) throws Exception {
        CashierSteps.press(-6);
        CashierSteps.press(-5);
        // Each KEY_NUM8 moves one row down the utility menu.
        for (int i = 0; i < entry; ++i) {
            CashierSteps.press(Canvas.KEY_NUM8);
        }
        CashierSteps.press(-5);
    }

    @Test
    public void autoFightSwitchesTheHuntsAttackOn() throws Exception {
        utility(1);
        // its menu's one item: "Bật auto"
        CashierSteps.press(-5);
        CashierSteps.waitForMessage("auto đánh NPC");
        assertTrue(AutoSupport.attackNpc);
        CashierSteps.press(-5);
    }

    @Test
    public void topTenShowsTheListTheServerSends() throws Exception {
        utility(4);
        // "Top Cao Thủ": the players by coins
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-5);
        CashierSteps.waitForMessage("Top Cao Thủ");
        assertTrue(CashierSteps.message(), CashierSteps.message().indexOf("Minh: 5000") != -1);
        CashierSteps.press(-5);
    }

    @Test
    public void infoShowsTheSelectedPlayersId() throws Exception {
        CashierSteps.waitFor("Elsa", new HeadlessHost.Condition() {
            public boolean holds() {
                return GameClient.inArea("Elsa");
            }
        });
        // The selection is set directly to the character of that id, not picked with keys.
        GameState.selectedObject = MapManager.getState(2000000010);
        utility(5);
        CashierSteps.waitForMessage("ID : 2000000010");
        CashierSteps.press(-5);
    }

    @Test
    public void autoEatThresholdOutOfRangeIsNotSaved() throws Exception {
        // The threshold is kept so that the value after saving can be compared with it.
        byte threshold = AutoSupport.energyThreshold;
        utility(0);
        // Auto ăn bánh mì's "Năng lượng < N"
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-5);
        ((TextField) AutoJobs.form("Auto ăn bánh mì").get(0)).setString("200");
        AutoJobs.command("Lưu");
        assertEquals(threshold, AutoSupport.energyThreshold);
        // The form still closes back to the game's view.
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
    }
}
