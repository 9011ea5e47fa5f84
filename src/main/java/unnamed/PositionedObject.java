package unnamed;

public final class PositionedObject extends MovingEntity {
   public static int instanceCount;
   public static Level origin;

   public PositionedObject(int targetId, byte moveType) {
      super(targetId, moveType);
      super.moveType = 0;
      super.step = 0;
      ++instanceCount;
   }

   public final void spawn() {
      this.target = new Level();
      if (moveType == this.typeId) {
         posX = startX = this.target.x = (Farm.leftMargin + 3) * 24 + randomOffset();
         posY = startY = this.target.y = 72 + (MathUtil.random(24) << 2);
      } else {
         chooseTarget();
         if (!GameMap.isWalkable(posX, posY)) {
            this.target = new Level((Farm.leftMargin + 3) * 24 + randomOffset(), 72 + (MathUtil.random(24) << 2));
         }

         posX = startX = this.target.x;
         posY = startY = this.target.y;
      }

   }

   private static int randomOffset() {
      return MathUtil.random((GameMap.mapWidth - Farm.rightMargin - Farm.leftMargin - 5) * 6) << 2;
   }

   public final void setPosition(Level pos) {
      this.target = new Level(pos.x - 48 + (MathUtil.random(24) << 2), pos.y - 48 + (MathUtil.random(24) << 2));
   }

   public final void update() {
      super.update();
   }

   public static void clears() {
      instanceCount = 0;
      origin = null;
   }

   static {
      Static.regClass(83);
      cinitclone();
   }

   public static void cinitclone() {
      instanceCount = 0;
   }
}
