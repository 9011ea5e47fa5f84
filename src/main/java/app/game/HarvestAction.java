/*
 * Runs on its own thread so the sends for each ripe plot do not block the caller, and each plot is
 * identified to the server by its index in GameWorld.spawns. The count of ripe plots picks the
 * follow-up: a nothing-ripe message, a retry question when Throttle refuses, or an offer to sow.
 */
package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Thu hoạch: harvests each ripe plot (state 5), then asks whether to sow again.
 */
public final class HarvestAction implements Action, Runnable {
   static {
      Static.regClass(95);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   public void execute() {
      new Thread(this).start();
   }

   public void run() {
      int ripe = 0;
      for (int i = 0; i < GameWorld.spawns.size(); ++i) {
         if (((Plot)GameWorld.spawns.elementAt(i)).state == 5) {
            // The progress message shows once, on the first ripe plot found.
            if (ripe++ == 0) {
               GameContext.showMessage(GameTexts.farmProgressTexts[0][4]);
            }
            NetSender.getInstance().sendSpawnAction(GameWorld.worldId, i);
         }
      }
      if (ripe == 0) {
         GameContext.showMessage(GameTexts.treeStatusTexts[3]);
      } else if (!Throttle.canSend()) {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new HarvestAction());
      } else {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.farmProgressTexts[1][4], new SowAction());
      }
   }
}
