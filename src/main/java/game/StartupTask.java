/*
 * Background job that sets game phase 2, then waits 1500 and sends the cancel message, then waits
 * 1000 more and sends retry.
 */
package game;

public class StartupTask implements Runnable
{
    @Override
    public void run() {
        GameState.setPhase((byte)2);
        Background.sleep(1500L);
        MessageSender.getInstance().sendCancel();
        Background.sleep(1000L);
        MessageSender.getInstance().sendRetry();
    }
}
