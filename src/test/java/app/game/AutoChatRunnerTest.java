package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Auto chat: set up in the game's prompt, it saves the text and the rest, then says the text at
 * that rest until it is stopped.
 */
public class AutoChatRunnerTest {

    @Test
    public void savesTheTextAndRestThenSaysItUntilStopped() throws Exception {
        AppClient.enterWorld();
        AppClient.menu(new String[] {"Auto chat", "Bộ gõ game"});
        AppClient.answer("xin chao");
        // the rest, in seconds
        AppClient.answer("1");
        AppClient.waitForMessage("Đã khởi động AutoChat");
        // The text is saved under Settings.chatKey, so it is kept after the prompt closes.
        assertEquals("xin chao", MathUtil.loadSetting(Settings.chatKey));
        assertEquals(1, Settings.interval);
        // Two sightings show the text repeats; at a one-second rest, five seconds leaves room for
        // both.
        HeadlessHost.waitFor("said twice", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.messages("Minh: xin chao") >= 2;
            }
        });
        AppClient.menu(new String[] {"Auto chat", "Tắt"});
        AppClient.waitForMessage("AutoChat đã dừng lại");
        // Once the stop is reported, the runner's flag must be off.
        assertFalse(AutoChatRunner.running);
    }
}
