/*
 * A menu entry that draws an image instead of text, centred on the point it is given.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageMenuItem extends MenuItem {
  private final Image image;

  /**
   * The first argument is the name passed to Images.load; the second becomes the text handed to
   * the MenuItem superclass.
   */
  public ImageMenuItem(String name, String imageName, MenuAction action) {
    super(imageName, action);
    this.image = Images.load(name);
  }

  public final void draw(Graphics g, int x, int y) {
    // Draws the whole image untransformed; anchor 3 is HCENTER|VCENTER, so (x, y) is the image
    // centre.
    g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, 3);
  }
}
