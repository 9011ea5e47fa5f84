package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.Test;

/** The world's menu command opens the mod's root menu, and its entries open their menus. */
public class ModMenuTest {

    /**
     * Each key gets 200 ms to be acted on, because the checks that follow read the state right
     * after the press.
     */
    private static void press(int key) throws Exception {
        HeadlessHost.key(key);
        Thread.sleep(200);
    }

    @Test
    public void petRaceEntryOpensItsMenuWhoseFirstItemSwitchesAutoBetOn() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        assertFalse(AutoSupport.autoPet);
        press(-6);
        // The menu command shows the shared item menu as the active popup.
        assertSame(ItemMenu.getInstance(), PuaruVN.Game.activePopup);
        // up from the first entry: the last one, "Đua thú"
        press(Canvas.KEY_NUM2);
        press(Canvas.KEY_NUM5);
        // Opening a submenu reuses the same ItemMenu instance, so the popup is still the same
        // object.
        assertSame(ItemMenu.getInstance(), PuaruVN.Game.activePopup);
        // the pet race menu's first item: "Bật auto"
        press(Canvas.KEY_NUM5);
        // The flag is set only once the click has been handled, so it is waited for rather than
        // asserted.
        HeadlessHost.waitFor("auto bet on", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoSupport.autoPet;
            }
        });
    }
}
