package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An entry of the farm shop's map tab: the icon, numbered by its place in the tab, and the breed's
 * name.
 */
public final class MapEntryItem extends MenuItem {
   private final Image icon;

   public MapEntryItem(Image icon, Action action, int index) {
      // The number is the place in the tab plus 1, so entry 0 reads "1. ".
      super(String.valueOf(index + 1) + ". " + GameWorld.findZone((short)DataTable.zones[index].id).name, action);
      this.icon = icon;
   }

   public final void draw(Graphics g, int x, int y) {
      if (this.icon != null) {
         // The icon is centred on x,y, under the label that super.draw puts there.
         g.drawImage(this.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
      }
      super.draw(g, x, y);
   }
}
