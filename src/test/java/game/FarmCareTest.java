package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Smart care (Chăm sóc smart) against the server's farm: one pass cares for the plots and the
 * animals, harvests, and asks whether to sow again.
 */
public class FarmCareTest {

    @Test
    public void onePassCaresForEverythingHarvestsAndSowsAgain() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        GameClient.enterFarm();
        GameClient.pick(new int[] {2});
        // The pass ends by asking whether to sow again; the message joins a dialog button's text
        // and the harvest line.
        GameClient.waitForMessage(BotStrings.dialogButtons[2] + BotStrings.farmProgressMessages[1][4]);
        // the ripe plots, and the two near-ripe ones fertilised to ripe, are in the warehouse
        assertEquals(4, Inventory.stock.count);
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            Animal plot = (Animal) Inventory.animals.elementAt(i);
            assertFalse(plot.needsFeed || plot.needsCare || plot.dirty);
            // After the pass, each plot is empty (-1), at status 6, or at stage 2.
            assertTrue(plot.kind == -1 || plot.status == 6 || plot.stage == 2);
        }
        for (int i = 0; i < Inventory.sessions.size(); ++i) {
            Session animal = (Session) Inventory.sessions.elementAt(i);
            assertFalse(animal.alerts[0] || animal.alerts[1]);
            // the cow's food is not in the code's table
            assertEquals(animal.type == 58, animal.needsCare);
            assertEquals(100, animal.health);
        }
        // KEY_NUM5 answers yes, so the empty plots are sown.
        GameClient.press(Canvas.KEY_NUM5);
        GameClient.waitForMessage(BotStrings.farmProgressMessages[1][2]);
        // seven empty plots: the four harvested, and three tilled or left empty before
        int sown = 0;
        for (int i = 0; i < Inventory.animals.size(); ++i) {
            Animal plot = (Animal) Inventory.animals.elementAt(i);
            // A sown plot holds a kind and is at status 0.
            sown += plot.kind != -1 && plot.status == 0 ? 1 : 0;
        }
        assertEquals(7, sown);
    }
}
