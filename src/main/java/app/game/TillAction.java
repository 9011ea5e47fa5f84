package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Làm đất: item 100 tills each untilled plot and clears each withered one. The plots are then sown
 * at once (sowAfter), or the player is asked whether to sow them.
 */
public final class TillAction implements Action, Runnable {
   private final boolean sowAfter;

   public TillAction(boolean sowAfter) {
      this.sowAfter = sowAfter;
   }

   public void execute() {
      // Runs on its own thread, because Throttle.canSend may wait up to 5 seconds.
      new Thread(this).start();
   }

   public void run() {
      int tilled = 0;
      for (int i = 0; i < GameWorld.spawns.size(); ++i) {
         Plot spawn = (Plot)GameWorld.spawns.elementAt(i);
         if (spawn.dirty || spawn.state == 6) {
            // The progress message shows once, before the first command.
            if (tilled++ == 0) {
               GameContext.showMessage(GameTexts.farmProgressTexts[0][1]);
            }
            NetSender.getInstance().sendCommand(GameWorld.worldId, i, 100);
         }
      }
      if (tilled == 0) {
         GameContext.showMessage(GameTexts.treeStatusTexts[4]);
      } else if (!Throttle.canSend()) {
         // Failure offers a retry that uses the same sowAfter choice.
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new TillAction(this.sowAfter));
      } else if (this.sowAfter) {
         new SowAction().execute();
      } else {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.farmProgressTexts[1][1], new SowAction());
      }
   }
}
