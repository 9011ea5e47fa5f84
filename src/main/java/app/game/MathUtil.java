package app.game;

import java.util.Random;

import javax.microedition.rms.RecordStore;

/**
 * Integer helpers, the shared random numbers, and settings kept in the record store: one store
 * per key holding the value as UTF-8.
 */
public final class MathUtil {
   private static Random random;

   static {
      Static.regClass(62);
      cinitclone();
   }

   public static void cinitclone() {
      random = new Random();
   }

   public static void clears() {
      random = null;
   }

   public static int abs(int value) {
      return value < 0 ? -value : value;
   }

   /**
    * 0 to bound - 1.
    */
   public static int nextInt(int bound) {
      return abs(random.nextInt() % bound);
   }

   public static void saveSetting(String key, String value) {
      RecordStore store = null;
      try {
         store = RecordStore.openRecordStore(key, true);
         byte[] data = value.getBytes("UTF-8");
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(store.getNextRecordID() - 1, data, 0, data.length);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }
      }
   }

   /**
    * The value saved under key, or null when none was saved.
    */
   public static String loadSetting(String key) {
      RecordStore store = null;
      try {
         store = RecordStore.openRecordStore(key, false);
         return store.getNumRecords() == 0 ? null : new String(store.getRecord(store.getNextRecordID() - 1), "UTF-8");
      } catch (Exception e) {
         return null;
      } finally {
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }
      }
   }
}
