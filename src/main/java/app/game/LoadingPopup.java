package app.game;

/**
 * The wait message shown while a request to the server is answered; showing the next screen
 * hides it.
 */
public final class LoadingPopup {
   public static String message;

   public static void showLoading(String text) {
      // Passing null hides the popup too, since isShowing only tests for null.
      message = text;
   }

   public static void hideLoading() {
      message = null;
   }

   public static boolean isShowing() {
      return message != null;
   }
}
