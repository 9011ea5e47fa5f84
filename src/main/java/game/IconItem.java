/*
 * Menu item of type 5 that draws the sprite looked up by its ItemData's id through Sprites.get at
 * the given point.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class IconItem extends MenuItem
{
    private final ItemData source;

    IconItem(String label, int param, ItemData source)
    {
        super(label, 5, param);
        this.source = source;
    }

    public final void draw(Graphics graphics, int x, int y)
    {
        Sprites.get(this.source.id).draw(graphics, 7, x, y, 3);
    }
}
