package app.game;

import static org.junit.Assert.assertEquals;

import app.game.main.GameMidlet;

import javax.microedition.lcdui.TextField;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Tiện ích, Auto ăn bánh mì: the threshold set on its form, then auto eat on; a step uses energy,
 * and under the threshold the loop eats, which the server answers with the energy back.
 */
public class AutoEatTest {

    @Test
    public void underTheThresholdTheLoopEats() throws Exception {
        final server.GameServer server = AppClient.enterWorld();
        // the field takes three digits; an empty one keeps the threshold
        AppClient.menu(new String[] {"Tiện ích", "Auto ăn bánh mì", "Năng lượng <"});
        ((TextField) AppClient.form("Auto ăn bánh mì").get(0)).setString("200");
        AppClient.command("Lưu");
        AppClient.waitForCanvas();
        assertEquals(200, AutoBot.feedThreshold);
        AppClient.menu(new String[] {"Tiện ích", "Auto ăn bánh mì", "Năng lượng <"});
        ((TextField) AppClient.form("Auto ăn bánh mì").get(0)).setString("");
        AppClient.command("Lưu");
        AppClient.waitForCanvas();
        assertEquals(200, AutoBot.feedThreshold);
        AppClient.menu(new String[] {"Tiện ích", "Auto ăn bánh mì", "Năng lượng <"});
        ((TextField) AppClient.form("Auto ăn bánh mì").get(0)).setString("100");
        AppClient.command("Lưu");
        AppClient.waitForCanvas();
        assertEquals(100, AutoBot.feedThreshold);
        // The energy must read 100 before auto eat is turned on, so the first meal can only follow
        // the step.
        HeadlessHost.waitFor("the status", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
        AppClient.menu(new String[] {"Tiện ích", "Auto ăn bánh mì", "Bật auto"});
        AppClient.waitForMessage("Đã kích hoạt auto ăn bánh mì.");
        // The step spends energy and takes it under 100.
        HeadlessHost.key(-4);
        HeadlessHost.waitFor("a meal after the step", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.meals(server, "player1") == 1;
            }
        });
        HeadlessHost.waitFor("the energy back", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
        // A second after the energy is back there is still only one meal, because 100 is no longer
        // under the threshold.
        Thread.sleep(1000);
        assertEquals(1, AutoJobsState.meals(server, "player1"));
    }
}
