/*
 * Logs in once, then checks that entries of the shortcut menu (root entry 12) have the server open
 * Elsa's menu and the chest in the choice popup. Two more tests build a five-row Elsa menu locally
 * and check that a pointer drag scrolls it and that a fling already past its end is not thrown
 * further. Private popup fields are read through Steps.field and written by set.
 */
package game;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** NPC Lái buôn's shortcuts: the server opens an NPC's menu by id, and the chest, in the choice popup. */
public class NpcShortcutTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

    /**
     * Returns "title: first label" and closes the dialog, so the next menu or test starts with no
     * popup open.
     */
    private static String shownMenu() throws Exception {
        Steps.waitFor("a server menu", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.popup == ChoiceListPopup.getInstance();
            }
        });
        String title = (String) Steps.field(PuaruVN.Game.popup, "title");
        Vector items = (Vector) Steps.field(PuaruVN.Game.popup, "items");
        PuaruVN.Game.closeDialog();
        return title + ": " + ((MenuItem) items.elementAt(0)).label;
    }

    @Test
    public void elsaAndTheChestOpenFromTheServer() throws Exception {
        // NPC Lái buôn, "NPC Elsa"
        Steps.menu(12);
        Steps.pick(2);
        assertEquals("Elsa: Nhận quà", shownMenu());
        // "Rương đồ"
        Steps.menu(12);
        Steps.pick(3);
        assertEquals("Rương đồ: Áo thun", shownMenu());
    }

    /** Elsa's menu as the server would send it with five rows, two more than the list shows. */
    private static ChoiceListPopup longMenu() throws Exception {
        // Five labels with five false flags make the list taller than its visible rows.
        new GameFlow().showMenu(2000000010, (byte) 0, new String[] {"1", "2", "3", "4", "5"}, "Elsa", "", new boolean[5]);
        return ChoiceListPopup.getInstance();
    }

    private static int field(String name) throws Exception {
        return ((Integer) Steps.field(ChoiceListPopup.getInstance(), name)).intValue();
    }

    @Test
    public void aDragScrollsALongMenu() throws Exception {
        longMenu();
        // x is the list's horizontal middle; y is 10 pixels above the list's bottom, so the press
        // lands inside the list with room to drag up.
        int x = field("left") + field("listLeft") + field("listWidth") / 2;
        int y = field("top") + field("listTop") + field("listHeight") - 10;
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(x, y);
        Thread.sleep(200);
        display.pointerDragged(x, y - 40);
        Thread.sleep(200);
        // Dragging 40 pixels up moves the scroll offset by exactly 40, so the drag maps to
        // scrolling one pixel for one.
        assertEquals(40, field("scrollOffset"));
        display.pointerReleased(x, y - 40);
        Thread.sleep(200);
        PuaruVN.Game.closeDialog();
    }

    @Test
    public void aFlingJustPastTheEndIsNotThrownFurther() throws Exception {
        ChoiceListPopup popup = longMenu();
        // Setting, ticking and checking happen under the view's lock, the same lock GameClient
        // takes to read map objects.
        synchronized (PuaruVN.Game.view) {
            // a fling that has carried the list one pixel past its end
            int past = field("maxScroll") + 1;
            set(popup, "scrollOffset", past);
            set(popup, "flingVelocity", 20);
            popup.tick();
            // One tick with the offset at maxScroll + 1 and velocity 20 must leave the offset
            // unchanged, not move it on by the velocity.
            assertEquals(past, field("scrollOffset"));
        }
        PuaruVN.Game.closeDialog();
    }

    /**
     * getDeclaredField looks only at the runtime class's own fields, so an inherited field would
     * throw NoSuchFieldException.
     */
    private static void set(Object owner, String name, int value) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(owner, value);
    }
}
