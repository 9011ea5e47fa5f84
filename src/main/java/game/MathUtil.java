package game;

import java.util.Random;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Small arithmetic helpers and the key/value store kept in the record store.
 */
public final class MathUtil {
    private static Random random;

    static { Static.regClass(62); cinitclone(); }

    public static void cinitclone() {
        random = new Random();
    }

    public static int abs(int value) {
        // Integer.MIN_VALUE comes back negative, since its negation overflows to itself.
        return value < 0 ? -value : value;
    }

    /**
     * A random number from 0 to bound - 1.
     */
    public static int random(int bound) {
        // A zero or negative bound gives 0 instead of the exception nextInt would throw.
        return bound <= 0 ? 0 : random.nextInt(bound);
    }

    /**
     * Stores value under key, one record store per key, replacing what it held.
     */
    public static void put(String key, String value) {
        // Each key is its own record store with at most one record; only the first record is
        // rewritten.
        try {
            // Opened with create set, so the first put for a key makes its store.
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes("UTF-8");
            RecordEnumeration records = store.enumerateRecords(null, null, false);
            if (records.hasNextElement()) {
                store.setRecord(records.nextRecordId(), data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            records.destroy();
            store.closeRecordStore();
        } catch (Exception e) {
            // Failures are only printed; the caller gets no error, and the old value may remain.
            e.printStackTrace();
        }
    }

    /**
     * What put stored under key, or null when nothing is stored.
     */
    public static String get(String key) {
        try {
            // Create is set here too, so reading a key never stored leaves an empty store behind
            // and returns null.
            RecordStore store = RecordStore.openRecordStore(key, true);
            String value = null;
            RecordEnumeration records = store.enumerateRecords(null, null, false);
            if (records.hasNextElement()) {
                value = new String(records.nextRecord(), "UTF-8");
            }
            records.destroy();
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clears() {
        random = null;
    }
}
