package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What the farm's data says of an item kind: its id, name, shop price and icon.
 */
public final class ItemInfo {
    public short id;
    /**
     * Empty rather than null, so it can be drawn before any name is known.
     */
    public String name = "";
    public int price;
    public Image icon;

    /**
     * The icon centred on (x, y); an item without one draws nothing.
     */
    public void draw(Graphics g, int x, int y) {
        if (this.icon != null) {
            g.drawImage(this.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
