package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteFrame {
   public String name;
   public short frameCount;
   public short[] frameIndices;
   public byte[] rawData;
   public short originX;
   public short anchor = -1;
   public short[] offset = new short[2];
   public short clipX;
   public short clipY;
   public short clipSize;
   public String label;
   public boolean useSprite = false;
   public byte scale = 1;

   public final void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
      if (this.useSprite) {
         ImageCache.draw(g, this.frameIndices[frame], x, y, anchor);
      } else {
         ImageRegion region = ImageCache.regions[this.frameIndices[frame]];
         g.drawRegion(ImageCache.images[region.imageIndex], region.srcX * ScreenMetrics.scale, region.srcY * ScreenMetrics.scale, region.width * ScreenMetrics.scale, region.height * ScreenMetrics.scale, 0, x, y, anchor);
      }

   }
}
