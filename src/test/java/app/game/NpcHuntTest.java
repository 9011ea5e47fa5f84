/*
 * Runs the NPC hunt in map 11 against a test server. The first save of Cài Đặt Săn, with an empty
 * number, must change nothing. The second save, with full values, sets AutoBot's attack, delay and
 * zone mode. Switching the hunt on must find santa in channel 2 and defeat it once. After the
 * server restarts on the same port, the client must pass through the game picker and log in to a
 * map from the hunt's list.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import server.AutoJobsState;

/**
 * NPC Event, Săn NPC: set in Cài Đặt Săn (santa, fast attack, areas 0 to 4 of the current map),
 * then on: the loop walks map 11's areas to santa's, tells the user and attacks until the server's
 * santa is down. When the connection drops (the server restarts), the loop logs in again.
 */
public class NpcHuntTest {

    @Test
    public void theLoopFindsTheNpcAttacksItAndLogsInAgain() throws Exception {
        final server.GameServer server = AppClient.enterWorld();
        AppClient.type("m11");
        AppClient.waitForMap(11);
        AppClient.menu(new String[] {"NPC Event", "Săn NPC", "Cài Đặt Săn"});
        HeadlessHost.waitFor("the hunt's form", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() instanceof Form;
            }
        });
        Form form = (Form) HeadlessHost.current();
        // an empty number saves nothing and goes back to the game
        ((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        ((TextField) form.get(2)).setString("");
        AppClient.command("Lưu");
        AppClient.waitForCanvas();
        // autoAttack stays false, so the first save was discarded even though the fast-attack
        // choice was set.
        assertFalse(AutoBot.autoAttack);
        AppClient.menu(new String[] {"NPC Event", "Săn NPC", "Cài Đặt Săn"});
        // The second time, the form is fetched by its title instead of by waiting for any Form.
        form = AppClient.form("Auto Săn NPC Event");
        ((TextField) form.get(0)).setString("santa");
        ((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        ((TextField) form.get(2)).setString("500");
        ((TextField) form.get(3)).setString("0");
        ((TextField) form.get(4)).setString("4");
        ((ChoiceGroup) form.get(5)).setSelectedIndex(1, true);
        // Lưu is fired straight through the emulator's display access, found by label among the
        // current screen's commands, instead of through AppClient.command.
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); ++i) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals("Lưu")) {
                display.commandAction(command, form);
            }
        }
        HeadlessHost.waitFor("back on the canvas", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return HeadlessHost.current() == GameContext.canvas;
            }
        });
        assertTrue(AutoBot.autoAttack);
        // The delay is 1 even though 500 was typed in the third field, and the zone mode matches
        // the last choice.
        assertEquals(1L, AutoBot.attackDelay);
        assertEquals(1, AutoBot.zoneSwitchMode);

        AppClient.menu(new String[] {"NPC Event", "Săn NPC", "Bật Săn NPC"});
        AppClient.waitForMessage("Đã tìm thấy NPC trong khu vực hiện tại.");
        // The loop must be in channel 2 when it reports finding the NPC.
        assertEquals(2, Game.channelId);
        HeadlessHost.waitFor("santa down", 15000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.defeated(server, "player1") == 1;
            }
        });

        // Stopping the server drops the connection. A new server on the same port lets the client
        // log in again on its own, first passing through the game picker.
        server.stop();
        new server.GameServer(server.getPort()).start();
        AppClient.waitForScreen("the game picker", GameGridScreen.class);
        HeadlessHost.waitFor("logged in again, in a map of the hunt's list", 30000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Spaces pad both the list and the map number, so indexOf matches whole numbers
                // only. For example, map 1 does not match inside " 11 ", while map 11 gives " 11 "
                // and is found.
                return ServerConnection.getInstance().ready && GameContext.currentScreen == MainScreen.instance
                    && " 1 15 2 3 5 7 8 9 11 12 13 14 ".indexOf(" " + GameState.currentScreen + " ") != -1;
            }
        });
    }
}
