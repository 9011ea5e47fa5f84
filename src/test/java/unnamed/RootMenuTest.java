package unnamed;

import org.junit.Test;

/**
 * The root menu from the world's left soft key: its last row, "Phòng game", goes to the game
 * rooms' hall, map 21, as the server's -29 11 asks.
 */
public class RootMenuTest {

    @Test
    public void phongGameGoesToTheHall() throws Exception {
        World.enter();
        // Rows count from 0; row 5 is the last one, Phòng game.
        World.menu(new int[] {5});
        World.waitForMap(21);
    }
}
