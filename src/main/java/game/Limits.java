package game;

/**
 * Whether more farm requests may go out. Every care, harvest and sale request waits for the farm's
 * answer; a check waits (at most TIMEOUT ms) until each request sent so far has its answer, and
 * holds when all came, none was refused (nothing left to use, or not possible), and the connection
 * stands. Each check starts the count again.
 */
public final class Limits {
    private static final int TIMEOUT = 5000;
    private static final Object lock = new Object();
    private static int waiting;
    private static boolean refused;

    /**
     * A request went out; its answer is to come.
     */
    static void expect() {
        synchronized (lock) {
            ++waiting;
        }
    }

    /**
     * The answer to a request came: done or refused.
     */
    static void answered(boolean done) {
        synchronized (lock) {
            if (waiting > 0) {
                --waiting;
            }
            refused |= !done;
            lock.notifyAll();
        }
    }

    public static boolean hasRoom() {
        synchronized (lock) {
            long end = System.currentTimeMillis() + TIMEOUT;
            long left;
            while (waiting > 0 && Network.getInstance().connected && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
            boolean room = waiting == 0 && !refused && Network.getInstance().connected;
            waiting = 0;
            refused = false;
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
