/*
 * Runs three entries of the utility menu in one logged-in session. It checks the auto-attack flag,
 * the server's top list, and the selected character's id in the message history.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tiện ích: Auto Đánh switches the hunt's attack, Top Ten shows the server's list, Xem Thông Tin
 * the selected character's id (with nobody selected it fails in its frame and the game goes on).
 */
public class UtilityMenuTest {

    /**
     * Logs in once for the whole class, so the tests share the world and any state an earlier test
     * leaves behind, such as auto attack left on.
     */
    @BeforeClass
    public static void enterWorld() throws Exception {
        AppClient.enterWorld();
    }

    @Test
    public void autoFightSwitchesTheAttackOn() throws Exception {
        AppClient.menu(new String[] {"Tiện ích", "Auto Đánh", "Bật auto"});
        AppClient.waitForMessage("Đã kích hoạt auto đánh NPC.");
        assertTrue(AutoBot.autoAttack);
    }

    @Test
    public void topTenShowsTheServersList() throws Exception {
        AppClient.menu(new String[] {"Tiện ích", "Top Ten", "Top Cao Thủ"});
        AppClient.waitForMessage("Top Cao Thủ\n1. ");
        AppClient.waitForMessage("Minh: 5000");
    }

    @Test
    public void infoShowsTheSelectedId() throws Exception {
        HeadlessHost.waitFor("Elsa", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa");
            }
        });
        AppClient.menu(new String[] {"Tiện ích", "Xem Thông Tin"});
        // With nobody selected there is no message to wait for, so the test lets more than five
        // frames pass and then checks that no id line reached the history.
        final int frame = GameContext.frameCounter;
        HeadlessHost.waitFor("the next frames", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.frameCounter > frame + 5;
            }
        });
        assertTrue(GameContext.history.toString().indexOf("ID : ") == -1);
        // The fire key selects; the test waits for Elsa to become Game.selected before opening the
        // entry again.
        HeadlessHost.key(-5);
        HeadlessHost.waitFor("Elsa selected", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Game.selected != null && "Elsa".equals(Game.selected.name);
            }
        });
        AppClient.menu(new String[] {"Tiện ích", "Xem Thông Tin"});
        AppClient.waitForMessage("ID : 2000000010");
    }
}
