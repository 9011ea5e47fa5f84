package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tiện ích, Top Ten, Top Câu Cá: the server's list (90) is shown, one line a player. */
public class TopTenTest {

    @Test
    public void topListIsShown() throws Exception {
        World.enter();
        // Tiện ích is row 0, then Top Ten is row 4 and Top Câu Cá is row 0.
        World.menu(new int[] {0, 4, 0});
        String list = World.message();
        // The list is the assertion's message, so a failure shows what came.
        assertTrue(list, list.startsWith("Top Câu Cá\n1. ") && list.indexOf(". Minh: 0") != -1);
    }
}
