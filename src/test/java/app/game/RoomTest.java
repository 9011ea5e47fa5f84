package app.game;

import static org.junit.Assert.assertEquals;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * The game rooms from the map's menu: the list grouped by the rooms' groups, a move down the list
 * and joining the selected room from the room menu; the player enters it and is back in the world.
 */
public class RoomTest {

    @Test
    public void roomListIsGroupedAndJoiningEntersTheSelectedRoom() throws Exception {
        AppClient.enterWorld();
        openMenu();
        // -2 moves down to the second item, the game rooms.
        HeadlessHost.key(-2);
        HeadlessHost.waitFor("the game rooms' item", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return ItemListMenu.getInstance().selectedIndex == 1;
            }
        });
        // -6 opens the selected item.
        HeadlessHost.key(-6);
        final RoomScreen rooms = (RoomScreen) AppClient.waitForScreen("the room list", RoomScreen.class);
        // the server lists rooms 1 to 9 with groups 0, 1, 2, 0, 1, 2...: room 4 comes right after
        // room 1, under the header of group 0
        HeadlessHost.key(-2);
        // Index 0 is group 0's header and index 1 is room 1, so room 4 sits at index 2.
        HeadlessHost.waitFor("the second room selected", 5000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return selected(rooms) == 2;
            }
        });
        openMenu();
        // The room menu's first row joins the selected room.
        HeadlessHost.key(-6);
        AppClient.waitForScreen("the map screen", MainScreen.class);
        AppClient.waitForMessage("Game 1 - 4: Minh");
        // The joined room is the one selected, not the first listed.
        assertEquals(4, GameMidlet.player.roomId);
    }

    private static void openMenu() throws Exception {
        HeadlessHost.key(-6);
        HeadlessHost.waitFor("the menu", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ItemListMenu.getInstance();
            }
        });
    }

    /**
     * Reads RoomScreen's non-public selectedIndex through reflection.
     */
    private static int selected(RoomScreen rooms) throws Exception {
        java.lang.reflect.Field field = RoomScreen.class.getDeclaredField("selectedIndex");
        field.setAccessible(true);
        return field.getInt(rooms);
    }
}
