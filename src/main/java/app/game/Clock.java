/*
 * Pauses the calling thread; an interrupt ends the wait early and is swallowed, so callers need no
 * exception handling.
 */
package app.game;

/**
 * The reconnect watchdog's wait between checks.
 */
public final class Clock {
   static {
      Static.regClass(22);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
      }
   }
}
