/*
 * The class logs in once, and its methods run in name order. The code test therefore runs before
 * the zone test, and the zone test starts from the map and balance the code test leaves. The code
 * test sends a troll at Elsa and checks the 1000-coin charge. It then opens the help Alert and
 * dismisses it back to the canvas. The zone test first gives text, then a number.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.lcdui.Alert;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Auto Troll: a troll code at the selected character, which the area is told of and the player
 * pays; its help text on the device's screen; a zone by its typed id.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoTrollTest {

    @BeforeClass
    public static void logIn() throws Exception {
        AppClient.enterWorld();
        // Energy 100 shows that the status has arrived, so the later balance check starts from the
        // known 5000 coins.
        HeadlessHost.waitFor("Elsa and the status", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa") && GameMidlet.player.energy == 100;
            }
        });
    }

    @Test
    public void codeGoesAtTheSelectedCharacterAndTheHelpShows() throws Exception {
        // Each fire press may select a different character, so pressing repeats until Elsa is the
        // one selected, with 150 ms for the canvas to react.
        while (Game.selected == null || !"Elsa".equals(Game.selected.name)) {
            HeadlessHost.key(-5);
            Thread.sleep(150);
        }
        // 9: fireworks for 1000 coins
        AppClient.menu(new String[] {"Auto Troll", "Nhập Code Troll"});
        AppClient.answer("9");
        AppClient.waitForMessage("Minh → Elsa: Pháo hoa");
        HeadlessHost.waitFor("paid", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The balance goes from 5000 to 4000 coins after the 1000-coin charge.
                return GameMidlet.player.balances[0] == 4000;
            }
        });
        // Once the code is sent, the prompt closes and no popup stays open.
        assertSame(null, GameContext.activePopup);

        AppClient.menu(new String[] {"Auto Troll", "Hướng dẫn"});
        HeadlessHost.waitFor("the help", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof Alert;
            }
        });
        Alert help = (Alert) HeadlessHost.current();
        assertEquals("Auto Troll", help.getTitle());
        // The help is a device Alert, not a game popup, and its text lists code 9.
        assertTrue(help.getString().indexOf("Số 9: Pháo hoa") != -1);
        // dismissed, the game's screen shows again
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, help);
        HeadlessHost.waitFor("the game's screen", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == GameContext.canvas;
            }
        });
    }

    @Test
    public void zoneByIdKeepsTheBoxForTextAndJoinsTheTypedId() throws Exception {
        AppClient.menu(new String[] {"Auto Troll", "Chuyển Khu ID"});
        AppClient.answer("abc");
        // not a number: nothing is sent and the prompt stays
        Thread.sleep(500);
        assertSame(GameContext.popup, GameContext.activePopup);
        // The map is still 0, as after login, so "abc" caused no map change.
        assertEquals(0, GameState.currentScreen);
        // The answer erases the kept "abc" before it types, so the same open prompt takes the id.
        AppClient.answer("17");
        AppClient.waitForMap(17);
        // Joining map 17 closes the prompt.
        assertSame(null, GameContext.activePopup);
    }
}
