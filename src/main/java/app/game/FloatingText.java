package app.game;

/**
 * A short text over something on the map, shown for timer frames.
 */
public final class FloatingText {
   public int timer;
   public String text;
   public byte style;
   public int x;
   public int y;

   static {
      Static.regClass(97);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   /**
    * The position stays (0, 0) until setPosition. GameWorld.draw lowers timer once per frame
    * drawn.
    */
   public FloatingText(int timer, String text, byte style) {
      this.timer = timer;
      this.text = text;
      this.style = style;
   }

   public void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
