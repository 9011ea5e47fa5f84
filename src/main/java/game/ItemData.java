/*
 * Plain item record with a linear search by id over a Vector of items; findById returns the first
 * match, or null.
 */
package game;

import java.util.Vector;

public final class ItemData {
   public short id;
   public short level;
   public byte type;
   public int[] stats = new int[2];
   public int price;
   public String description = "";

   public static ItemData findById(Vector items, int id) {
      int size = items.size();

      for(int i = 0; i < size; ++i) {
         ItemData item;
         if ((item = (ItemData)items.elementAt(i)).id == id) {
            return item;
         }
      }

      return null;
   }
}
