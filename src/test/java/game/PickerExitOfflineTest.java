package game;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Thoát at the game picker with no connection open ends the MIDlet at once: no server is asked.
 */
public class PickerExitOfflineTest {

    @Test
    public void exitEndsTheMidletAtOnce() throws Exception {
        // Nothing listens on a free port, so no connection can be open.
        GameClient.start(GameClient.freePort());
        HeadlessHost.key(-7);
        // The short 2 s wait holds only because Thoát asks no server first.
        HeadlessHost.waitFor("the MIDlet ended", 2000, new HeadlessHost.Condition() {
            public boolean holds() {
                return !(MIDletBridge.getCurrentMIDlet() instanceof game.main.GameMidlet);
            }
        });
    }
}
