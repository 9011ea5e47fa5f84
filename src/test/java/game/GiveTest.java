package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

import server.AutoJobsState;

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
        // 11 is over the limit of ten, so it is refused with a notice.
        Steps.answer("11");
        Steps.waitForNotice("Cho nhiều thế!");
        Steps.press(-6);
        Steps.menu(14);
        // the new box is empty: its editor key opens nothing, not the last box's text
        Steps.press(-7);
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
        Steps.answer("3");
        // each "cho" said reaches the server as a line of the area
        final int id = GameMidlet.player.id;
        // Polls until at least three lines arrive; the exact list is checked below.
        Steps.waitFor("three lines said", new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.said(id).size() >= 3;
            }
        });
        Steps.waitForNotice("Đã cho 3 lần!");
        // Exactly three, so nothing more was said after the notice.
        assertEquals(Arrays.asList("cho", "cho", "cho"), AutoJobsState.said(id));
        Steps.press(-6);
    }
}
