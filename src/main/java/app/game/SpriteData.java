package app.game;

import javax.microedition.lcdui.Graphics;

public final class SpriteData {
    public String name;
    public String imageName;
    public short offsetX;
    public short frameCount;
    public short[] frameIds;
    public short[] offset = new short[2];
    public short pivotX;
    public short pivotY;
    public short flags;
    public byte[] rawData;
    public boolean usesTileSet = false;
    public short tileIndex = -1;
    public byte scale = 1;

    public final void drawFrame(Graphics g, int frameIndex, int x, int y, int anchor) {
        if (this.usesTileSet) {
            DataTable.drawSprite(g, this.frameIds[frameIndex], x, y, anchor);
        } else {
            Frame f = DataTable.frames[this.frameIds[frameIndex]];
            g.drawRegion(DataTable.images[f.imageIndex], f.x * Panel.unit, f.y * Panel.unit,
                         f.w * Panel.unit, f.h * Panel.unit, 0, x, y, anchor);
        }
    }
}
