/*
 * Waits for Elsa to appear in the area and presses fire until she is Game.selected. It then
 * switches Auto kiss on and expects two "Minh: (hôn Elsa)" lines within 8 s. Finally it switches
 * Auto kiss off and checks that AutoLoop.running is false.
 */
package app.game;

import static org.junit.Assert.assertFalse;

import lib.HeadlessHost;

import org.junit.Test;

/** Auto kiss: while on, the selected character is kissed every 5 s, which the area sees. */
public class KissLoopTest {

    @Test
    public void kissesTheSelectedCharacterUntilSwitchedOff() throws Exception {
        AppClient.enterWorld();
        HeadlessHost.waitFor("Elsa", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa");
            }
        });
        // Each fire press selects the next character, so presses repeat 150 ms apart until Elsa is
        // the selection.
        while (Game.selected == null || !"Elsa".equals(Game.selected.name)) {
            HeadlessHost.key(-5);
            Thread.sleep(150);
        }
        AppClient.menu(new String[] {"Auto kiss", "Bật"});
        AppClient.waitForMessage("Đã khởi động Auto Kiss");
        HeadlessHost.waitFor("two kisses", 8000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.messages("Minh: (hôn Elsa)") == 2;
            }
        });
        AppClient.menu(new String[] {"Auto kiss", "Tắt"});
        AppClient.waitForMessage("Auto Kiss đã dừng lại");
        assertFalse(AutoLoop.running);
    }
}
