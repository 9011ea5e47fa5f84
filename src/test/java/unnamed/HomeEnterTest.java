package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * "Nhà" enters the player's own home (the sheet, the map, its furniture and seller), where the
 * player walks; inside, "Nhà" lists the homes and fire enters another's; a world area after it
 * takes the home's map away.
 */
public class HomeEnterTest {

    @Test
    public void ownHomeThenAnothersThenTheWorld() throws Exception {
        final TileMapEditor home = HomeSteps.enter();
        assertEquals(GameMidlet.player.id, HomeSteps.field(home, "ownerId"));
        // 120 tiles, for example 10 columns by 12 rows in the 10-wide grid the other tests index.
        assertEquals(120, GameMap.tiles.length);
        // The player and the home's seller.
        assertEquals(2, GameMap.players.size());
        assertEquals(258, GameMidlet.player.y);
        World.press(Canvas.KEY_NUM2);
        // One step up moves y by 4, from 258 to 254.
        assertEquals(254, GameMidlet.player.y);

        World.menu(new int[] {6});
        HeadlessHost.waitFor("the homes", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance.currentScreen == PlayerListScreen.getInstance();
            }
        });
        assertEquals(3, PlayerListScreen.shownEntries.size());
        // Down once, from the first of the three homes to the second.
        World.press(Canvas.KEY_NUM8);
        World.press(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("Lan's home", 10000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                // Same editor screen, but the owner is no longer the player.
                return PuaruVN.instance.currentScreen == home && !HomeSteps.field(home, "ownerId").equals(Integer.valueOf(GameMidlet.player.id));
            }
        });

        World.menu(new int[] {5});
        World.waitForMap(21);
        // A world map after a home clears both home arrays.
        assertNull(GameMap.tiles);
        assertNull(GameMap.collision);
    }
}
