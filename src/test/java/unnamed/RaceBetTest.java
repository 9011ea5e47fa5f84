package unnamed;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;
import server.GameServer;

/**
 * "dt" takes the player to the race track (31), whose race (61) fills PetRace; a bet (30) is
 * taken by the server and comes back in the race.
 */
public class RaceBetTest {

    @Test
    public void theServerTakesTheBet() throws Exception {
        final GameServer server = GameMidletTest.start("player1|secret1");
        HeadlessHost.waitFor("the map screen", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance != null && PuaruVN.instance.currentScreen == Score.getInstance();
            }
        });
        new PgDtShortcut(2).execute();
        HeadlessHost.waitFor("the race track and its race", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Timing.levelId == 7 && PetRace.getInstance().pets[5] != null;
            }
        });
        Effects.getInstance().placeBet(3, 100);
        HeadlessHost.waitFor("the bet on pet 3, at the server and back in the race", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.raceBets(server, "player1")[2] == 100 && PetRace.getInstance().pets[2].bet == 100;
            }
        });
    }
}
