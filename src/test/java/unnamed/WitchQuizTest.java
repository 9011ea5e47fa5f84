package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import lib.HeadlessHost;

import org.junit.Test;

import server.AutoJobsState;

/**
 * Bật auto trả lời, then map 58: the witch's start line (3) has the loop join her round (28);
 * each of her questions gets the answer of /AutoPhuThuy.clazz, or " ", and each right one that
 * the server tells (-26) is counted.
 */
public class WitchQuizTest {

    @Test
    public void eachQuestionGetsItsAnswerAndTheRightOnesAreCounted() throws Exception {
        World.enter();
        // Row 2 of the root menu is Bật auto trả lời; its message is closed next.
        World.menu(new int[] {2});
        World.message();
        // The chat line m58 takes the player to map 58.
        World.type("m58");
        World.waitForMap(58);
        HeadlessHost.waitFor("a round of four questions", 40000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AutoJobsState.quizAnswers(World.server, "player1").size() == 4;
            }
        });
        // The third question has no answer in the class, so the loop sends a single space.
        assertEquals(Arrays.asList(new String[] {"5", "Hà Nội", " ", "7"}), AutoJobsState.quizAnswers(World.server, "player1"));
        HeadlessHost.waitFor("three right answers counted", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Of the four answers sent, three are right.
                return AutoBot.replyCount == 3;
            }
        });
    }
}
