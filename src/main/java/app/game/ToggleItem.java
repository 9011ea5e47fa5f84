/*
 * Menu entry of kind 13 that draws image 64 while the buff count is positive and image 63
 * otherwise.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class ToggleItem extends MenuItem {

  ToggleItem(String text) {
    super(text, 13);
  }

  public final void draw(Graphics g, int x, int y) {
    DataTable.draw(g, GameWorld.buff.count > 0 ? 64 : 63, x, y, 3);
  }
}
