package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Fire selects the next character of the area; the map's menu runs the mod's rows: Sao chép (the
 * "cp" command) copies onto the player's character, Đua thú opens its menu, whose first row
 * switches the auto bets on.
 */
public class ModMenuTest {

    @Test
    public void fireSelectsAndTheMenuRowsRunTheirActions() throws Exception {
        AppClient.enterWorld();
        HeadlessHost.waitFor("Elsa", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa");
            }
        });
        // One fire must reach Elsa, as the assertion below requires.
        HeadlessHost.key(-5);
        HeadlessHost.waitFor("Elsa selected", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The selection is held both in Game.selected and in GameState.targetId, so this
                // waits until they agree.
                return Game.selected != null && GameState.targetId == Game.selected.id;
            }
        });
        assertEquals("Elsa", Game.selected.name);
        AppClient.menu(new String[] {"Sao chép"});
        AppClient.waitForMessage("Copy Elsa");
        // After copying, the selection points back at the player's own character.
        assertSame(GameMidlet.player, GameMidlet.selection);

        AppClient.menu(new String[] {"Đua thú", "Bật auto"});
        HeadlessHost.waitFor("auto bets on", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoBot.autoPetRace;
            }
        });
        // Choosing the row closes every popup, and the map screen takes input again.
        assertTrue(GameContext.activePopup == null);
    }
}
