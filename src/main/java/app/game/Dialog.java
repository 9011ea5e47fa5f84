package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Base of the message prompt, and the shared helpers for waits and yes/no questions. frameDelay
 * holds the game speed setting.
 */
public class Dialog extends Component {
   public static long frameDelay;

   static {
      Static.regClass(100);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      frameDelay = 0L;
   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
      }
   }

   /**
    * The question with one button, labelled label, that runs action.
    */
   public static void show(String label, String text, Action action) {
      // The label is set after showWithAction, so it replaces whatever label that call gave the
      // right button.
      GameContext.popup.showWithAction(text, action, 0);
      GameContext.popup.rightItem.label = label;
   }

   public static void confirm(String title, String text, Action action) {
      // Title and text become one prompt, "title: text".
      GameContext.showConfirm(title + ": " + text, action);
   }

   /**
    * text with every from replaced by to.
    */
   public static String replace(String text, String from, String to) {
      StringBuffer out = new StringBuffer();
      int start = 0;
      // Each search resumes after the last match, so text inside to is never replaced again. For
      // example, replace("aXbX", "X", "-") gives "a-b-".
      for (int at = text.indexOf(from); at != -1; at = text.indexOf(from, start)) {
         out.append(text.substring(start, at)).append(to);
         start = at + from.length();
      }
      return out.append(text.substring(start)).toString();
   }
}
