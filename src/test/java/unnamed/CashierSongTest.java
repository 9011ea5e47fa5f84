package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * The cashier of map 12 area 0: stopping in its reach opens its menu (80) in the choice popup; its
 * song row answers (37) and the server offers the song (95), whose "Nghe nhạc" plays it, heard.
 */
public class CashierSongTest {

    /**
     * Stepping in must be what opens the cashier's menu. So both coordinates are set first, and
     * the sleep lets the player stand at x 94 before the step right.
     */
    @Test
    public void cashiersSongRowOffersTheSongWhichPlays() throws Exception {
        World.enter();
        World.type("m12");
        World.waitForMap(12);
        // out of its reach (120, 60), then a step to the right into it
        GameMidlet.player.y = 60;
        GameMidlet.player.x = 94;
        Thread.sleep(300);
        World.press(Canvas.KEY_NUM6);
        HeadlessHost.waitFor("the cashier's menu", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.activePopup == ChoicePopup.getInstance();
            }
        });
        // "Nghe nhạc: Jingle Bells"
        World.press(Canvas.KEY_NUM8);
        World.press(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the song's question", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return "Nghe bài Jingle Bells?".equals(PuaruVN.instance.dialog);
            }
        });
        // "Nghe nhạc", at the volume already set
        for (int i = 0; i < 3; i++) {
            World.press(Canvas.KEY_NUM8);
        }
        World.press(Canvas.KEY_NUM5);
        // The song counts as arrived once MusicPlayer's private player is non-null. Reflection
        // reads it, since the field is not visible.
        final Field player = MusicPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        HeadlessHost.waitFor("the server's song", 10000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return player.get(MusicPlayer.instance) != null;
            }
        });
        // Only STARTED proves the song is heard; a player that was created but not started would
        // fail here.
        assertEquals(Player.STARTED, ((Player) player.get(MusicPlayer.instance)).getState());
    }
}
