package app.game;

import java.util.Vector;

/**
 * Whether a farm task may go on. The farm answers each of its requests (40-42) in the order sent,
 * done or refused (nothing of it held, not possible). canSend waits, at most WAIT ms, for the
 * answers to the requests the calling thread sent, and holds when they all came, none was refused
 * and the connection stands.
 */
public final class Throttle {
   private static final long WAIT = 5000L;
   // The thread of each request not yet answered, oldest first.
   private static Vector senders;
   // The threads that had a request refused since their last check.
   private static Vector refused;

   static {
      Static.regClass(24);
      cinitclone();
   }

   public static void cinitclone() {
      senders = new Vector();
      refused = new Vector();
   }

   public static void clears() {
      senders = null;
      refused = null;
   }

   /**
    * The calling thread sends a farm request, whose answer is to come.
    */
   public static void expect() {
      synchronized (senders) {
         senders.addElement(Thread.currentThread());
      }
   }

   /**
    * The answer to the oldest request came.
    */
   public static void answered(boolean done) {
      synchronized (senders) {
         if (senders.size() > 0) {
            Thread sender = (Thread)senders.elementAt(0);
            senders.removeElementAt(0);
            // A refusal is kept only for a thread that can still check, and only once per thread.
            if (!done && sender.isAlive() && !refused.contains(sender)) {
               refused.addElement(sender);
            }
            // Wakes every waiting thread. Each one rechecks whether its own requests are still in
            // the queue.
            senders.notifyAll();
         }
      }
   }

   public static boolean canSend() {
      Thread self = Thread.currentThread();
      synchronized (senders) {
         // Waits against a fixed deadline, so early wakeups do not stretch the total past WAIT.
         long end = System.currentTimeMillis() + WAIT;
         long left = WAIT;
         while (senders.contains(self) && ServerConnection.getInstance().connected && left > 0) {
            try {
               senders.wait(left);
            } catch (InterruptedException e) {
               break;
            }
            left = end - System.currentTimeMillis();
         }
         // Removed even on failure, so the next check for this thread starts clean.
         boolean wasRefused = refused.removeElement(self);
         if (!ServerConnection.getInstance().connected) {
            // After a disconnect, no answers will come; the queue is emptied so no later check
            // waits for them.
            senders.removeAllElements();
            return false;
         }
         // Still false if this thread's answers did not come before the deadline.
         return !wasRefused && !senders.contains(self);
      }
   }
}
