package unnamed;

import java.util.Vector;

public final class ItemRecord {
   public short itemId;
   public short level;
   public byte kind;
   public int[] stats = new int[2];
   public int count;
   public String description = "";

   public static ItemRecord findById(Vector items, int targetId) {
      int size = items.size();

      for(int i = 0; i < size; ++i) {
         ItemRecord record;
         if ((record = (ItemRecord)items.elementAt(i)).itemId == targetId) {
            return record;
         }
      }

      return null;
   }
}
