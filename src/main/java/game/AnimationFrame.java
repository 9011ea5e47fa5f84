/*
 * Holds one animation's frame list and draws a single frame at a screen point. With useRegionList
 * set, the frame index goes to Sprites.drawSprite; otherwise it selects a SpriteRegion and copies
 * that rectangle from its source image.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class AnimationFrame {
   public String name;
   public short sequenceId;
   public short[] frameIndices;
   public byte[] frameData;
   public short animationId;
   public short paletteId = -1;
   public short[] offset = new short[2];
   public short originX;
   public short originY;
   public short flags;
   public String tag;
   public boolean useRegionList = false;
   public byte speed = 1;

   public final void drawFrame(Graphics g, int index, int x, int y, int anchor) {
      if (this.useRegionList) {
         Sprites.drawSprite(g, this.frameIndices[index], x, y, anchor);
      } else {
         SpriteRegion region = Sprites.regions[this.frameIndices[index]];
         // Region coordinates are stored unscaled, so each is multiplied by BaseScreen.scale (x 10
         // at scale 2 becomes 20) to address the loaded image; the target x, y are used as given.
         g.drawRegion(Sprites.images[region.imageIndex], region.x * BaseScreen.scale, region.y * BaseScreen.scale, region.width * BaseScreen.scale, region.height * BaseScreen.scale, 0, x, y, anchor);
      }

   }
}
