package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import game.main.GameMidlet;

import javax.microedition.lcdui.TextField;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Tiện ích, Auto ăn bánh mì: the threshold set in its form, auto eat on; a walk uses energy, and
 * under the threshold the loop eats, which the server answers with more energy.
 */
public class AutoEatTest {

    @Test
    public void underTheThresholdTheLoopEats() throws Exception {
        AutoJobs.enterWorld();
        // Tiện ích, Auto ăn bánh mì, "Năng lượng < 5"
        AutoJobs.menu(new int[] {5, 0, 1});
        ((TextField) AutoJobs.form("Auto ăn bánh mì").get(0)).setString("100");
        AutoJobs.command("Lưu");
        assertEquals(100, AutoSupport.energyThreshold);
        // Saving returns to the game's canvas, which menu needs next.
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
        // Tiện ích, Auto ăn bánh mì, "Bật auto"
        AutoJobs.menu(new int[] {5, 0, 0});
        assertEquals(true, AutoSupport.autoEat);
        AutoJobs.closeMessage();
        AutoJobs.press(-4);
        HeadlessHost.waitFor("a meal after the walk", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.meals(AutoJobs.server, "player1") == 1;
            }
        });
        HeadlessHost.waitFor("the energy back", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
        assertEquals(100, AutoJobsState.energy(AutoJobs.server, "player1"));
        // One more second with no second meal. Back at 100 the player is not under the threshold,
        // so the loop stops eating.
        Thread.sleep(1000);
        assertEquals(1, AutoJobsState.meals(AutoJobs.server, "player1"));
    }
}
