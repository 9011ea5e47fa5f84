package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * On the map, a typed character opens the chat input bar; fire says its text in the area. A second
 * message within 2 s stays in the bar until the 2 s have passed.
 */
public class InputBarTest {

    @Test
    public void typedTextIsSaidInTheAreaOncePerTwoSeconds() throws Exception {
        AppClient.enterWorld();
        HeadlessHost.key('h');
        HeadlessHost.key('i');
        waitForText("hi");
        HeadlessHost.key(-5);
        AppClient.waitForMessage("Minh: hi");
        // The 2 s limit on the next message counts from this moment.
        long said = System.currentTimeMillis();

        HeadlessHost.key('x');
        waitForText("x");
        HeadlessHost.key(-5);
        Thread.sleep(300);
        // The bar is still submitted and still holds "x", because this fire came within 2 s of the
        // first message.
        assertTrue(InputScreen.submitted);
        assertEquals("x", InputScreen.getInstance().inputField.getText());
        // Sleeps until 2.1 s after the first message; if 600 ms have passed, it sleeps 1500 ms.
        // The max keeps the sleep from going negative.
        Thread.sleep(Math.max(0, 2100 - (System.currentTimeMillis() - said)));
        HeadlessHost.key(-5);
        AppClient.waitForMessage("Minh: x");
    }

    private static void waitForText(final String text) throws Exception {
        HeadlessHost.waitFor("the bar's text " + text, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return InputScreen.submitted && text.equals(InputScreen.getInstance().inputField.getText());
            }
        });
    }
}
