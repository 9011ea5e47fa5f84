package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

/**
 * An item template of the shop: its id and name; listed when enabled (on sale) with a price, in xu
 * (coinPrice) or in lượng (goldPrice).
 */
public final class ZoneInfo {
   public short id;
   public String name;
   public boolean enabled;
   /**
    * Only one price is shown: goldPrice when above zero, else coinPrice.
    */
   public int coinPrice;
   public int goldPrice;

   /**
    * The item at (x, y): its name, for want of its picture.
    */
   public void draw(Graphics g, int x, int y) {
      // The name stands in for the picture, at the same place.
      GameContext.textRenderer.drawText(g, this.name, x, y, 2);
   }
}
