package unnamed;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import lib.HeadlessHost;
import main.GameMidlet;

/**
 * The home editor's job tests: the player's own home through the root menu's row "Nhà", and what
 * the server keeps of a home or an account.
 */
final class HomeSteps {
    private HomeSteps() {
    }

    /** player1 in the world, then "Nhà": its own home loaded, the player by the door at (5, 10). */
    static TileMapEditor enter() throws Exception {
        World.enter();
        World.menu(new int[] {6});
        waitForHome();
        return TileMapEditor.instance;
    }

    static void waitForHome() throws Exception {
        HeadlessHost.waitFor("the home", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Both are required, because the screen can be current before the home's tiles
                // have arrived.
                return PuaruVN.instance.currentScreen == TileMapEditor.instance && GameMap.tiles != null;
            }
        });
    }

    /** The server's home of the player. */
    static Object home() throws Exception {
        // Homes are keyed by the player id as an Integer.
        return ((Map) field(World.server, "homes")).get(Integer.valueOf(GameMidlet.player.id));
    }

    /** The server's pieces of the player's home: template, x, y, direction. */
    static List pieces() throws Exception {
        return (List) field(home(), "pieces");
    }

    /** The player's account on the server. */
    static Object account() throws Exception {
        return ((Map) field(World.server, "accounts")).get("player1");
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at fields declared by its
        // superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
