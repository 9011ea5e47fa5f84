package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Auto cho: says "cho" the number of times asked, ten at most. */
public class GiveTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    @Test
    public void saysChoTheTimesAskedButNotMoreThanTen() throws Exception {
        // Auto cho
        Steps.menu(14);
        Steps.answer("11");
        Steps.waitForNotice("Cho nhiều thế!");
        Steps.press(-6);
        Steps.menu(14);
        // the new box is empty: its editor key opens nothing, not the last box's text
        Steps.press(-7);
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
        Steps.answer("3");
        // each line said comes back as a new bubble
        Vector said = new Vector();
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            SpeechBubble bubble = GameMidlet.player.bubble;
            if (bubble != null && !said.contains(bubble)) {
                assertEquals("cho", Steps.said(bubble));
                said.addElement(bubble);
            }
        }
        assertEquals(3, said.size());
        Steps.waitForNotice("Đã cho 3 lần!");
        Steps.press(-6);
    }
}
