/*
 * A menu entry drawn as sprite spriteId from GameWorld.sprites at the two given coordinates,
 * passing 0 and 3.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class SpriteMenuItem extends MenuItem {
    private final int spriteId;

    public SpriteMenuItem(String itemText, Action action, int spriteId) {
        super(itemText, action);
        this.spriteId = spriteId;
    }

    public final void draw(Graphics g, int y0, int y1) {
        GameWorld.sprites.draw(this.spriteId, y0, y1, 0, 3, g);
    }
}
