package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.TextBox;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Auto chat: set up in the device's editor, it saves the text and rest, then says it until stopped. */
public class AutoChatTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    @Test
    public void savesTheTextAndRestThenSaysItUntilStopped() throws Exception {
        // Auto chat, "Bộ gõ máy"
        Steps.menu(6);
        Steps.pick(1);
        Steps.waitFor("the device's editor", new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof TextBox;
            }
        });
        ((TextBox) HeadlessHost.current()).setString("xin chao ban");
        Steps.command("Đồng ý");
        // the rest, in seconds, in the game's input box
        Steps.answer("1");
        Steps.waitForNotice("Đã khởi động AutoChat");
        // The text is saved under the key held in messageKey, and the rest in interval.
        assertEquals("xin chao ban", MathUtil.get(SettingsKeys.messageKey));
        assertEquals(1, SettingsKeys.interval);
        final SpeechBubble first = Steps.waitForBubble("xin chao ban");
        HeadlessHost.waitFor("said again", 3000, new HeadlessHost.Condition() {
            public boolean holds() {
                // A new bubble object, not new text, shows it was said again. With a 1 s rest, 3 s
                // is enough.
                return GameMidlet.player.bubble != first && GameMidlet.player.bubble != null;
            }
        });
        Steps.press(-6);
        // Auto chat, "Tắt"
        Steps.menu(6);
        Steps.pick(2);
        Steps.waitForNotice("AutoChat đã dừng lại");
        // Tắt must also end the loop that was saying the text.
        assertFalse(AutoRunner.running);
    }
}
