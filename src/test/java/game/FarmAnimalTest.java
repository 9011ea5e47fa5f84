/*
 * The farm is entered once in @BeforeClass, so all three tests act on the same server farm. Each
 * one picks an entry under the animals' root row, waits until the named animals' Session objects
 * in Inventory.sessions reach the expected state, checks the summary message and item counts, and
 * closes the message with 5. Because the animals are looked up by id on every poll, each check
 * sees the latest state the server sent.
 */
package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** The animals' menu (Vật nuôi) against the server's farm: feed, cure, tonic. */
public class FarmAnimalTest {

    /**
     * Root row of the animals' menu, the first index passed to GameClient.pick.
     */
    private static final int ANIMALS = 1;

    @BeforeClass
    public static void enterFarm() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        GameClient.enterFarm();
    }

    /**
     * A linear scan by id; it returns null when no animal has that id.
     */
    private static Session animal(int id) {
        for (int i = 0; i < Inventory.sessions.size(); ++i) {
            if (((Session) Inventory.sessions.elementAt(i)).id == id) {
                return (Session) Inventory.sessions.elementAt(i);
            }
        }
        return null;
    }

    @Test
    public void feedingGivesEachHungryAnimalItsTypesFood() throws Exception {
        GameClient.pick(new int[] {ANIMALS, 0});
        // the cow (6): no food in the code's table for its type
        HeadlessHost.waitFor("the chick and the pig fed, the cow told", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Animals 2 and 4 count as fed when needsCare clears; the cow shows the no-food
                // text in its bubble instead.
                return !animal(2).needsCare && !animal(4).needsCare && GameClient.says(animal(6).bubble, BotStrings.feedMessages[0][3]);
            }
        });
        GameClient.waitForMessage(BotStrings.feedMessages[1][1]);
        // The feed items left after feeding: two of 117 and one of 118.
        assertEquals(2, Inventory.count(117));
        assertEquals(1, Inventory.count(118));
        GameClient.press(Canvas.KEY_NUM5);
    }

    @Test
    public void curingTreatsDiarrhoeaAndFlu() throws Exception {
        GameClient.pick(new int[] {ANIMALS, 1});
        HeadlessHost.waitFor("the duck and the fish cured", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Duck 3 must lose alert 0 and fish 5 alert 1.
                return !animal(3).alerts[0] && !animal(5).alerts[1];
            }
        });
        GameClient.waitForMessage(BotStrings.healthMessages[0][1]);
        GameClient.press(Canvas.KEY_NUM5);
    }

    @Test
    public void tonicGoesToTheWeak() throws Exception {
        GameClient.pick(new int[] {ANIMALS, 2});
        HeadlessHost.waitFor("tonic for the duck and the fish", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Tonic raises the duck to 95 and the fish to 100.
                return animal(3).health == 95 && animal(5).health == 100;
            }
        });
        GameClient.waitForMessage(BotStrings.healthMessages[0][4]);
        assertEquals(1, Inventory.count(122));
        GameClient.press(Canvas.KEY_NUM5);
    }
}
