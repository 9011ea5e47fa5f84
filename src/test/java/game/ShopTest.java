package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

/**
 * The cashier's shop: the rows the server sends, the card form, the server top-up, a purchase, the
 * top-up page; and the farm's amount top-up. The billing stand-in never credits the player.
 */
public class ShopTest {

    /** The host, keeping the addresses the MIDlet asks it to open. */
    private static final class Browser implements MicroEmulator {
        /**
         * This is read when the object is built, before setMicroEmulator replaces it, so it is the
         * real host. Every call except platformRequest goes to it.
         */
        private final MicroEmulator host = MIDletBridge.getMicroEmulator();
        String opened;

        public RecordStoreManager getRecordStoreManager() {
            return host.getRecordStoreManager();
        }

        public Launcher getLauncher() {
            return host.getLauncher();
        }

        public String getAppProperty(String key) {
            return host.getAppProperty(key);
        }

        public java.io.InputStream getResourceAsStream(String name) {
            return host.getResourceAsStream(name);
        }

        public void notifyDestroyed(MIDletContext context) {
            host.notifyDestroyed(context);
        }

        public void destroyMIDletContext(MIDletContext context) {
            host.destroyMIDletContext(context);
        }

        public int checkPermission(String permission) {
            return host.checkPermission(permission);
        }

        /**
         * It records the address and opens nothing. Returning false tells the MIDlet it need not
         * exit for the request.
         */
        public boolean platformRequest(String url) {
            opened = url;
            return false;
        }
    }

    private static Browser browser;

    @BeforeClass
    public static void logIn() throws Exception {
        CashierSteps.logIn();
        // It is installed after the login, so the login runs under the real host, and all tests
        // share it.
        MIDletBridge.setMicroEmulator(browser = new Browser());
    }

    /** The cashier's first option, "Cửa hàng": the shop opens with the server's rows. */
    private static ShopScreen openShop(int map) throws Exception {
        CashierSteps.toCashier(map);
        CashierSteps.press(-5);
        return (ShopScreen) GameClient.waitForScreen("the shop", ShopScreen.class);
    }

    private static void waitForPopup(final Class type) throws Exception {
        // The timeout message names the popup type.
        CashierSteps.waitFor(type.getName(), new HeadlessHost.Condition() {
            public boolean holds() {
                return type.isInstance(PuaruVN.Game.activePopup);
            }
        });
    }

    @Test
    public void shopRowsReachTheirRequests() throws Exception {
        openShop(12);
        // the card: empty fields are refused, filled ones go to the server, which waits for the carrier
        CashierSteps.press(-6);
        waitForPopup(Payment.class);
        // Sending with empty fields is refused with the serial prompt.
        CashierSteps.press(-6);
        CashierSteps.waitForMessage("Hãy nhập số seri!");
        CashierSteps.press(-5);
        CashierSteps.press(-6);
        waitForPopup(Payment.class);
        // The keys 1 and 2 go into the serial field, -2 leaves it, and 3 goes elsewhere: the
        // message shows serial 12.
        CashierSteps.press(Canvas.KEY_NUM1);
        CashierSteps.press(Canvas.KEY_NUM2);
        CashierSteps.press(-2);
        CashierSteps.press(Canvas.KEY_NUM3);
        CashierSteps.press(-6);
        CashierSteps.waitForMessage("Thẻ VIETTEL seri 12 đang chờ nhà mạng xác nhận");
        CashierSteps.press(-5);
        // the server top-up: asked, then left unpaid
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-6);
        CashierSteps.waitForMessage("Nạp 20000 VNĐ qua máy chủ?");
        CashierSteps.press(-5);
        CashierSteps.waitForMessage("chưa được thanh toán");
        CashierSteps.press(-5);
        // bait, bought with coins
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-6);
        CashierSteps.waitForMessage("Đã mua 1 mồi câu. Còn 4990 xu.");
        // stats[0] holds the coin count the message reports.
        assertEquals(4990, GameMidlet.player.stats[0]);
        CashierSteps.press(-5);
        // the top-up page, with the user's name in its address
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-6);
        CashierSteps.waitForMessage("Mở trang web?");
        CashierSteps.press(-5);
        // The address carries the logged-in user, and the question's popup is gone once it is
        // answered.
        assertEquals("http://localhost/napthe?user=player1", browser.opened);
        assertNull(PuaruVN.Game.activePopup);
        CashierSteps.press(-7);
        assertSame(GameState.getInstance(), PuaruVN.Game.currentScreen);
    }

    @Test
    public void farmTopupIsAskedThenLeftUnpaid() throws Exception {
        openShop(25);
        // Kept to show that an unpaid top-up adds no coins.
        final int coins = GameMidlet.player.stats[0];
        // "Nạp xu", then the amount
        CashierSteps.press(-5);
        waitForPopup(MessagePopup.class);
        // The amount is typed straight into the input box.
        PuaruVN.Game.inputDialog.box.setText("50000");
        CashierSteps.press(-5);
        CashierSteps.waitForMessage("Nạp 50000 VNĐ lấy xu?");
        CashierSteps.press(-5);
        CashierSteps.waitForMessage("chưa được thanh toán");
        CashierSteps.press(-5);
        assertEquals(coins, GameMidlet.player.stats[0]);
        CashierSteps.press(-7);
    }

    @Test
    public void shopWithNoRowsTakesKeys() throws Exception {
        ShopScreen shop = openShop(12);
        // The view lock keeps the game loop from drawing or reading keys while the rows are
        // swapped.
        synchronized (PuaruVN.Game.view) {
            // the server's shop with no rows
            shop.setItems(new java.util.Vector());
            // The key is held for one handleInput call and then released, so the game loop never
            // sees it held. With no rows, this must not fail.
            PuaruVN.Game.keys[8] = true;
            shop.handleInput();
            PuaruVN.Game.keys[8] = false;
        }
        // Cancel still closes an empty shop.
        CashierSteps.press(-7);
        assertSame(GameState.getInstance(), PuaruVN.Game.currentScreen);
    }
}
