package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * Rương đồ: the player's channel (35), then the chest (21), which the server sends as a menu (80)
 * shown in the choice popup, under the status lines; "ta" asks for the food tab (81), shown the
 * same way.
 */
public class ChestTest {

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
        int[][] top = new int[2][w * 45];
        for (int i = 0; i < 2; i++) {
            Image screen = Image.createImage(w, 45);
            screen.getGraphics().fillRect(0, 0, w, 45);
            if (i == 0) {
                AutoLoginHelper.drawInfo(screen.getGraphics());
            } else {
                PuaruVN.instance.paint(screen.getGraphics());
            }
            screen.getRGB(top[i], 0, w, 0, 0, w, 45);
        }
        for (int i = 0; i < top[0].length; i++) {
            assertTrue(top[0][i] != -1 || top[1][i] == -1);
        }
        World.press(-7);
        World.type("ta");
        assertEquals("Thức ăn", shown("title"));
        assertEquals("Ngăn 4", shown("lines"));
    }
}
