/*
 * A floating label tied to a map tile, drawn as a bubble image, an optional animated sprite and
 * the text. All three bob through an eight-step frame cycle. advanceFrame moves the cycle on, and
 * drawLabel paints the label while the tile is on screen.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class NameTagSprite extends Sprite {
    private String label;
    private byte frame;
    
    public NameTagSprite(String label, int tileX, int tileY) {
        this.frames = 8;
        this.tileX = tileX;
        this.tileY = tileY;
        this.label = label;
        // A random starting frame keeps several tags from bobbing in step.
        this.frame = (byte)MathUtil.randomInt(8);
    }

    public final void advanceFrame() {
        this.frame++;
        // Wraps 7 back to 0, so frame stays within 0 to 7.
        if (this.frame >= 8) {
            this.frame = 0;
        }
    }

    public final void drawLabel(Graphics g) {
        // Draws only when busy state 1 is off, no dialog is pending and the screen mode differs
        // from Mode.current(). The tile's pixel position must also lie inside the camera view,
        // with 10 extra pixels allowed below it.
        if (BusyIndicator.getInstance().states[1] != 1
        	&& app.game.PuaruVN.GameContext.pendingDialog == null
        	&& this.tileX * LocalPlayer.tileSize >= Camera.getInstance().x
        	&& this.tileX * LocalPlayer.tileSize <= Camera.getInstance().x 
        	+ app.game.PuaruVN.GameContext.viewWidth
        	&& this.tileY * LocalPlayer.tileSize >= Camera.getInstance().y
        	&& this.tileY * LocalPlayer.tileSize <= Camera.getInstance().y 
        	+ app.game.PuaruVN.GameContext.viewHeight + 10
        	&& app.game.PuaruVN.GameContext.screenMode != Mode.current()) 
        {
            g.drawImage(GameState.bubbleImage, this.tileX * LocalPlayer.tileSize, this.tileY * LocalPlayer.tileSize, 3);
            if (Animator.getInstance().sprite != null) {
                // frame / 2 gives an offset from 0 to 3 that changes every second frame. Frame 5
                // puts the sprite at tileY - 8 tiles.
                Animator.getInstance().sprite.draw(0, this.tileX * LocalPlayer.tileSize, (this.tileY - 10 + this.frame / 2) * LocalPlayer.tileSize, 0, 33, g);
            }
            app.game.PuaruVN.GameContext.textRenderer.drawText(g, this.label, this.tileX * LocalPlayer.tileSize, (this.tileY - 32 + this.frame / 2) * LocalPlayer.tileSize, 2);
        }
    }
}
