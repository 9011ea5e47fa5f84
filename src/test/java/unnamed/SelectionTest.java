package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Fire selects the next character of the area, the player aside; Tiện ích, Xem Thông Tin shows
 * its id.
 */
public class SelectionTest {

    @Test
    public void fireSelectsElsaAndInfoShowsHerId() throws Exception {
        World.enter();
        MapObject elsa = GameMap.findActor(2000000010);
        World.press(Canvas.KEY_NUM5);
        assertSame(elsa, MapScreen.selectedAvatar);
        // Elsa is the only other one here
        World.press(Canvas.KEY_NUM5);
        assertSame(elsa, MapScreen.selectedAvatar);
        // Row 0 of the root menu is Tiện ích, and its row 5 is Xem Thông Tin.
        World.menu(new int[] {0, 5});
        // The leading space is part of the shown text and must match exactly.
        assertEquals(" ID : 2000000010", World.message());
    }
}
