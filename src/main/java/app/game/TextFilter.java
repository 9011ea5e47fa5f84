package app.game;

/**
 * The typing-mode conversion of chat input; pendingCount is above 0 while it has work left.
 */
public final class TextFilter {
   public static int pendingCount;

   /**
    * Returns its argument unchanged, null included.
    */
   public static String filter(String text) {
      // This client has one typing mode: the text stays as typed, and pendingCount stays 0.
      return text;
   }
}
