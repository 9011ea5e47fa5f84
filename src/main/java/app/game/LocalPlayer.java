package app.game;

/**
 * The local player's character; tileX and tileY are where a rejoin puts it back.
 */
public final class LocalPlayer extends Actor {
   public static int tileSize;
   public int tileX;
   public int tileY;

   static {
      Static.regClass(108);
      cinitclone();
   }

   public static void cinitclone() {
      // The walking step is a third of this: 24 / 3 = 8 pixels a frame.
      tileSize = 24;
   }

   public static void clears() {
      tileSize = 0;
   }
}
