package game;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** NPC Lái buôn's shortcuts: the server opens an NPC's menu by id, and the chest, in the choice popup. */
public class NpcShortcutTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Steps.logIn();
    }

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
}
