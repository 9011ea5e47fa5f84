package app.game;

import java.util.Hashtable;

/**
 * Hands a received chat or notice message on to the screens.
 */
public final class Router {
   private static Router instance;

   /**
    * Built on the first call and kept for the rest of the run.
    */
   public static Router getInstance() {
      if (instance == null) {
         instance = new Router();
      }
      return instance;
   }

   public void onMessage(Hashtable fields, String color, String name, byte isSystem) {
      // SessionListener shows the area's lines and the server's texts, and hands private lines to
      // ChatWindow itself, so nothing is left to pass on here.
   }
}
