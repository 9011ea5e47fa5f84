package game;

import java.util.Vector;

/**
 * Whether more farm requests may go out. The farm answers every care, harvest and sale request, in
 * the order sent; a check waits (at most TIMEOUT ms) until the requests its thread has sent are
 * answered, and holds when all came, none was refused (nothing left to use, or not possible), and
 * the connection stands.
 */
public final class Limits {
    private static final int TIMEOUT = 5000;
    private static final Object lock = new Object();
    /** The thread of each request still to be answered, oldest first. */
    private static final Vector waiting = new Vector();
    /** The threads one of whose requests was refused since their last check. */
    private static final Vector refused = new Vector();

    /**
     * A request goes out from this thread; its answer is to come.
     */
    static void expect() {
        synchronized (lock) {
            // Call before the request is sent, so its answer cannot arrive ahead of its entry.
            waiting.addElement(Thread.currentThread());
        }
    }

    /**
     * The answer to the oldest request came: done or refused.
     */
    static void answered(boolean done) {
        synchronized (lock) {
            // An answer with nothing waiting is ignored.
            if (waiting.isEmpty()) {
                return;
            }
            Thread sender = (Thread) waiting.elementAt(0);
            waiting.removeElementAt(0);
            // Dead threads are not recorded, so none stay in the list forever.
            if (!done && sender.isAlive() && !refused.contains(sender)) {
                refused.addElement(sender);
            }
            // Wakes every waiting checker; each one checks whether its own requests are answered.
            lock.notifyAll();
        }
    }

    public static boolean hasRoom() {
        Thread self = Thread.currentThread();
        synchronized (lock) {
            // The deadline is fixed once, so wakeups for other threads do not extend the wait.
            long end = System.currentTimeMillis() + TIMEOUT;
            long left;
            while (waiting.contains(self) && Network.getInstance().connected && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    // wait releases the lock, so answered can run meanwhile.
                    lock.wait(left);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait; a request still pending then gives false.
                    break;
                }
            }
            boolean room = Network.getInstance().connected && !waiting.contains(self) && !refused.contains(self);
            // A refusal counts against one check only.
            refused.removeElement(self);
            if (!Network.getInstance().connected) {
                // Answers will not come over a lost connection, so later checks must not wait for
                // them.
                waiting.removeAllElements();
            }
            return room;
        }
    }

    /**
     * The same check after a sale: every animal sent off was sold.
     */
    public static boolean isFull() {
        return hasRoom();
    }
}
