/*
 * Menu item that draws the sprite whose id comes from the given ItemData, in place of text.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class SpriteButton extends MenuItem {

    private final ItemData sprite;

    public SpriteButton(String label, MenuAction action, ItemData sprite) {
        super(label, action);
        this.sprite = sprite;
    }

    public final void draw(Graphics g, int x, int y) {
        Sprites.getSprite(this.sprite.id).draw(g, 7, x, y, 3);
    }
}
