package app.game;

/**
 * A quest of the farm shop list.
 */
public final class Quest {
   /**
    * Shown as the label of the quest's entry in the farm shop's map tab.
    */
   public String title;

   /**
    * Counts uses of an item toward the quests.
    */
   public static void reportProgress(int itemId, int count, int step) {
      // This client holds no quest list, so there is nothing to count toward.
   }
}
