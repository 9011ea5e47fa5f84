/*
 * Runs the three Vật nuôi rows in turn on the farm that enterFarm loads, and waits after each row
 * for the animals' state to change. Feeding clears the marked flag on animals 2 and 4 and puts the
 * first feed text over animal 6. Curing clears flag 0 on animal 3 and flag 1 on animal 5. Tonic
 * sets their health.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Vật nuôi against the server's farm: feeding gives each hungry animal its type's food (the cow's
 * is not in the code's table), curing treats diarrhoea and flu, tonic goes to the weak.
 */
public class FarmAnimalTest {

    @Test
    public void feedCureAndTonic() throws Exception {
        AppClient.enterWorld();
        AppClient.enterFarm();
        AppClient.menu(new String[] {"Vật nuôi", "Cho ăn"});
        HeadlessHost.waitFor("the chick and the pig fed, the cow told", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                FloatingText cow = AppClient.animal(6).floatingText;
                return !AppClient.animal(2).marked && !AppClient.animal(4).marked && cow != null && GameTexts.feedTexts[0][3].equals(cow.text);
            }
        });
        AppClient.waitForMessage(GameTexts.feedTexts[1][1]);
        // Item 117's held count must be exactly 2 once feeding is done.
        assertEquals(2, GameWorld.count(117));

        AppClient.menu(new String[] {"Vật nuôi", "Chữa bệnh"});
        HeadlessHost.waitFor("the duck and the fish cured", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return !AppClient.animal(3).flags[0] && !AppClient.animal(5).flags[1];
            }
        });

        AppClient.menu(new String[] {"Vật nuôi", "Thuốc bổ"});
        HeadlessHost.waitFor("tonic for the duck and the fish", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Animal 3 ends at 95 percent, not at full health, while animal 5 reaches 100.
                return AppClient.animal(3).hpPercent == 95 && AppClient.animal(5).hpPercent == 100;
            }
        });
        AppClient.waitForMessage(GameTexts.healTexts[0][4]);
        // Item 122's held count must be exactly 1 after the tonic.
        assertEquals(1, GameWorld.count(122));
    }
}
