package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Menu, Sửa nhà, Mua đồ, Ghế: the sofa is carried under the cursor, put down a cell above the
 * player and paid in gold; it stands there, on the server too, and blocks its two cells.
 */
public class HomeBuyTest {

    @Test
    public void sofaBoughtInGoldStandsAtTheCursor() throws Exception {
        TileMapEditor home = HomeSteps.enter();
        World.press(-7);
        World.pick(1);
        World.pick(0);
        World.pick(1);
        World.pick(0);
        World.press(Canvas.KEY_NUM2);
        World.press(-6);
        World.press(Canvas.KEY_NUM8);
        World.press(Canvas.KEY_NUM5);
        assertEquals("Đã mua Sofa", World.message());
        // Index 1, after the table at 0. Template 2 at (5, 9), one cell above the player at (5,
        // 10).
        assertArrayEquals(new int[] {2, 5, 9, 0}, (int[]) HomeSteps.pieces().get(1));
        assertEquals(8, HomeSteps.field(HomeSteps.account(), "gold"));
        assertEquals(2, ((Vector) HomeSteps.field(home, "placedItems")).size());
        // The sofa covers cells 9*10 + 5 = 95 and 96.
        assertEquals(88, GameMap.collision[9 * 10 + 5]);
        assertEquals(88, GameMap.collision[9 * 10 + 6]);
    }
}
