package app.game;

/**
 * Auto-chat settings: the record key of the text it says, and the rest between two lines in
 * seconds, which is kept in the record store.
 */
public final class Settings {
   public static String chatKey;
   public static int interval;
   private static String intervalKey;

   static {
      Static.regClass(53);
      cinitclone();
   }

   public static void cinitclone() {
      chatKey = "autochat";
      intervalKey = "autochattime";
      String saved = MathUtil.loadSetting(intervalKey);
      // With no saved value the rest is 5 seconds; a saved value is read as a decimal number.
      interval = saved == null ? 5 : Integer.parseInt(saved);
   }

   public static void setInterval(int seconds) {
      interval = seconds;
      // Saved as decimal text so that cinitclone can read it back with parseInt.
      MathUtil.saveSetting(intervalKey, Integer.toString(seconds));
   }

   public static void clears() {
      chatKey = null;
      intervalKey = null;
      interval = 0;
   }
}
