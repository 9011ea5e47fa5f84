/*
 * Each test types a shortcut through Steps and waits for its effect: a new bubble, a notice, a
 * popup or the player's parts. All of them share one login from @BeforeClass. Tests that leave a
 * notice or dialog open close it before they end, so the next test starts on the map screen.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** The typed shortcuts k (say the last line again), cp, h, ta and cmsn. */
public class CommandShortcutTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    @Test
    public void kSaysTheLastLineAgain() throws Exception {
        Steps.type("xin chao");
        // The repeated line has the same text, so the first bubble is kept to tell a new one apart
        // by identity.
        final SpeechBubble first = Steps.waitForBubble("xin chao");
        Steps.type("k");
        Steps.waitFor("said again", new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.bubble != first && GameMidlet.player.bubble != null;
            }
        });
        assertEquals("xin chao", Steps.said(GameMidlet.player.bubble));
    }

    @Test
    public void cpCopiesTheSelectedCharactersOutfit() throws Exception {
        PlayState elsa = Steps.select("Elsa");
        Steps.type("cp");
        Steps.waitForNotice("Copy Elsa");
        // The player ends up holding the very parts object of Elsa's PlayState, not an equal copy.
        assertSame(elsa.parts, GameMidlet.player.parts);
        Steps.press(-6);
    }

    @Test
    public void hShowsTheTime() throws Exception {
        Steps.type("h");
        // Only the prefix is matched, because the rest is the current time.
        Steps.waitForNotice("Time ");
        Steps.press(-6);
    }

    @Test
    public void taOpensTheFoodTab() throws Exception {
        Steps.type("ta");
        Steps.waitFor("the food tab", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.popup == ChoiceListPopup.getInstance();
            }
        });
        // The popup's private title and items are read through Steps.field.
        assertEquals("Thức ăn", Steps.field(PuaruVN.Game.popup, "title"));
        assertEquals("Bánh mì x3", ((MenuItem) ((Vector) Steps.field(PuaruVN.Game.popup, "items")).elementAt(0)).label);
        // Closes the popup so later tests do not find it still open.
        PuaruVN.Game.closeDialog();
    }

    @Test
    public void cmsnWishesAHappyBirthday() throws Exception {
        Steps.type("cmsn");
        Steps.waitForBubble("chuc mung sinh nhat");
    }
}
