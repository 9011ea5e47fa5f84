package app.game;

import app.game.PuaruVN.GameContext;

/**
 * The auto chat: says the saved text ("/n" a line break) in the area, then rests Settings.interval
 * seconds, until it is stopped or started again, which ends the run before.
 */
public final class AutoChatRunner implements Action, Runnable {
   public static boolean running;
   private static AutoChatRunner current;

   public void execute() {
      // Replacing current makes an older thread end at its next check, even though running stays
      // true.
      current = this;
      running = true;
      new Thread(this).start();
      GameContext.showMessage(GameTexts.autoChatTexts[0][6]);
   }

   public void run() {
      while (running && current == this) {
         // The text is read again every round, so an edit applies to the next send.
         String text = MathUtil.loadSetting(Settings.chatKey);
         if (text != null) {
            ParkService.getInstance().sendText(Dialog.replace(text, "/n", "\n"));
         }
         Dialog.sleep(Settings.interval * 1000L);
      }
   }
}
