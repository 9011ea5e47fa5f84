package app.game;

import java.util.Vector;

/**
 * The farm being looked at: its owner, plots (spawns), animals (mobs), the fertilizer stock and
 * the layout rows. The farm's data comes from the server in a later issue.
 */
public final class GameWorld {
   private static GameWorld instance;
   public static int worldId;
   public static Vector spawns;
   public static Vector mobs;
   public static ItemRecord inventory;
   public static int pendingCount;
   public static int energy;
   public static int rowCount;
   public static int rowOffset;
   public static boolean hideTitle;

   static {
      Static.regClass(99);
      cinitclone();
   }

   public static void cinitclone() {
      spawns = new Vector();
      mobs = new Vector();
      inventory = new ItemRecord();
   }

   public static void clears() {
      instance = null;
      worldId = 0;
      spawns = null;
      mobs = null;
      inventory = null;
      pendingCount = 0;
      energy = 0;
      rowCount = 0;
      rowOffset = 0;
      hideTitle = false;
   }

   public static GameWorld getInstance() {
      if (instance == null) {
         instance = new GameWorld();
      }
      return instance;
   }

   public void setState(int state) {
      // Joined to the farm screen in a later issue.
   }

   /**
    * Asks for the farm again.
    */
   public void reload() {
      // Joined to the server in a later issue.
   }

   /**
    * Items the player holds, as entries of the trade tab.
    */
   public Vector buildTradeItems() {
      // Filled from the player's items when the farm data is joined in a later issue.
      return new Vector();
   }
}
