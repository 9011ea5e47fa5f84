package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Rương đồ: the player's channel (35), then the chest (21), which the server sends as a menu (80)
 * shown in the choice popup, under the status lines; "ta" asks for the food tab (81), shown the
 * same way, on its first row. A popup of five rows scrolls with a drag up inside its list.
 */
public class ChestTest {

    /**
     * Waits until the choice popup is the active popup, then reads its private field by name. A
     * String[] field yields its first row and a String field yields itself, so "title" and "lines"
     * can share one call.
     */
    private static String shown(String name) throws Exception {
        HeadlessHost.waitFor("a server menu", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.activePopup == ChoicePopup.getInstance();
            }
        });
        Field field = ChoicePopup.class.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(ChoicePopup.getInstance());
        return value instanceof String[] ? ((String[]) value)[0] : (String) value;
    }

    @Test
    public void chestAndFoodTabOpenAsServerMenus() throws Exception {
        World.enter();
        World.menu(new int[] {4});
        assertEquals("Rương đồ", shown("title"));
        assertEquals("Kênh " + GameMidlet.player.id + ": 3 món", shown("lines"));
        // the status lines drawn alone at the screen's origin stand the same over the popup
        int w = PuaruVN.instance.screenWidth;
        // Two w by 45 pixel buffers: [0] for the status lines drawn alone, [1] for the whole
        // screen painted with the popup.
        int[][] top = new int[2][w * 45];
        for (int i = 0; i < 2; i++) {
            Image screen = Image.createImage(w, 45);
            // Filled in the default colour first, so only pixels actually drawn white read as -1.
            screen.getGraphics().fillRect(0, 0, w, 45);
            if (i == 0) {
                AutoLoginHelper.drawInfo(screen.getGraphics());
            } else {
                PuaruVN.instance.paint(screen.getGraphics());
            }
            screen.getRGB(top[i], 0, w, 0, 0, w, 45);
        }
        for (int i = 0; i < top[0].length; i++) {
            // -1 is opaque white, 0xFFFFFFFF. Every white pixel of the status lines alone must be
            // white in the full paint too, so the popup never covers them.
            assertTrue(top[0][i] != -1 || top[1][i] == -1);
        }
        // the chest's third row, then the tab of two
        World.press(Canvas.KEY_NUM8);
        World.press(Canvas.KEY_NUM8);
        World.press(-7);
        World.type("ta");
        assertEquals("Thức ăn", shown("title"));
        assertEquals("Ngăn 4", shown("lines"));
        World.press(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the tab's first row taken", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.activePopup == null;
            }
        });

        // Five rows, each answering with its own index, make a popup tall enough to scroll.
        Vector rows = new Vector();
        for (int i = 0; i < 5; i++) {
            rows.addElement(new MenuItem("Hàng " + i, new ChoiceAnswerAction(0, 0, i)));
        }
        ChoicePopup.getInstance().open(rows, 0, "", "", new boolean[5]);
        // the middle of the list: the popup (200x190) centred, its list at (68, 70), 120x110
        int s = ScreenMetrics.scale;
        // The popup is 200 wide, so its left edge is at width/2 - 100s. The list's middle is at 68
        // + 60 = 128, so x = width/2 + (128 - 100)s = width/2 + 28s.
        int x = PuaruVN.game.screenWidth / 2 + 28 * s;
        // Top = (height - 190s)/2. The list's middle is 70 + 110/2 = 125 below the top.
        int y = (PuaruVN.game.screenHeight - 190 * s) / 2 + 125 * s;
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(x, y);
        // Four drags of 10s each, 100 ms apart, so the list moves 40s upward in all.
        for (int i = 1; i <= 4; i++) {
            Thread.sleep(100);
            display.pointerDragged(x, y - 10 * i * s);
        }
        Thread.sleep(300);
        Field target = ChoicePopup.class.getDeclaredField("scrollTarget");
        target.setAccessible(true);
        // Checked before the release: a positive scrollTarget means the drag up scrolled the list.
        assertTrue(target.getInt(ChoicePopup.getInstance()) > 0);
        display.pointerReleased(x, y - 40 * s);
    }
}
