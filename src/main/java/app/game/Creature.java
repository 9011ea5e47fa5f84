package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

/**
 * A creature shown on the map or in a chooser; yOffset lifts its drawing above its feet.
 */
public class Creature extends Actor {
   public int yOffset;

   static {
      Static.regClass(113);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   /**
    * Its name over a marker at (x, y); a selected one is outlined.
    */
   public void draw(Graphics g, int x, int y, boolean selected) {
      // Radius grows with the screen scale: scale 2 gives 20 pixels, a 40-pixel disc. The name is
      // drawn at the disc's bottom edge.
      int size = 10 * Panel.scale;
      g.setColor(0xA8DADC);
      g.fillArc(x - size, y - size, 2 * size, 2 * size, 0, 360);
      if (selected) {
         g.setColor(0xF1FAEE);
         g.drawArc(x - size, y - size, 2 * size, 2 * size, 0, 360);
      }
      GameContext.smallFont.drawText(g, this.name, x, y + size, 2);
   }
}
