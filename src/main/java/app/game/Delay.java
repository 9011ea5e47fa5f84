/*
 * Sleeps the calling thread for the given milliseconds; an interrupt cuts the wait short without
 * raising anything to the caller.
 */
package app.game;

/**
 * Waits of the reconnect and fishing routines.
 */
public final class Delay {
   static {
      Static.regClass(101);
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
