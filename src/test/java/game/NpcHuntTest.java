package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * NPC Event, Săn NPC: set in Cài Đặt Săn (santa, fast attack, areas 0 to 4 of the current map),
 * then on: the loop walks map 11's areas until santa's, tells the user, and attacks it until the
 * server's santa is down.
 */
public class NpcHuntTest {

    @Test
    public void theLoopFindsTheNpcAndAttacksIt() throws Exception {
        AutoJobs.enterWorld();
        AutoJobs.type("m11");
        AutoJobs.waitForMap(11);
        // NPC Event, Săn NPC, Cài Đặt Săn
        AutoJobs.menu(new int[] {11, 0, 1});
        Form form = AutoJobs.form("Auto Săn NPC Event");
        // a cleared area field saves nothing and keeps the form up
        ((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        ((TextField) form.get(3)).setString("");
        AutoJobs.command("Lưu");
        // Nothing was saved: the attack stays off and the form is still the current screen.
        assertFalse(AutoSupport.attackNpc);
        assertSame(form, HeadlessHost.current());
        ((TextField) form.get(0)).setString("santa");
        ((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        ((TextField) form.get(2)).setString("500");
        ((TextField) form.get(3)).setString("0");
        ((TextField) form.get(4)).setString("4");
        ((ChoiceGroup) form.get(5)).setSelectedIndex(1, true);
        AutoJobs.command("Lưu");
        // Only the second Lưu, with every field filled, stores the settings.
        assertTrue(AutoSupport.attackNpc);
        assertEquals(1, AutoSupport.interactDelay);
        assertEquals(4, AutoSupport.endArea);
        // Entry 1 of the last choice is the current-map scope, which keeps the hunt in map 11.
        assertEquals(1, AutoSupport.huntScope);
        // NPC Event, Săn NPC, "Bật Săn NPC"
        AutoJobs.menu(new int[] {11, 0, 0});
        assertTrue(AutoSupport.npcScanEnabled);
        // The 15 s cover walking from the current area through to santa's.
        HeadlessHost.waitFor("the notice in santa's area", 15000, new HeadlessHost.Condition() {
            public boolean holds() throws Exception {
                return "Đã tìm thấy NPC trong khu vực hiện tại.".equals(AutoJobs.message());
            }
        });
        // Santa stands in area 2, inside the 0 to 4 range set above.
        assertEquals(2, MapManager.areaId);
        HeadlessHost.waitFor("santa down", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // This is the server's own count of santas player1 has defeated, and it must be
                // exactly one.
                return AutoJobsState.defeated(AutoJobs.server, "player1") == 1;
            }
        });
        // The scope held: the hunt never left map 11.
        assertEquals(11, MapManager.mapId);
    }
}
