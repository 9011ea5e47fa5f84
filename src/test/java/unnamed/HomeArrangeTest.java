package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Menu, Sửa nhà, Sắp xếp: the cursor goes to the table, Tùy chọn moves it a cell up, turns it,
 * and puts it away into the storage.
 */
public class HomeArrangeTest {

    @Test
    public void tableMovedTurnedAndPutAway() throws Exception {
        TileMapEditor home = HomeSteps.enter();
        // From (5, 10): one column right to 6, then 5 rows up to the table at row 5. The pick
        // moves it, and the step up with the left soft key puts it down at row 4.
        toTable(5);
        World.pick(0);
        World.press(Canvas.KEY_NUM2);
        World.press(-6);
        // Template 1 at column 6, row 4, direction 0.
        assertArrayEquals(new int[] {1, 6, 4, 0}, (int[]) HomeSteps.pieces().get(0));

        // Six rows up now, because the table sits at row 4 = 10 - 6.
        toTable(6);
        World.pick(1);
        HeadlessHost.waitFor("the table turned", 5000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return ((int[]) HomeSteps.pieces().get(0))[3] == 2;
            }
        });
        World.press(-6);
        World.pick(2);
        World.press(Canvas.KEY_NUM5);
        assertEquals("Bàn tròn đã vào kho", World.message());
        assertEquals(0, HomeSteps.pieces().size());
        assertTrue(((List) HomeSteps.field(HomeSteps.home(), "storage")).contains("Bàn tròn"));
        assertEquals(0, ((Vector) HomeSteps.field(home, "placedItems")).size());
        // Cell index is row times 10 plus column: 4*10 + 6 = 46.
        assertEquals(80, GameMap.collision[4 * 10 + 6]);
    }

    /** Sắp xếp, the cursor from the player's cell (5, 10) up that many rows of column 6, Tùy chọn. */
    private static void toTable(int up) throws Exception {
        World.press(-7);
        World.pick(1);
        World.pick(2);
        World.press(Canvas.KEY_NUM6);
        for (int i = 0; i < up; i++) {
            World.press(Canvas.KEY_NUM2);
        }
        World.press(-6);
    }
}
