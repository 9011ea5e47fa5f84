package app.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The game's templates: plant infos (growth hours), animal zones (their breeds, with the hours a
 * young one takes to grow up, kept as growHours), quests and item templates (the farm shop's
 * goods). The farm's tables (51) fill them when the farm is first entered.
 */
public final class DataTable {
   public static Template[] zones;
   public static Vector zoneInfos;
   public static Vector shops;
   private static Template[] spawnInfos;

   static {
      Static.regClass(26);
      cinitclone();
   }

   public static void cinitclone() {
      zones = new Template[0];
      spawnInfos = new Template[0];
      zoneInfos = new Vector();
      shops = new Vector();
   }

   public static void clears() {
      zones = null;
      spawnInfos = null;
      zoneInfos = null;
      shops = null;
   }

   /**
    * The plant of that kind (a seed's item id is its plant's kind), or null.
    */
   public static Template getSpawnInfo(int id) {
      return find(spawnInfos, id);
   }

   /**
    * The breed of that animal type, or null.
    */
   public static Template getZone(int type) {
      return find(zones, type);
   }

   /**
    * Linear search where the first match wins, so a later duplicate id is never returned.
    */
   private static Template find(Template[] table, int id) {
      for (int i = 0; i < table.length; ++i) {
         if (table[i].id == id) {
            return table[i];
         }
      }
      return null;
   }

   /**
    * The farm's tables: the farm's slot, each plant's hours to ripen, each breed's hours to grow
    * up, then the shop's goods (id, name, price in xu), all of them on sale.
    */
   public static void load(DataInputStream in) throws IOException {
      // The farm's slot comes first and is skipped.
      in.readByte();
      // Counts are signed bytes, so a table holds at most 127 entries; a negative count makes the
      // array allocation throw.
      spawnInfos = new Template[in.readByte()];
      for (int i = 0; i < spawnInfos.length; ++i) {
         spawnInfos[i] = new Template();
         spawnInfos[i].id = in.readByte();
         spawnInfos[i].hours = in.readByte();
      }
      zones = new Template[in.readByte()];
      for (int i = 0; i < zones.length; ++i) {
         zones[i] = new Template();
         zones[i].id = in.readByte();
         zones[i].growHours = in.readByte();
      }
      // Replaced rather than appended to, so a second load drops the old goods.
      zoneInfos = new Vector();
      // This count is read unsigned, so up to 255 goods.
      for (int n = in.readByte() & 0xFF; n > 0; --n) {
         ZoneInfo good = new ZoneInfo();
         good.id = in.readShort();
         good.name = in.readUTF();
         good.coinPrice = in.readInt();
         good.enabled = true;
         zoneInfos.addElement(good);
      }
   }

   /**
    * A plant's kind and growth time in hours, or an animal type and the hours it takes to grow up.
    */
   public static final class Template {
      public int id;
      public int hours;
      public int growHours;
   }
}
