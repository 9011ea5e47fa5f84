package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

import server.AutoJobsState;

/**
 * The world's chat line (#): a mod command runs and is not said, other text is said. "m" lists
 * the maps from 0, "pg" goes to the game rooms' hall (the server's -29 11), "vk" comes back to the place left,
 * "sp 40" sets the game's speed.
 */
public class ChatCommandTest {

    @Test
    public void commandsRunUnsaidOtherTextIsSaid() throws Exception {
        World.enter();
        World.type("m");
        // up from the first row to the last, which the list, taller than the screen, keeps on it
        World.press(Canvas.KEY_NUM2);
        // The panel's bottom edge, y plus height, must not pass the screen's height.
        assertTrue(MenuPanel.getInstance().y + MenuPanel.getInstance().height <= PuaruVN.instance.screenHeight);
        // down from the last row to the sixth: "Số 5"
        World.pick(6);
        World.waitForMap(5);
        World.press(Canvas.KEY_NUM6);
        // Taken after the step right, so "vk" must bring back this exact place, not the map's
        // entry point.
        final int x = GameMidlet.player.x;
        World.type("pg");
        World.waitForMap(21);
        // These two steps move the player inside the hall. An unchanged x after "vk" then shows
        // the place left was restored, not the current one.
        World.press(Canvas.KEY_NUM4);
        World.press(Canvas.KEY_NUM4);
        World.type("vk");
        World.waitForMap(5);
        assertEquals(x, GameMidlet.player.x);
        World.type("xin chao");
        final int id = GameMidlet.player.id;
        HeadlessHost.waitFor("the line said", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Exactly one said line. Had "m", "pg" or "vk" been said, the count would pass 1
                // and the wait would time out.
                return AutoJobsState.said(id).size() == 1;
            }
        });
        assertEquals("xin chao", AutoJobsState.said(id).get(0));
        // a space between the command and its number
        World.type("sp 40");
        // Read straight after typing, so the speed must already be set when World.type returns.
        assertEquals(40, FrameTimer.delay);
    }
}
