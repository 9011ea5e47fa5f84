/*
 * Entity that counts its instances and chooses a starting spot in the map. initPosition places it
 * at a random point inside the map's margins when its target is itself. Otherwise it advances
 * along its path and falls back to a random point if the spot reached is not walkable. setPosition
 * picks a destination near a given origin.
 */
package game;

public final class SpawnedEntity extends Entity {
   public static int count;
   public static Level position;

   static {
      Static.regClass(83);
      cinitclone();
   }

   public static void cinitclone() {
      count = 0;
   }

   public SpawnedEntity(int id, byte kind) {
      super(id, kind);
      this.targetId = 0;
      super.state = 0;
      ++count;
   }

   public final void initPosition() {
      this.destination = new Level();
      if (this.targetId == this.id) {
         this.destination.x = this.homeX = this.x = (Inventory.leftMargin + 3) * 24 + randomOffset();
         // Shifting left by 2 multiplies by 4, so y moves in steps of 4 pixels from 72.
         int startY = 72 + (MathUtil.random(24) << 2);
         this.destination.y = startY;
         this.homeY = this.y = startY;
      } else {
         this.moveNext();
         if (!MapManager.isWalkable(this.x, this.y)) {
            this.destination = new Level((Inventory.leftMargin + 3) * 24 + randomOffset(), 72 + (MathUtil.random(24) << 2));
         }

         this.x = this.homeX = this.destination.x;
         this.y = this.homeY = this.destination.y;
      }

   }

   private static int randomOffset() {
      // The x offset is a multiple of 4 across the width between the margins; with 24-pixel tiles,
      // 6 steps of 4 make up one tile.
      return MathUtil.random((MapManager.mapWidth - Inventory.rightMargin - Inventory.leftMargin - 5) * 6) << 2;
   }

   public final void setPosition(Level origin) {
      // The destination starts 48 pixels left of and above origin, then adds the random offsets.
      this.destination = new Level(origin.x - 48 + randomOffset(), origin.y - 48 + (MathUtil.random(24) << 2));
   }

   public final void update() {
      super.update();
   }

   public static void clears() {
      count = 0;
      position = null;
   }
}
