/*
 * Checks the trader NPC's two menus as the server fills them, then the list popup's drag scrolling
 * and the brake on a fling past its end. Each menu check waits for the shared ListPopup to become
 * the active popup. It reads the popup's private title, first hint line and first item label by
 * reflection, joins them into one string, and closes the popup with the right soft key. The scroll
 * check reopens that popup with eight blank items, drags it with the display's pointer events, and
 * then runs one animation step on fields set by hand.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import java.lang.reflect.Field;
import java.util.Vector;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** NPC Lái buôn: Elsa's menu and the chest of the player's channel, as the server sends them. */
public class NpcTraderTest {

    /**
     * Polls for up to five seconds; the reads below assume the popup's lines array and items
     * vector are each non-empty, or they throw.
     */
    private static String shownMenu() throws Exception {
        HeadlessHost.waitFor("a server menu", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ListPopup.getInstance();
            }
        });
        String title = (String) field("title");
        String hint = ((String[]) field("lines"))[0];
        String first = ((MenuItem) ((Vector) field("items")).elementAt(0)).label;
        // the right soft key closes it
        HeadlessHost.key(-7);
        Thread.sleep(150);
        return title + " (" + hint + "): " + first;
    }

    /**
     * Reads a private field of the ListPopup singleton by reflection; value and set look fields up
     * the same way, so a renamed field fails each caller with NoSuchFieldException.
     */
    private static Object field(String name) throws Exception {
        Field field = ListPopup.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(ListPopup.getInstance());
    }

    private static int value(String name) throws Exception {
        return ((Integer) field(name)).intValue();
    }

    private static void set(String name, int value) throws Exception {
        Field field = ListPopup.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(ListPopup.getInstance(), value);
    }

    @Test
    public void elsaAndTheChestOpenFromTheServer() throws Exception {
        AppClient.enterWorld();
        AppClient.menu(new String[] {"NPC Lái buôn", "NPC Elsa"});
        assertEquals("Elsa (Xin chào Minh!): Nhận quà", shownMenu());
        ParkService.getInstance().sendAction(0, 3);
        HeadlessHost.waitFor("area 3", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Game.channelId == 3;
            }
        });
        AppClient.menu(new String[] {"NPC Lái buôn", "Rương đồ"});
        assertEquals("Rương đồ (Kênh 3: 3 món): Áo thun", shownMenu());

        // a list longer than its box follows the finger, and a fling just past its end slows there
        Vector items = new Vector();
        for (int i = 0; i < 8; ++i) {
            items.addElement(new MenuItem("Món " + i, (Action) null));
        }
        synchronized (GameContext.canvas) {
            // Opens while holding the canvas's monitor, the same lock the fling step below takes,
            // and passes the popup's current itemType so only the list changes.
            ListPopup.getInstance().open(items, value("itemType"), "Rương đồ", "8 món", new boolean[8]);
        }
        // A point 20 pixels in from the list's left edge and 80 down from its top; six drags 10
        // pixels apart move the finger up 60 pixels in all, and the release lands on the last
        // drag's point.
        int x = value("left") + value("listX") + 20;
        int y = value("top") + value("listY") + 80;
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(x, y);
        for (int i = 1; i <= 6; ++i) {
            Thread.sleep(100);
            display.pointerDragged(x, y - 10 * i);
        }
        Thread.sleep(200);
        assertTrue("the list scrolled by the drag", value("targetScroll") > 0);
        display.pointerReleased(x, y - 60);
        Thread.sleep(200);
        synchronized (GameContext.canvas) {
            int max = value("maxScroll");
            set("scrollOffset", max + 1);
            set("velocity", 100);
            ListPopup.getInstance().animate();
            assertTrue("a fling just past the end is slowed there", value("scrollOffset") < max + value("listHeight") / 2);
        }
    }
}
