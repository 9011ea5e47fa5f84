package app.game;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Bật auto trả lời, then "m58": when the witch says the game starts, the loop joins it; each of her
 * questions gets the answer of /AutoPhuThuy.clazz, or " " when none matches; the server judges them
 * and the right ones are counted in its messages.
 */
public class WitchQuizTest {

    @Test
    public void eachQuestionGetsItsAnswerAndTheRightOnesAreCounted() throws Exception {
        final server.GameServer server = AppClient.enterWorld();
        AppClient.menu(new String[] {"auto trả lời"});
        AppClient.type("m58");
        AppClient.waitForMap(58);
        // Up to 40 s for the server to record all four answers of one round.
        HeadlessHost.waitFor("a round of four questions", 40000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.quizAnswers(server, "player1").size() == 4;
            }
        });
        // The third question matches no answer, so " " is sent. It is the one judged wrong,
        // leaving 3 of 4 right.
        assertEquals(Arrays.asList(new String[] {"5", "Hà Nội", " ", "7"}), AutoJobsState.quizAnswers(server, "player1"));
        assertEquals(3, AutoJobsState.quizRight(server, "player1"));
        AppClient.waitForMessage("Đã trả lời đúng 3 câu phù thủy bóng đêm.");
    }
}
