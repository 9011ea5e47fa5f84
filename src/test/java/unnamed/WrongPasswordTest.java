package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * With a wrong password in its settings, main.GameMidlet is refused and shows the server's word.
 */
public class WrongPasswordTest {

    @Test
    public void showsTheRefusal() throws Exception {
        GameMidletTest.start("player1|wrong");
        HeadlessHost.waitFor("the server's refusal", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance != null && PuaruVN.instance.dialog != null;
            }
        });
        assertTrue(PuaruVN.instance.dialog, PuaruVN.instance.dialog.startsWith("Sai"));
        assertFalse(Prefs.getInstance().loggedIn);
        assertFalse(PuaruVN.instance.currentScreen == Score.getInstance());
    }
}
