package app.game;

/**
 * The park service: joining areas, saying things in the area, and the copied text.
 * The requests are joined to their server messages in a later issue.
 */
public final class Clipboard {
   private static Clipboard instance;
   public static String text = "";

   static {
      Static.regClass(54);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
      text = "";
   }

   public static Clipboard getInstance() {
      if (instance == null) {
         instance = new Clipboard();
      }
      return instance;
   }

   public void copy(String copied) {
      text = copied;
   }

   public void flush() {
   }

   public void requestAction(short action) {
   }

   public void sendAction(int area, int sub) {
   }

   public void sendAction(int action, int sub, int value) {
   }

   public void sendText(String said) {
   }
}
