package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Travel from the world: the area list, a zone by its id, the game rooms (pg) and the pet race (dt). */
public class TravelTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // One login serves every test of the class, so each test starts where the previous one
        // left the player.
        Steps.logIn();
    }

    private static void waitForMap(final int map) throws Exception {
        Steps.waitFor("map " + map, new HeadlessHost.Condition() {
            public boolean holds() {
                return MapManager.mapId == map;
            }
        });
    }

    @Test
    public void areaListTakesThePlayerToTheChosenArea() throws Exception {
        Steps.type("m");
        // the second of the 21 areas: "Khu sinh thái", map 13
        Steps.press(Canvas.KEY_NUM8);
        Steps.press(-5);
        waitForMap(13);
    }

    @Test
    public void zoneByIdIgnoresTextAndJoinsTheTypedId() throws Exception {
        // Auto Troll, "Chuyển Khu ID"
        Steps.menu(10);
        Steps.pick(1);
        int map = MapManager.mapId;
        // Text that is not a number.
        Steps.answer("abc");
        // not a number: nothing is sent, the box stays and the MIDlet goes on
        assertSame(PuaruVN.Game.inputDialog, PuaruVN.Game.activePopup);
        assertEquals(map, MapManager.mapId);
        Steps.answer("17");
        waitForMap(17);
        // A number closes the input box.
        assertEquals(null, PuaruVN.Game.activePopup);
    }

    @Test
    public void pgGoesToTheGameRoomsHall() throws Exception {
        Steps.type("pg");
        waitForMap(21);
    }

    @Test
    public void dtGoesToThePetRaceFromWhereThePlayerWas() throws Exception {
        Steps.type("m9");
        waitForMap(9);
        Steps.type("dt");
        waitForMap(7);
        // The map the player was in before the race is kept for the way back.
        assertEquals(9, GameState.returnMapId);
    }
}
