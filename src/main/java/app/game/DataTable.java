package app.game;

import java.util.Vector;

/**
 * The game's templates: plant infos (growth hours), animal zones (respawn minutes), quests and
 * item templates. They come from the server in a later issue.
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

   public static Template getSpawnInfo(int id) {
      return spawnInfos[id];
   }

   public static Template getZone(int type) {
      return zones[type];
   }

   /**
    * A plant's growth time in hours, or an animal kind's respawn time in minutes.
    */
   public static final class Template {
      public int hours;
      public int respawnMinutes;
   }
}
