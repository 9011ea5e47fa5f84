/*
 * Runs a scripted sequence on a background thread when a server message contains one marker text,
 * and afterwards returns the player to where they started. It saves the stage, level and position,
 * then sends a confirm and a move. It then sends select(1) every 100 ms until a second marker
 * message clears running. After that it sends a command, moves back to the saved place, restores
 * the position locally and ends with cancel and retry, pausing between steps.
 */
package game;

import game.main.GameMidlet;

public class StateRestoreTask implements Runnable
{

    public void run()
    {
        StateRestoreTask.running = true;
        // Captured before any move, so the return steps can use them.
        final byte savedStage = GameState.stage;
        final byte savedLevel = GameState.level;
        final int savedX = GameMidlet.player.x;
        final int savedY =
            GameMidlet.player.y;
        MessageSender.getInstance().sendConfirm();
        Background.sleep(1500L);
        MessageSender.getInstance().sendMove(13, -1, 100, 100);
        Background.sleep(3000L);
        // The loop runs until handleServerMessage sees the second marker or clears is called; the
        // sleep limits it to about ten sends per second.
        while (StateRestoreTask.running)
        {
            MessageSender.getInstance().sendSelect(1);
            Background.sleep(100L);
        }
        ChatService.getInstance().sendCommand(448, 1);
        Background.sleep(1500L);
        MessageSender.getInstance().sendMove(savedStage, savedLevel, savedX, savedY);
        Background.sleep(1500L);
        GameMidlet.player.x = savedX;
        GameMidlet.player.y = savedY;
        GameState.refresh();
        Background.sleep(1500L);
        GameState.moveTo(savedX, savedY, 0, 1);
        Background.sleep(1500L);
        GameState.setPhase((byte) 2);
        Background.sleep(1500L);
        MessageSender.getInstance().sendCancel();
        Background.sleep(1000L);
        MessageSender.getInstance().sendRetry();
    }

    // Starts the task on the "needs bait" message and stops its loop on the "chest is full" message.
    public static boolean handleServerMessage(final String msg)
    {
        // Only the stop marker returns true; a message with the start marker alone returns false.
        if (msg.indexOf("ph\u1ea3i c\u00f3 m\u1ed3i") != -1)
        {
            new Thread(new StateRestoreTask()).start();
        }
        if (msg.indexOf("R\u01b0\u01a1ng \u0111\u00e3 \u0111\u1ea7y") != -1)
        {
            StateRestoreTask.running = false;
            return true;
        }
        return false;
    }

    public static void cinitclone()
    {
    }
    static
    {
        Static.regClass(14);
        cinitclone();
    }

    public static void clears()
    {
        StateRestoreTask.running = false;
    }

    /**
     * Set when run starts, and cleared by the stop marker or by clears.
     */
    public static boolean running;
}
