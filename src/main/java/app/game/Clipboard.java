package app.game;

/**
 * The park service: joining areas (50), saying things in the area (3), and the copied text.
 * The other requests are joined to their server messages in later issues.
 */
public final class Clipboard extends Packet {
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

   /**
    * A player command (49); 5 eats a piece of bread.
    */
   public void requestAction(short action) {
      ChatService.getInstance().send((byte)49, new int[] {action});
   }

   /**
    * Joins area sub of map area (sub -1: the first with room), where the player last stood.
    */
   public void sendAction(int area, int sub) {
      Leaderboard.getInstance().connect(area, sub, -1, -1);
   }

   public void sendAction(int action, int sub, int value) {
   }

   public void sendText(String said) {
      this.begin((byte)3);
      this.writeString(said);
      this.send();
   }
}
