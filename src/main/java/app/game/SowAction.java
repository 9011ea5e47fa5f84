/*
 * Counts the seeds held, walks the plots in order sending one sow command per sowable plot, and
 * then picks one of four endings from how many were sown, whether seeds ran out, and what
 * Throttle.canSend reports.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

/**
 * Gieo hạt: sows each empty, tilled plot with the seeds held (a seed's item id is its plant's
 * kind), one kind after another; without seeds, or when they run out, the farm shop is offered.
 */
public final class SowAction implements Action, Runnable {

   public void execute() {
      // Runs on its own thread, since canSend can block for seconds.
      new Thread(this).start();
   }

   public void run() {
      Vector held = GameWorld.items == null ? new Vector() : GameWorld.items;
      int[] left = new int[held.size()];
      for (int i = 0; i < left.length; ++i) {
         ItemRecord item = (ItemRecord)held.elementAt(i);
         // The item's price field is taken as its held count; items without spawn info get 0 and
         // are never sown.
         left[i] = DataTable.getSpawnInfo(item.itemId) != null ? item.price : 0;
      }
      int seed = 0;
      int last = 0;
      int sown = 0;
      boolean unsown = false;
      for (int i = 0; i < GameWorld.spawns.size() && !unsown; ++i) {
         Plot spawn = (Plot)GameWorld.spawns.elementAt(i);
         if (spawn.infoId == -1 && !spawn.dirty) {
            // Seeds go item after item: with counts {2, 0, 1}, plots take items 0, 0, 2, and a
            // fourth empty plot sets unsown and stops the loop.
            while (seed < left.length && left[seed] == 0) {
               ++seed;
            }
            if (seed == left.length) {
               unsown = true;
            } else {
               if (sown++ == 0) {
                  GameContext.showMessage(GameTexts.farmProgressTexts[0][2]);
               }
               --left[seed];
               last = seed;
               NetSender.getInstance().sendCommand(GameWorld.worldId, i, ((ItemRecord)held.elementAt(seed)).itemId);
            }
         }
      }
      if (sown == 0) {
         if (unsown) {
            Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.stockWarnings[0], new MapListCommand());
         } else {
            GameContext.showMessage(GameTexts.treeStatusTexts[4]);
         }
      } else if (!Throttle.canSend()) {
         // Some request was refused or unanswered within the wait, so the dialog offers a fresh
         // SowAction to retry.
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.errorTexts[1], new SowAction());
      } else if (unsown) {
         // the seed that ran out last
         ZoneInfo good = GameWorld.findZone(((ItemRecord)held.elementAt(last)).itemId);
         Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.stockWarnings[1] + good.name + "?", new MapListCommand());
      } else {
         GameContext.showMessage(GameTexts.farmProgressTexts[1][2]);
      }
   }
}
