/*
 * Asks Auto cho for 11 repetitions, which must be refused with a message, then for 3. The second
 * request must be confirmed and must give exactly three "Minh: cho" lines in chat within 5 s.
 */
package app.game;

import lib.HeadlessHost;

import org.junit.Test;

/** Auto cho: says "cho" the number of times asked, ten at most. */
public class GiveTimesTest {

    @Test
    public void saysChoTheTimesAskedButNotMoreThanTen() throws Exception {
        AppClient.enterWorld();
        AppClient.menu(new String[] {"Auto cho"});
        AppClient.answer("11");
        AppClient.waitForMessage("Cho nhiều thế!");
        AppClient.menu(new String[] {"Auto cho"});
        AppClient.answer("3");
        AppClient.waitForMessage("Đã cho 3 lần!");
        HeadlessHost.waitFor("cho said three times", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.messages("Minh: cho") == 3;
            }
        });
    }
}
