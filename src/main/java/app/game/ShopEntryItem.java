package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An entry of the farm shop's map tab for a quest: the icon and the quest's title.
 */
public final class ShopEntryItem extends MenuItem {
   private final Image icon;

   public ShopEntryItem(Image icon, Action action, Quest shop, int index) {
      // The label is the quest's title as it is when built; index is not kept.
      super(shop.title, action);
      this.icon = icon;
   }

   public final void draw(Graphics g, int x, int y) {
      // A missing icon leaves only the label.
      if (this.icon != null) {
         // Centred on (x, y) and drawn before the label, so the label is painted over it.
         g.drawImage(this.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
      }
      super.draw(g, x, y);
   }
}
