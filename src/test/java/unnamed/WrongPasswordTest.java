package unnamed;

import static org.junit.Assert.assertFalse;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * With a wrong password in its settings, main.GameMidlet is refused and shows the server's word.
 */
public class WrongPasswordTest {

    @Test
    public void showsTheRefusal() throws Exception {
        // The settings line is account|password, as in World.enter.
        GameMidletTest.start("player1|wrong");
        HeadlessHost.waitFor("the server's refusal", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // the mod's loop shows its credit text too, before or after
                return PuaruVN.instance != null && PuaruVN.instance.dialog != null && PuaruVN.instance.dialog.startsWith("Sai");
            }
        });
        // The flag and the screen together show the refusal kept the player out of the world.
        assertFalse(ServerConnection.getInstance().loggedIn);
        assertFalse(PuaruVN.instance.currentScreen == MapScreen.getInstance());
    }
}
