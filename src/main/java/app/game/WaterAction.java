/*
 * Runs on its own thread and sends one command per matching plot. It then reports that there was
 * nothing to water, offers a retry dialog, or shows a done message.
 */
package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Tưới nước: item 100 on each plot whose plant still grows (planted, not ripe) in dry soil.
 */
public final class WaterAction implements Action, Runnable {
   public void execute() {
      new Thread(this).start();
   }

   public void run() {
      int watered = 0;
      for (int i = 0; i < GameWorld.spawns.size(); ++i) {
         Plot spawn = (Plot)GameWorld.spawns.elementAt(i);
         if (spawn.infoId != -1 && spawn.state < 5 && spawn.kind != 2) {
            if (watered++ == 0) {
               GameContext.showMessage(GameTexts.farmProgressTexts[0][0]);
            }
            NetSender.getInstance().sendCommand(GameWorld.worldId, i, 100);
         }
      }
      if (watered == 0) {
         GameContext.showMessage(GameTexts.treeStatusTexts[4]);
      } else if (!Throttle.canSend()) {
         // The dialog carries a new WaterAction, so confirming it scans every plot again and
         // resends the commands.
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new WaterAction());
      } else {
         GameContext.showMessage(GameTexts.farmProgressTexts[1][0]);
      }
   }
}
