package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Chăm sóc smart against the server's farm: one pass cares for the plots and the animals,
 * fertilises the nearly ripe plots to ripe (plot 11 among them), harvests and asks whether to sow.
 */
public class FarmCareTest {

    @Test
    public void onePassCaresForEverythingAndHarvests() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        AppClient.menu(new String[] {"Chăm sóc smart"});
        AppClient.waitForDialog(SowAction.class);
        // Plot 11 was fertilised to ripe and harvested, which leaves it empty (-1).
        assertEquals(-1, AppClient.plot(11).infoId);
        assertTrue(GameWorld.inventory.quantity >= 4);
        // Every one of the 12 plots is left with no buff, debuff or dirt.
        for (int i = 0; i < 12; ++i) {
            Plot plot = AppClient.plot(i);
            assertFalse(plot.buffed || plot.debuffed || plot.dirty);
        }
        for (int i = 0; i < GameWorld.mobs.size(); ++i) {
            Mob animal = (Mob) GameWorld.mobs.elementAt(i);
            assertFalse(animal.flags[0] || animal.flags[1]);
            // the cow's food is not in the code's table
            assertEquals(animal.type == 58, animal.marked);
            assertEquals(100, animal.hpPercent);
        }
        // The cow (6) shows the text saying its food is missing.
        assertEquals(GameTexts.feedTexts[0][3], AppClient.animal(6).floatingText.text);
    }
}
