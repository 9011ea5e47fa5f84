/*
 * Menu entry of kind 12 that draws fixed image 62 at its position.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class MenuItemB extends MenuItem {

  MenuItemB(String text) {
    super(text, 12);
  }

  public final void draw(Graphics g, int x, int y) {
    DataTable.draw(g, 62, x, y, 3);
  }
}
