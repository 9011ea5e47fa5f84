package game;

/**
 * Requests of the farm service; numbers go out as 4-byte ints. The farm answers each care, sale
 * and harvest request (Limits waits for those answers).
 */
public final class Server extends Service {
    private static Server instance;

    static { Static.regClass(47); cinitclone(); }

    public static void cinitclone() {
    }

    public static Server getInstance() {
        // The instance is created on first use and shared until clears drops it.
        return instance == null ? (instance = new Server()) : instance;
    }

    public void sendTask(int ownerId, int index, int itemId) {
        // Only the three answered requests call Limits.expect; requestItems and requestTopup do
        // not.
        Limits.expect();
        send(40, new int[] { ownerId, index, itemId });
    }

    public void sendAttack(int ownerId, byte animalId) {
        Limits.expect();
        // animalId widens to int with its sign kept, so it still goes out as 4 bytes.
        send(41, new int[] { ownerId, animalId });
    }

    public void sendCollect(int ownerId, int index) {
        Limits.expect();
        send(42, new int[] { ownerId, index });
    }

    public void requestItems() {
        send(43, new int[0]);
    }

    public void requestTopup(int amount, int type) {
        send(44, new int[] { amount, type });
    }

    public static void clears() {
        instance = null;
    }
}
