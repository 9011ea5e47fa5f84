/*
 * Two tests switch Auto Kiss with the same menu row and entry, which turns it on when off and off
 * when on, telling each state apart by the notice it shows. The first waits for two separate kiss
 * bubbles, then switches off and checks LoopTask.loopActive. The second toggles on, off and on
 * quickly, then counts the threads running LoopTask.run. Both share one login from @BeforeClass,
 * and each ends with Auto Kiss off so the other starts from that state.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Auto Kiss: while on, the selected character is kissed every 5 s, which the area sees. */
public class AutoKissTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    @Test
    public void kissesTheSelectedCharacterUntilSwitchedOff() throws Exception {
        Steps.select("Elsa");
        // Auto kiss, "Bật"
        Steps.menu(7);
        Steps.pick(0);
        Steps.waitForNotice("Đã khởi động Auto Kiss");
        final SpeechBubble first = Steps.waitForBubble("(hôn Elsa)");
        Steps.press(-6);
        // Eight seconds gives room for one more 5 s loop after the first kiss.
        HeadlessHost.waitFor("the next kiss", 8000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Each kiss has the same text, so only a different SpeechBubble object shows that
                // a new kiss came.
                return GameMidlet.player.bubble != null && GameMidlet.player.bubble != first;
            }
        });
        assertEquals("(hôn Elsa)", Steps.said(GameMidlet.player.bubble));
        // Auto kiss, "Tắt"
        Steps.menu(7);
        Steps.pick(0);
        Steps.waitForNotice("Auto Kiss đã dừng lại");
        assertFalse(LoopTask.loopActive);
    }

    @Test
    public void switchedOffAndOnAgainOneLoopKisses() throws Exception {
        Steps.select("Elsa");
        // Passes 0, 1 and 2 switch it on, off and on again.
        for (int i = 0; i < 3; ++i) {
            // Auto kiss: "Bật", "Tắt", "Bật" within the loop's 5 s
            Steps.menu(7);
            Steps.pick(0);
            Steps.waitForNotice(i == 1 ? "Auto Kiss đã dừng lại" : "Đã khởi động Auto Kiss");
            Steps.press(-6);
        }
        // past the first loop's sleep
        Thread.sleep(6000);
        int loops = 0;
        // A thread counts once for each LoopTask.run frame on its stack, so exactly one live loop
        // thread gives 1.
        for (java.util.Iterator each = Thread.getAllStackTraces().values().iterator(); each.hasNext();) {
            StackTraceElement[] frames = (StackTraceElement[]) each.next();
            for (int i = 0; i < frames.length; ++i) {
                loops += frames[i].getClassName().equals(LoopTask.class.getName()) && frames[i].getMethodName().equals("run") ? 1 : 0;
            }
        }
        assertEquals(1, loops);
        Steps.menu(7);
        Steps.pick(0);
        Steps.waitForNotice("Auto Kiss đã dừng lại");
        Steps.press(-6);
    }
}
