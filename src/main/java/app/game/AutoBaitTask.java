/*
 * Handles server messages for a background bait-buying routine. A missing-bait notice starts run
 * on a new thread. run saves the current world, channel and tile, connects to area 13 and buys one
 * bait every 100 ms. It keeps buying until a full-chest notice clears the shared static running
 * flag, then reconnects to the saved place and re-enters it. clears resets the same flag.
 */
package app.game;

import app.game.main.GameMidlet;

// Reacts to server messages: a missing-bait notice starts the background routine, a full-chest notice ends its loop
public class AutoBaitTask
implements Runnable {
    public static boolean running;

    public static boolean handleMessage(String msg) {
        // The two checks are independent, and only the full-chest notice makes the method return
        // true.
        if (msg.indexOf("phải có mồi") != -1) {
            new Thread(new AutoBaitTask()).start();
        }
        if (msg.indexOf("Rương đã đầy") != -1) {
            AutoBaitTask.running = false;
            return true;
        }
        return false;
    }

    public void run() {
        AutoBaitTask.running = true;
        // The world, channel and tile are captured before connecting elsewhere, so the routine can
        // reconnect to them and restore the player's tile afterwards.
        byte slot = Game.worldId;
        byte mode = Game.channelId;
        int x = GameMidlet.player.tileX;
        int y = GameMidlet.player.tileY;
        AreaService.getInstance().open();
        Delay.sleep(1500L);
        AreaService.getInstance().connect(13, -1, 100, 100);
        Delay.sleep(3000L);
        // Buys a bait every 100 ms until a full-chest notice clears running.
        while (AutoBaitTask.running) {
            AreaService.getInstance().buyBait(1);
            Delay.sleep(100L);
        }
        ChatService.getInstance().sendCommand(448, 1);
        Delay.sleep(1500L);
        AreaService.getInstance().connect(slot, mode, x, y);
        Delay.sleep(1500L);
        GameMidlet.player.tileX = x;
        GameMidlet.player.tileY = y;
        Game.leaveWorld();
        Delay.sleep(1500L);
        Game.travel(x, y, 0, 1);
        Delay.sleep(1500L);
        Game.setMode((byte)2);
        Delay.sleep(1500L);
        AreaService.getInstance().enter();
        Delay.sleep(1000L);
        AreaService.getInstance().exit();
    }

    static {
        Static.regClass(14);
        AutoBaitTask.cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        AutoBaitTask.running = false;
    }
}
