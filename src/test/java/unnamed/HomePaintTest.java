package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Menu, Sửa nhà, Lát sàn: a tile laid on the player's cell; the server asks its price, "Không"
 * puts the old tile back, "Có" pays and the server keeps it.
 */
public class HomePaintTest {

    @Test
    public void tileRevertedThenPaidAndKept() throws Exception {
        HomeSteps.enter();
        // Row 10, column 5 of a 10-wide grid: index 105.
        final int cell = 10 * 10 + 5;
        lay();
        World.press(Canvas.KEY_NUM8);
        // Down to "Không", then fire: the old tile 0 returns.
        World.press(Canvas.KEY_NUM5);
        assertEquals(0, GameMap.tiles[cell]);

        lay();
        World.press(Canvas.KEY_NUM5);
        assertEquals("Đã lát xong 1 ô", World.message());
        assertEquals(2, ((short[]) HomeSteps.field(HomeSteps.home(), "tiles"))[cell]);
        // 100 xu paid out of 5000 leaves 4900.
        assertEquals(4900, HomeSteps.field(HomeSteps.account(), "coins"));
    }

    /** Sàn hồng (the third tile, 100 xu) on the cursor's cell, then Xong: the price is asked. */
    private static void lay() throws Exception {
        World.press(-7);
        World.pick(1);
        World.pick(1);
        World.press(Canvas.KEY_NUM6);
        World.press(Canvas.KEY_NUM6);
        World.pick(0);
        World.press(-6);
        World.press(Canvas.KEY_NUM5);
        lib.HeadlessHost.waitFor("the price", 10000, new lib.HeadlessHost.Condition() {
            public boolean holds() {
                return "Lát 1 ô: 100 xu, 0 lượng?".equals(PuaruVN.instance.dialog);
            }
        });
    }
}
