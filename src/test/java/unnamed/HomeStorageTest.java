package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Menu, Kho: the bag and the storage; Di chuyển takes the chosen entry across, both ways, and the
 * server keeps it, a move from an empty tab is refused and ends the wait; the right soft key goes
 * back to the home.
 */
public class HomeStorageTest {

    @Test
    public void bagToStorageAndBack() throws Exception {
        TileMapEditor home = HomeSteps.enter();
        World.press(-7);
        World.pick(0);
        // Each list is in the server's order: the storage first, then the bag.
        moved("Áo thun moved", Arrays.asList("Gối ôm", "Áo thun"), Arrays.asList("Quần jean", "Mũ len"));
        World.press(Canvas.KEY_NUM6);
        // Right to the storage tab, then down to its second entry, Áo thun.
        World.press(Canvas.KEY_NUM8);
        moved("Áo thun back", Arrays.asList("Gối ôm"), Arrays.asList("Quần jean", "Mũ len", "Áo thun"));
        // The client's storage tab holds only Gối ôm after the move back.
        assertEquals(1, TabListScreen.getInstance().tabItems[1].size());
        // Gối ôm to the bag, then a move from the emptied storage: refused, the loading mark off
        moved("Gối ôm moved", Arrays.asList(), Arrays.asList("Quần jean", "Mũ len", "Áo thun", "Gối ôm"));
        World.press(-6);
        assertEquals("Không có vật phẩm này", World.message());
        // The refusal must clear the loading mark, otherwise the screen would keep waiting.
        assertEquals(Boolean.FALSE, HomeSteps.field(PuaruVN.instance, "loading"));
        World.press(-7);
        assertSame(home, PuaruVN.instance.currentScreen);
    }

    /** Di chuyển, then the server's storage and bag as given. */
    private static void moved(String what, final Object storage, final Object bag) throws Exception {
        HeadlessHost.waitFor("the storage", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.currentScreen == TabListScreen.getInstance();
            }
        });
        World.press(-6);
        HeadlessHost.waitFor(what, 10000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                // List.equals compares in order, so the entries' order must match as well as their
                // content.
                return storage.equals(HomeSteps.field(HomeSteps.home(), "storage"))
                        && bag.equals(HomeSteps.field(HomeSteps.account(), "chest"));
            }
        });
    }
}
