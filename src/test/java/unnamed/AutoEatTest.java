package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Tiện ích, Auto ăn bánh mì: the threshold set in its form, auto eat on; with the energy known it
 * does not eat, a walk uses energy, and under the threshold the loop eats (49 5). A field with no
 * number keeps the threshold and closes the form as a number does.
 */
public class AutoEatTest {

    @Test
    public void underTheThresholdTheLoopEats() throws Exception {
        World.enter();
        // Tiện ích, Auto ăn bánh mì, "Năng lượng < 5"
        World.menu(new int[] {0, 0, 1});
        HeadlessHost.waitFor("the form", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == ConfigForm.form;
            }
        });
        ConfigForm.nameField.setString("100");
        World.command("Lưu");
        // 100 is saved as the threshold.
        assertEquals(100, AutoBot.healThreshold);
        World.menu(new int[] {0, 0, 0});
        World.message();
        // Half a second with the energy known, and no meal yet.
        Thread.sleep(500);
        assertEquals(0, AutoJobsState.meals(World.server, "player1"));
        // The walk uses energy and takes the player under the threshold.
        World.press(Canvas.KEY_NUM6);
        HeadlessHost.waitFor("a meal after the walk, and the energy back", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.meals(World.server, "player1") == 1 && GameMidlet.player.health == 100;
            }
        });
        // an empty field keeps the threshold, one above a byte's range is taken; both save
        threshold("");
        assertEquals(100, AutoBot.healThreshold);
        // 200 is saved as it is, though it is above a byte's range.
        threshold("200");
        assertEquals(200, AutoBot.healThreshold);
    }

    private static void threshold(String text) throws Exception {
        World.menu(new int[] {0, 0, 1});
        HeadlessHost.waitFor("the form", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == ConfigForm.form;
            }
        });
        ConfigForm.nameField.setString(text);
        World.command("Lưu");
        // Each save closes the form, with or without a number.
        assertTrue(HeadlessHost.current() != ConfigForm.form);
    }
}
