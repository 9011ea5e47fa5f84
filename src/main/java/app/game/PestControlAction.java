package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Diệt sâu cỏ: item 123 on each plot with pests and 124 on each with weeds, while they are held;
 * when one runs out, the farm shop is offered.
 */
public final class PestControlAction implements Action, Runnable {
   public void execute() {
      // Runs on a thread of its own, not on the caller's.
      new Thread(this).start();
   }

   public void run() {
      int pests = 0;
      int weeds = 0;
      for (int i = 0; i < GameWorld.spawns.size(); ++i) {
         Plot spawn = (Plot)GameWorld.spawns.elementAt(i);
         // A plot with both pests and weeds counts once in each total.
         pests += spawn.buffed ? 1 : 0;
         weeds += spawn.debuffed ? 1 : 0;
      }
      if (pests == 0 && weeds == 0) {
         GameContext.showMessage(GameTexts.treeStatusTexts[0]);
         return;
      }
      GameContext.showMessage(GameTexts.farmProgressTexts[0][3]);
      int pesticide = GameWorld.count(123);
      int herbicide = GameWorld.count(124);
      // The plot's index in GameWorld.spawns is what identifies it in the command.
      for (int i = 0; i < GameWorld.spawns.size(); ++i) {
         Plot spawn = (Plot)GameWorld.spawns.elementAt(i);
         if (spawn.buffed && pesticide > 0) {
            --pesticide;
            // What is left in pests and weeds counts the plots not treated because the item ran
            // out.
            --pests;
            NetSender.getInstance().sendCommand(GameWorld.worldId, i, 123);
         }
         if (spawn.debuffed && herbicide > 0) {
            --herbicide;
            --weeds;
            NetSender.getInstance().sendCommand(GameWorld.worldId, i, 124);
         }
      }
      // When sending is held back, the dialog offers to run the whole pass again.
      if (!Throttle.canSend()) {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new PestControlAction());
      } else if (pests > 0) {
         // Pests are checked before weeds, so only one shortage is reported.
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.stockWarnings[2], new MapListCommand());
      } else if (weeds > 0) {
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.stockWarnings[3], new MapListCommand());
      } else {
         GameContext.showMessage(GameTexts.farmProgressTexts[1][3]);
      }
   }
}
