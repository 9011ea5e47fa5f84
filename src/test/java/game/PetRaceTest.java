package game;

import static org.junit.Assert.assertEquals;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Đua thú: odds and stake set in its menus, auto bet on; at the race track ("dt") the loop bets
 * the stake on each pet whose odds reach the setting, once, and the server takes the bets.
 */
public class PetRaceTest {

    /** The root menu's last row, "Đua thú". */
    private static final int RACE = 19;

    @Test
    public void theLoopBetsOnEachPetAtTheOdds() throws Exception {
        AutoJobs.enterWorld();
        // Tỉ lệ, "Từ x7 trở lên"
        AutoJobs.menu(new int[] {RACE, 1, 5});
        assertEquals(7, AutoSupport.multiplier);
        // Đặt cược, "500 xu"
        AutoJobs.menu(new int[] {RACE, 2, 1});
        assertEquals(500, AutoSupport.betAmount);
        // "Bật auto"
        AutoJobs.menu(new int[] {RACE, 0});
        // Switching auto on shows a message, and it must be closed before typing.
        AutoJobs.closeMessage();
        AutoJobs.type("dt");
        // "dt" goes to map 7, the race track, where the loop places its bets.
        AutoJobs.waitForMap(7);
        HeadlessHost.waitFor("a bet on each pet at x7 or more, and none on the others", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                int[] odds = AutoJobsState.raceOdds(AutoJobs.server);
                int[] bets = AutoJobsState.raceBets(AutoJobs.server, "player1");
                for (int i = 0; i < odds.length; ++i) {
                    // Every pet at x7 or more holds 500, and the others hold 0. A second bet on
                    // one pet would show 1000, so this also checks each bet is placed only once.
                    if (bets[i] != (odds[i] >= 7 ? 500 : 0)) {
                        return false;
                    }
                }
                return true;
            }
        });
        // the server's race reached the client: its bets are the server's
        HeadlessHost.waitFor("the race with the bets", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                int[] bets = AutoJobsState.raceBets(AutoJobs.server, "player1");
                for (int i = 0; i < bets.length; ++i) {
                    // Slot i holds pet i + 1, so slot 0 is pet 1, and each slot's bet must equal
                    // the server's.
                    RacePet pet = PetRace.getInstance().pets[i];
                    if (pet == null || pet.id != i + 1 || pet.bet != bets[i]) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
