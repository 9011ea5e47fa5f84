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
         ImageStore.drawImage(g, this.frameIndices[frame], x, y, anchor);
      } else {
         ImageRegion region = ImageStore.regions[this.frameIndices[frame]];
         g.drawRegion(ImageStore.images[region.imageIndex], region.srcX * DisplayScale.factor, region.srcY * DisplayScale.factor, region.width * DisplayScale.factor, region.height * DisplayScale.factor, 0, x, y, anchor);
      }

   }
}
