/*
 * Logs player1 in once for the class and drives Auto Troll from the mod's root menu (entry 10): a
 * code typed at the selected character, the help Alert, and TrollMenu state 2 run directly. The
 * last two tests put the world's view back when they finish.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Auto Troll: a troll code at the selected character, shown to the area; its help text. */
public class TrollTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
        // stats[0] holds the coins, and waiting for 5000 shows the status has arrived; the first
        // test then checks 5000 − 1000 = 4000.
        HeadlessHost.waitFor("the player's status", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.stats[0] == 5000;
            }
        });
    }

    @Test
    public void codeAtTheSelectedCharacterIsShownToTheAreaAndPaid() throws Exception {
        // select presses fire through the area's characters until Elsa is selected, so the code
        // names her as its target.
        assertEquals("Elsa", Steps.select("Elsa").name);
        // Auto Troll, "Nhập Code Troll", 9: fireworks for 1000 coins
        Steps.menu(10);
        Steps.pick(0);
        Steps.answer("9");
        Steps.waitForNotice("Minh → Elsa: Pháo hoa");
        assertEquals(4000, GameMidlet.player.stats[0]);
        Steps.press(-6);
    }

    @Test
    public void helpShowsTheCodesOnTheDevicesScreen() throws Exception {
        Steps.menu(10);
        Steps.pick(2);
        Steps.waitFor("the help", new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof Alert;
            }
        });
        Alert help = (Alert) HeadlessHost.current();
        assertEquals("Auto Troll", help.getTitle());
        assertTrue(help.getString().indexOf("Số 9: Pháo hoa") != -1);
        // Puts the game's canvas back as current, since the Alert replaced it and later key
        // presses go to the current screen.
        Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.Game.view);
    }

    @Test
    public void stateTwoOpensElsasMenu() throws Exception {
        new TrollMenu(2).execute();
        Steps.waitFor("Elsa's menu", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.popup == ChoiceListPopup.getInstance();
            }
        });
        assertEquals("Elsa", Steps.field(PuaruVN.Game.popup, "title"));
        PuaruVN.Game.closeDialog();
    }
}
