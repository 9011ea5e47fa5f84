package app.game;

import static org.junit.Assert.assertEquals;

import app.game.PuaruVN.GameContext;

import java.lang.reflect.Field;
import java.util.Vector;

import lib.HeadlessHost;

import org.junit.Test;

/** NPC Lái buôn: Elsa's menu and the chest of the player's channel, as the server sends them. */
public class NpcTraderTest {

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

    private static Object field(String name) throws Exception {
        Field field = ListPopup.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(ListPopup.getInstance());
    }

    @Test
    public void elsaAndTheChestOpenFromTheServer() throws Exception {
        AppClient.enterWorld();
        AppClient.menu(new String[] {"NPC Lái buôn", "NPC Elsa"});
        assertEquals("Elsa (Xin chào Minh!): Nhận quà", shownMenu());
        Clipboard.getInstance().sendAction(0, 3);
        HeadlessHost.waitFor("area 3", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Game.channelId == 3;
            }
        });
        AppClient.menu(new String[] {"NPC Lái buôn", "Rương đồ"});
        assertEquals("Rương đồ (Kênh 3: 3 món): Áo thun", shownMenu());
    }
}
