package unnamed;

import static org.junit.Assert.assertEquals;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Đua thú: odds from x5, stakes of 100 xu, auto on; "dt" takes the player to the race track (31),
 * whose race (61) fills PetRace, and the loop bets (30) on each pet of odds 5 or more, which the
 * server takes and sends back in the race.
 */
public class RaceBetTest {

    @Test
    public void theLoopBetsOnTheOddsChosen() throws Exception {
        World.enter();
        // Đua thú, "Tỉ lệ", "Từ x5 trở lên"; "Đặt cược", "100 xu"; "Bật auto"
        World.menu(new int[] {1, 1, 3});
        World.menu(new int[] {1, 2, 0});
        World.menu(new int[] {1, 0});
        World.message();
        World.type("dt");
        World.waitForMap(7);
        HeadlessHost.waitFor("100 xu on each pet of odds 5 or more, none on the others", 20000, new HeadlessHost.Condition() {
            public boolean holds() {
                int[] odds = AutoJobsState.raceOdds(World.server);
                int[] bets = AutoJobsState.raceBets(World.server, "player1");
                for (int i = 0; i < 6; i++) {
                    // 100 xu on a pet of odds 5 or more and none otherwise: odds 5 gives 100, odds
                    // 4 gives 0.
                    if (bets[i] != (odds[i] >= 5 ? 100 : 0)) {
                        return false;
                    }
                }
                return true;
            }
        });
        int[] bets = AutoJobsState.raceBets(World.server, "player1");
        for (int i = 0; i < 6; i++) {
            // The server's bets are indexed by pet id minus 1, because ids start at 1 and PetRace
            // may hold the pets in any order.
            assertEquals(bets[PetRace.getInstance().pets[i].id - 1], PetRace.getInstance().pets[i].bet);
        }
    }
}
