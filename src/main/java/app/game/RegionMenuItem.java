/*
 * A menu entry whose image is loaded once in the constructor and drawn whole and untransformed. It
 * is centred on the given point, since anchor 3 is HCENTER | VCENTER.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RegionMenuItem extends MenuItem {
    private final Image image;

    public RegionMenuItem(String imagePath, String region, Action action) {
        super(region, action);
        this.image = Assets.load(imagePath);
    }

    public final void draw(Graphics g, int x, int y) {
        g.drawRegion(this.image, 0, 0, this.image.getWidth(), this.image.getHeight(), 0, x, y, 3);
    }
}
