/*
 * Menu entry of kind 14 that draws fixed image 61 at its position.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class HelpItem extends MenuItem {

  HelpItem(String text) {
    super(text, 14);
  }

  public final void draw(Graphics g, int x, int y) {
    DataTable.draw(g, 61, x, y, 3);
  }
}
