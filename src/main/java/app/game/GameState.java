package app.game;

import java.util.Hashtable;
import java.util.Vector;

/**
 * State of the map the player is in: its id, the objects on it, its tile cells, and the time base
 * taken from the canvas when the game starts.
 */
public final class GameState {
   // Map id: 0 and 11 the park areas, 17, 23 the shop area, 25 the farm, 29, 58 the quiz room.
   public static int currentScreen;
   public static Vector objects;
   public static int targetId;
   public static int limit;
   public static int[] cells;
   public static int mapWidth;
   // The area to join next (-1 none) and the position saved by StateAction.
   public static int pendingArea;
   public static int savedX;
   public static int savedY;
   public static long baseTime;
   public static int offset;
   private static Hashtable states;

   static {
      Static.regClass(13);
      cinitclone();
   }

   /**
    * -1 marks "none" here, while clears writes 0.
    */
   public static void cinitclone() {
      objects = new Vector();
      targetId = -1;
      pendingArea = -1;
      states = new Hashtable();
   }

   public static void clears() {
      currentScreen = 0;
      objects = null;
      targetId = 0;
      limit = 0;
      pendingArea = 0;
      savedX = 0;
      savedY = 0;
      cells = null;
      mapWidth = 0;
      baseTime = 0L;
      offset = 0;
      states = null;
   }

   /**
    * The creature shown for an item type, made once per type.
    */
   public static Creature getCreature(int type) {
      // The Hashtable needs an object key. One Creature per type is made and shared by every
      // caller.
      Integer key = new Integer(type);
      Creature state = (Creature)states.get(key);
      if (state == null) {
         state = new Creature();
         state.kind = type;
         states.put(key, state);
      }
      return state;
   }

   /**
    * Whether the cell under the pixel (x, y) is empty; off the map nothing is free.
    */
   public static boolean isFree(int x, int y) {
      if (cells == null || mapWidth == 0 || x < 0 || y < 0) {
         return false;
      }
      // Pixel to cell: with tileSize 16 and mapWidth 10, (40, 35) is row 2, column 2, index 22.
      int index = y / LocalPlayer.tileSize * mapWidth + x / LocalPlayer.tileSize;
      // The column test keeps an x past the last column from wrapping into the next row. The
      // length test rejects a y below the last row.
      return x / LocalPlayer.tileSize < mapWidth && index < cells.length && cells[index] == 0;
   }
}
