package game;

import java.util.Hashtable;

/**
 * Quest progress: how many times each item has been used.
 */
public final class Quest {
    private static final Hashtable progress = new Hashtable();

    public static void updateProgress(int itemId, int count, int times) {
        Integer key = new Integer(itemId);
        Integer done = (Integer) progress.get(key);
        // An item not seen before starts from 0; each call then adds count * times to it.
        progress.put(key, new Integer((done == null ? 0 : done.intValue()) + count * times));
    }
}
