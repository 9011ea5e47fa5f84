package app.game;

/**
 * The farm harvest action. Only the registry reaches it so far.
 */
public final class QuestAction {
   static {
      Static.regClass(95);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
