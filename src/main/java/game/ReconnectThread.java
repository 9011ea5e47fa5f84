package game;

import game.main.GameMidlet;

/**
 * Background watchdog that resets state a minute after the last activity mark, and logs in again
 * when the connection drops, returning the player to the saved map, area and position.
 */
public class ReconnectThread implements Runnable {

    static {
        Static.regClass(87);
        cinitclone();
    }

    /**
     * Cleared to stop the loop at its next check.
     */
    public static boolean running;
    /**
     * 0 means no mark; any other value is a time in milliseconds.
     */
    public static long lastActivity;
    /** The thread started last: after a logout and a login, the one before ends at its next check. */
    private static Thread current;

    public static void cinitclone() {
        running = false;
        lastActivity = 0;
    }

    public void run() {
        current = Thread.currentThread();
        while (running && current == Thread.currentThread()) {
            // Đặt lại trạng thái khi mốc thời gian đã quá 60s
            if (lastActivity != 0 && lastActivity + 60000 < System.currentTimeMillis()) {
                lastActivity = 0;
                GameState.resetState();
            }
            // Reconnect
            if (!Network.getInstance().connected) {
                // Captured before the reset so the player can be sent back here after logging in
                // again.
                byte mapId = GameState.stage, area = GameState.level;
                int x = GameMidlet.player.x, y = GameMidlet.player.y;
                TimeUtil.sleep(2000);
                GameState.resetState();
                TimeUtil.sleep(5000);
                Navigator.getInstance().goHome();
                // connects again and logs in with the login screen's account; the server then puts
                // the client in the map service
                ChatService.getInstance().enterGame(3);
                Navigator.getInstance().refresh();
                TimeUtil.sleep(3000);
                MessageSender.getInstance().sendMove(mapId, area, x, y);
                Background.sleep(1500);
                // If the server placed the player somewhere else, the thread gives up and stops
                // itself.
                if (GameState.stage != mapId || GameState.level != area) {
                    GameState.resetState();
                    running = false;
                    return;
                }
                if (Network.getInstance().connected) {
                    GameMidlet.player.x = x;
                    GameMidlet.player.y = y;
                    GameState.refresh();
                    Background.sleep(1500);
                    GameState.moveTo(x, y, 0, 1);
                    Background.sleep(1500);
                    GameState.setPhase((byte) 2);
                    Background.sleep(1500);
                    MessageSender.getInstance().sendCancel();
                    Background.sleep(1000);
                    MessageSender.getInstance().sendRetry();
                }
                // Waits 30 seconds before checking again, whether or not the reconnect worked.
                TimeUtil.sleep(30000);
            } else {
                TimeUtil.sleep(30000);
            }
        }
    }

    public static void clears() {
        running = false;
        lastActivity = 0;
    }
}
