package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Fishing without bait (map 14): the server's "phải có mồi" sends the player to map 13, where bait
 * is bought (-24) till "Rương đã đầy", which is not shown; one is hooked (22) and, back in map 14,
 * the cast catches a fish.
 */
public class AutoBaitTest {

    private static int held(String what) throws Exception {
        // The server's accounts and their fields are private and read by reflection.
        Field accounts = World.server.getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        Object account = ((Map) accounts.get(World.server)).get("player1");
        Field field = account.getClass().getDeclaredField(what);
        field.setAccessible(true);
        return field.getInt(account);
    }

    @Test
    public void noBaitFetchesBaitAndComesBackToFish() throws Exception {
        World.enter();
        World.type("m14");
        assertTrue(World.message().indexOf("phải có mồi") != -1);
        World.waitForMap(13);
        HeadlessHost.waitFor("a fish caught back in map 14", 20000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                // Map 13 is passed through first, so this holds only after the return to map 14.
                return GameMap.levelId == 14 && held("fish") == 1;
            }
        });
        // 4900 coins after the bait was bought.
        assertEquals(4900, held("coins"));
        assertFalse(AutoPlayer.running);
        // "Rương đã đầy" must not leave a dialog on screen.
        assertNull(PuaruVN.instance.dialog);
    }
}
