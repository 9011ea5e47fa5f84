package app.game;

import static org.junit.Assert.assertEquals;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Đua thú: odds and stake set in its menus, auto bets on; at the race track ("dt") the race's pets
 * come from the server and the loop bets the stake on each pet whose odds reach the setting, once.
 */
public class PetRaceTest {

    @Test
    public void theLoopBetsOnEachPetAtTheOdds() throws Exception {
        final server.GameServer server = AppClient.enterWorld();
        AppClient.menu(new String[] {"Đua thú", "Tỉ lệ", "x7"});
        assertEquals(7, AutoBot.ratio);
        AppClient.menu(new String[] {"Đua thú", "Đặt cược", "500 xu"});
        assertEquals(500, AutoBot.betAmount);
        AppClient.menu(new String[] {"Đua thú", "Bật auto"});
        AppClient.type("dt");
        // "dt" leads to map 7, the race track.
        AppClient.waitForMap(7);
        HeadlessHost.waitFor("a bet on each pet at x7 or more, none on the others, as the client has it", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                int[] odds = AutoJobsState.raceOdds(server);
                int[] bets = AutoJobsState.raceBets(server, "player1");
                for (int i = 0; i < odds.length; ++i) {
                    Pet pet = PetManager.getInstance().pets[i];
                    // For each pet, the server holds 500 where the odds reach 7 and 0 otherwise.
                    // Exactly 500 shows the stake was placed once. The client's pet at index i has
                    // id i + 1 and the server's odds and bet.
                    if (bets[i] != (odds[i] >= 7 ? 500 : 0) || pet == null || pet.id != i + 1 || pet.odds != odds[i] || pet.bet != bets[i]) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
