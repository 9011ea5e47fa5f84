package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/**
 * The cashier of map 12: walking up to it shows its menu (80), whose "Cửa hàng" opens the top-up
 * menu with the server's rows (91). The card form refuses empty fields and sends filled ones (23);
 * the top-up through the server is asked (94) and left unpaid (93); bait is bought with coins (-91);
 * the top-up page goes to the device. The farm's cashier has the amount top-up (44), asked and left
 * unpaid too. The billing stand-in never credits the player.
 */
public class CashierShopTest {

    /**
     * To map 12 (unless on the farm, which has a cashier too), then a step out of the cashier's
     * reach and one into it: its menu shows.
     */
    static void toCashier() throws Exception {
        if (GameState.currentScreen != 12 && GameState.currentScreen != 25) {
            AppClient.type("m12");
            AppClient.waitForMap(12);
        }
        // x is set under the canvas lock; from 100, the step at -3 leaves the cashier's reach and
        // -4 comes back into it.
        synchronized (GameContext.canvas) {
            GameMidlet.player.x = 100;
        }
        HeadlessHost.key(-3);
        Thread.sleep(300);
        HeadlessHost.key(-4);
        HeadlessHost.waitFor("the cashier's menu", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ListPopup.getInstance();
            }
        });
    }

    /** Waits for the popup whose wrapped text, its lines joined by spaces, holds part. */
    static void waitForPopup(final Component popup, final String part) throws Exception {
        HeadlessHost.waitFor("a popup with " + part, 10000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                synchronized (GameContext.canvas) {
                    if (GameContext.activePopup != popup) {
                        return false;
                    }
                    // The popup's wrapped text is in its private field "lines", read by
                    // reflection; renaming that field breaks every wait that uses it.
                    java.lang.reflect.Field field = popup.getClass().getDeclaredField("lines");
                    field.setAccessible(true);
                    String[] lines = (String[]) field.get(popup);
                    StringBuffer text = new StringBuffer();
                    // The lines are joined with spaces so that a phrase wrapped across lines still
                    // matches.
                    for (int i = 0; i < lines.length; ++i) {
                        text.append(lines[i]).append(' ');
                    }
                    return text.toString().indexOf(part) != -1;
                }
            }
        });
    }

    /**
     * The pause lets each key take effect before the next one.
     */
    private static void key(int keyCode) throws Exception {
        HeadlessHost.key(keyCode);
        Thread.sleep(200);
    }

    @BeforeClass
    public static void enterWorld() throws Exception {
        AppClient.enterWorld();
    }

    @Test
    public void shopRowsReachTheirRequests() throws Exception {
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // This is a one-element array so the anonymous handler can store the address.
        final String[] opened = new String[1];
        // A proxy over the emulator catches platformRequest, keeps the address and returns false
        // so no page opens; every other call goes to the real emulator.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(MicroEmulator.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("platformRequest")) {
                            opened[0] = (String) args[0];
                            return Boolean.FALSE;
                        }
                        return method.invoke(host, args);
                    }
                }));
        toCashier();
        key(-5);
        TopUpMenu shop = (TopUpMenu) AppClient.waitForScreen("the shop", TopUpMenu.class);

        // the card: empty fields are refused, filled ones go to the server, which waits for the carrier
        key(-6);
        assertSame(PaymentScreen.instance, GameContext.activePopup);
        key(-6);
        AppClient.waitForMessage("Chưa nhập số seri!");
        // Serial 12, then -2 to the next field and 8 into it.
        key(Canvas.KEY_NUM1);
        key(Canvas.KEY_NUM2);
        key(-2);
        key(Canvas.KEY_NUM8);
        key(-6);
        AppClient.waitForMessage("Thẻ VIETTEL seri 12 đang chờ nhà mạng xác nhận");
        key(-7);

        // the top-up through the server: asked, then left unpaid
        key(-2);
        // One step down lands on the second row, index 1.
        assertEquals(1, shop.selectedIndex);
        key(-6);
        waitForPopup(GameContext.popup, "Nạp 20000 VNĐ qua máy chủ?");
        key(-5);
        waitForPopup(GameContext.popup, "chưa được thanh toán");
        key(-5);
        // Left unpaid, the balance stays at 5000.
        assertEquals(5000, GameMidlet.player.balances[0]);

        // bait, bought with coins
        key(-2);
        key(-6);
        // One bait costs 10 coins: 5000 becomes 4990.
        AppClient.waitForMessage("Đã mua 1 mồi câu. Còn 4990 xu.");
        assertEquals(4990, GameMidlet.player.balances[0]);

        // the top-up page, with the account's name in its address
        key(-2);
        key(-6);
        waitForPopup(GameContext.popup, Strings.confirmTitle);
        key(-5);
        assertEquals("http://localhost/napthe?user=player1", opened[0]);
        key(-7);
        // -7 leaves the shop for the main screen.
        assertSame(MainScreen.getInstance(), GameContext.currentScreen);
    }

    @Test
    public void theFarmsAmountTopUpIsAskedAndLeftUnpaid() throws Exception {
        AppClient.enterFarm();
        // The coins are read first, so the check holds whatever the farm's balance is.
        int coins = GameMidlet.player.balances[0];
        toCashier();
        key(-5);
        AppClient.waitForScreen("the farm's top-up", TopUpMenu.class);
        key(-5);
        AppClient.answer("50000");
        waitForPopup(GameContext.popup, "Nạp 50000 VNĐ lấy xu?");
        key(-5);
        waitForPopup(GameContext.popup, "chưa được thanh toán");
        key(-5);
        assertEquals(coins, GameMidlet.player.balances[0]);
        key(-7);
        assertSame(MainScreen.getInstance(), GameContext.currentScreen);
    }
}
