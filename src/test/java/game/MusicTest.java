package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import lib.HeadlessHost;

import org.junit.Test;

/** A song the cashier offers: asked for once, the server's MIDI file plays; then the kept one plays. */
public class MusicTest {

    /** The cashier's second option, "Nghe nhạc: Jingle Bells" (slot 1). */
    private static void chooseFirstSong() throws Exception {
        // This is map 12's cashier, and one row down from the first option reaches the second.
        CashierSteps.toCashier(12);
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-5);
    }

    @Test
    public void songComesFromTheServerOnceThenPlaysFromTheCache() throws Exception {
        CashierSteps.logIn();
        chooseFirstSong();
        CashierSteps.waitFor("the song's question", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance() && "Nghe bài Jingle Bells?".equals(ItemMenu.title);
            }
        });
        // "Có"
        CashierSteps.press(-5);
        CashierSteps.waitFor("the song from the server", new HeadlessHost.Condition() {
            public boolean holds() {
                // Slot "1" at the start of the store and a player made for it mean the server's
                // file has arrived and is playing.
                return Sound.store.indexOf("1") == 0 && Sound.store.player != null;
            }
        });
        // This player is kept so the replay's player can be told apart from it.
        final Player first = Sound.store.player;
        assertEquals(Player.STARTED, first.getState());
        // accepted once: the next offer plays at once, from the cache
        chooseFirstSong();
        CashierSteps.waitFor("the song again", new HeadlessHost.Condition() {
            public boolean holds() {
                // A new player object marks the second play, and no question comes before it.
                return Sound.store.player != first;
            }
        });
        assertEquals(Player.STARTED, Sound.store.player.getState());
        // Playing the song again from the cache adds no second slot.
        assertEquals(1, Sound.getSlots(Sound.store).size());
    }
}
