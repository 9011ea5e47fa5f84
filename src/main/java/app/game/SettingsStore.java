package app.game;

/**
 * Option flags; dirty when they changed and the layout has to follow.
 */
public final class SettingsStore {
   private static SettingsStore instance;
   public static boolean dirty;
   /**
    * Five flags, each 0 until set.
    */
   public int[] flags = new int[5];

   public static SettingsStore getInstance() {
      if (instance == null) {
         instance = new SettingsStore();
      }
      return instance;
   }
}
