/*
 * Draws a composite animation from a sprite sheet. frameMap maps an index to a FrameGroup, and
 * each part of the group names a frame id and an offset. Each part is cut from the sheet and drawn
 * at the scaled position.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileAnimator
{
    public Image sheet;
    public short count;
    public ImageFrame[] frames;
    public byte[] frameMap;
    public FrameGroup[] animations;
    
    /**
     * Finds each part's frame by a linear scan of frames, so the cost grows with parts times
     * frames.
     */
    public final void drawAnimation(final Graphics g, final int x, final int y, final int index) {
        final FrameGroup m = this.animations[this.frameMap[index]];
        for (int i = 0; i < m.offsetX.length; ++i) {
            final byte b = m.frameIds[i];
            // find the frame carrying this id; stays null when none matches
            ImageFrame d = null;
            for (int a = 0; a < this.frames.length; ++a) {
                if (this.frames[a].id == b) {
                    d = this.frames[a];
                    break;
                }
            }
            // Every rectangle and offset is multiplied by scale, so frame data and x, y are in
            // unscaled units.
            g.drawRegion(this.sheet, d.x * BaseScreen.scale, d.y * BaseScreen.scale, d.width * BaseScreen.scale, d.height * BaseScreen.scale, 0, x * BaseScreen.scale + m.offsetX[i] * BaseScreen.scale, y * BaseScreen.scale + m.offsetY[i] * BaseScreen.scale, 0);
        }
    }
}
