package app.game;

/**
 * Something of the farm that wanders about its start point: position is where it is now, last
 * where it was placed, start where its walk began.
 */
public class Plant {
   public int clientIndex;
   public byte localId;
   public int index;
   public int kind;
   public int stage;
   public int lastX;
   public int lastY;
   public int startX;
   public int startY;
   public Point position = new Point();

   public Plant(int clientIndex, byte localId) {
      this.clientIndex = clientIndex;
      this.localId = localId;
   }

   /**
    * Back to where it was last placed.
    */
   public void reset() {
      this.stage = 0;
      // A new Point, so a Point held elsewhere is not moved by later ticks.
      this.position = new Point(this.lastX, this.lastY);
   }

   /**
    * One step of the walk: up to one pixel each way, at most 48 pixels from the start.
    */
   public void tick() {
      ++this.stage;
      // Each axis moves by -1, 0 or 1.
      int x = this.position.x + MathUtil.nextInt(3) - 1;
      int y = this.position.y + MathUtil.nextInt(3) - 1;
      // A step that would leave the 48-pixel square is dropped on both axes, so the plant stays
      // still that tick.
      if (MathUtil.abs(x - this.startX) <= 48 && MathUtil.abs(y - this.startY) <= 48) {
         this.position.x = x;
         this.position.y = y;
      }
   }
}
