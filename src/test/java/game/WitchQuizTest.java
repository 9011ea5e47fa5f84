package game;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Bật auto trả lời, then map 58: when the witch says the game starts, the loop joins it; each of
 * her questions gets the answer of /AutoPhuThuy.clazz, or " " when none matches, sent to the
 * server, which judges it; the right ones are counted.
 */
public class WitchQuizTest {

    @Test
    public void eachQuestionGetsItsAnswerAndTheRightOnesAreCounted() throws Exception {
        AutoJobs.enterWorld();
        // "Bật auto trả lời"
        AutoJobs.menu(new int[] {13});
        AutoJobs.closeMessage();
        AutoJobs.type("m58");
        AutoJobs.waitForMap(58);
        // The server judges every answer, so four judged answers means the whole round was played.
        HeadlessHost.waitFor("a round of four questions", 30000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.quizAnswers(AutoJobs.server, "player1").size() == 4;
            }
        });
        // The third question matches no answer, so " " was sent.
        assertEquals(Arrays.asList(new String[] {"5", "Hà Nội", " ", "7"}), AutoJobsState.quizAnswers(AutoJobs.server, "player1"));
        assertEquals(3, AutoJobsState.quizRight(AutoJobs.server, "player1"));
        // The client's count arrives after the server has judged, hence the separate wait.
        HeadlessHost.waitFor("three right answers counted", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoSupport.answerCount == 3;
            }
        });
    }
}
