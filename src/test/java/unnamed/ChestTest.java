package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * Rương đồ: the player's channel (35), then the chest (21), which the server sends as a menu (80)
 * shown in the choice popup; "ta" asks for the food tab (81), shown the same way.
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
        World.press(-7);
        World.type("ta");
        assertEquals("Thức ăn", shown("title"));
        assertEquals("Ngăn 4", shown("lines"));
    }
}
