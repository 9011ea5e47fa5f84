package app.game;

/**
 * A point.
 */
public final class Level {
   public int x;
   public int y;

   public Level() {
   }

   public Level(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
