/*
 * A background loop that runs while running is true and passes every 30 seconds. It resets the
 * game after a minute of recorded idleness. When the server connection is down, it logs in again
 * with the login screen's account and returns to the previous world, channel and tile. If the new
 * login lands in a different world or channel, it resets the game and stops. Starting a new thread
 * makes older loops exit at their next check through current.
 */
package app.game;

import app.game.main.GameMidlet;

public class ReconnectThread implements Runnable {

    /**
     * Public switch for the loop. It is set to false here when a reconnect lands elsewhere, and by
     * clears.
     */
    public static boolean running;
    /**
     * Time in milliseconds when idleness began; 0 means no idle timer is running.
     */
    public static long idleSince;
    /** The thread started last: after a logout and a login, the one before ends at its next check. */
    private static Thread current;

    static {
        Static.regClass(87);
        cinitclone();
    }
    
    public void run() {
        current = Thread.currentThread();
        while (running && current == Thread.currentThread()) {
            if (idleSince != 0 && idleSince + 60000 < System.currentTimeMillis()) { // 1 min
                // Cleared before the reset so the timeout fires once per idle period, not on every
                // later pass.
                idleSince = 0;
                Game.reset();
            }
            // connection lost: log in again and return to the previous world, channel and position
            if (!ServerConnection.getInstance().connected) {
                // Captured before Game.reset so the target location is kept whatever the reset
                // does to these fields.
                byte worldId = Game.worldId;
                byte channelId = Game.channelId;
                int tileX = GameMidlet.player.tileX;
                int tileY = GameMidlet.player.tileY;
                
                // Pauses separate the disconnect, the reset and the new login.
                Clock.sleep(2000);
                Game.reset();
                Clock.sleep(5000);
                
                LoginScreen.getInstance().clearSession();
                // a new connection and the login screen's account
                LoginScreen.getInstance().reset();
                ChatService.getInstance().sendCommand(9);
                Clock.sleep(3000);
                
                AreaService.getInstance().connect(worldId, channelId, tileX, tileY);
                Delay.sleep(1500);
                
                // Landing somewhere else stops the auto login.
                if (Game.worldId != worldId || Game.channelId != channelId) {
                    Game.reset();
                    running = false;
                    return;
                } else if (ServerConnection.getInstance().connected) {
                    GameMidlet.player.tileX = tileX;
                    GameMidlet.player.tileY = tileY;
                    Game.leaveWorld();
                    Delay.sleep(1500);
                    
                    Game.travel(tileX, tileY, 0, 1);
                    Delay.sleep(1500);
                    
                    Game.setMode((byte) 2);
                    Delay.sleep(1500);

                    AreaService.getInstance().enter();
                    Delay.sleep(1000);
                    AreaService.getInstance().exit();
                }
            }
            // A lost connection is noticed only on the next pass, up to 30 seconds later.
            Clock.sleep(30000);
        }
    }
	
	public static void clears() {
		running = false;
		idleSince = 0;
	}
	
	public static void cinitclone() {
	running = false;
	idleSince = 0;
	}
}
