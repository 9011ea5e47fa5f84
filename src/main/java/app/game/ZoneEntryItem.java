package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An entry of the farm shop's item tab: the icon, the item's name and price.
 */
public final class ZoneEntryItem extends MenuItem {
   private final Image icon;

   public ZoneEntryItem(Image icon, Action action, ZoneInfo zone, int index) {
      // A gold price above zero is shown in place of the coin price.
      super(zone.name + " (" + (zone.goldPrice > 0 ? zone.goldPrice + Strings.currencySuffix : zone.coinPrice + Strings.currencyUnit) + ")", action);
      this.icon = icon;
   }

   public final void draw(Graphics g, int x, int y) {
      if (this.icon != null) {
         // The icon is centred on (x, y); the label is drawn after it, on top.
         g.drawImage(this.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
      }
      super.draw(g, x, y);
   }
}
