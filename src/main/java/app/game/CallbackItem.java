/*
 * A menu item that hands its drawing to a ZoneInfo painter: both constructors store the painter,
 * and draw passes the graphics and position straight to it.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class CallbackItem extends MenuItem {
   private ZoneInfo painter;

   public CallbackItem(String label, Action action, ZoneInfo painter) {
      super(label, action);
      this.painter = painter;
   }

   public CallbackItem(String label, int id, ZoneInfo painter) {
      super(label, 6, id);
      this.painter = painter;
   }

   public final void draw(Graphics graphics, int x, int y) {
      painter.draw(graphics, x, y);
   }
}
