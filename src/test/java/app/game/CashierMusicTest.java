/*
 * chooseFirstSong is run twice. The first time, the cashier asks the offer, and yes has the song
 * fetched, kept in MusicPlayer.store and started. The second time, the kept song plays at once: a
 * new Player starts, no popup is asked, and the store still holds one slot.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.game.PuaruVN.GameContext;

import javax.microedition.media.Player;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * The cashier's "Nghe nhạc: Jingle Bells" (slot 1): the offer (95) is asked, yes has the song sent
 * (97, 96) and played; accepted once, the next offer plays the kept song at once.
 */
public class CashierMusicTest {

    private static void chooseFirstSong() throws Exception {
        CashierShopTest.toCashier();
        // One row down from the cashier's first row, "Cửa hàng", is the song row; the 200 ms pause
        // lets the selection move before fire.
        HeadlessHost.key(-2);
        Thread.sleep(200);
        HeadlessHost.key(-5);
    }

    @Test
    public void songComesFromTheServerOnceThenPlaysFromTheCache() throws Exception {
        AppClient.enterWorld();
        chooseFirstSong();
        CashierShopTest.waitForPopup(ListPopup.getInstance(), "Nghe bài Jingle Bells?");
        // "Có"
        HeadlessHost.key(-5);
        HeadlessHost.waitFor("the song from the server", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The song's slot "1" is the store's first entry and has a Player.
                return MusicPlayer.store.indexOf("1") == 0 && MusicPlayer.store.player != null;
            }
        });
        final Player first = MusicPlayer.store.player;
        assertEquals(Player.STARTED, first.getState());

        chooseFirstSong();
        HeadlessHost.waitFor("the song again", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // A Player other than the first shows that the song was started again.
                return MusicPlayer.store.player != first;
            }
        });
        assertEquals(Player.STARTED, MusicPlayer.store.player.getState());
        // A single slot shows that the song was not stored a second time.
        assertEquals(1, MusicPlayer.getSlots(MusicPlayer.store).size());
        // No offer was asked the second time.
        assertNull(GameContext.activePopup);
    }
}
