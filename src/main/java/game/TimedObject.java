/*
 * Map object drawn from its own image in the object pack, or from the image catalog when that
 * image does not load. Two image ids add overlays: 846 shows GameState.eventCount above the
 * object, and 1029 with an active item shows that item's icon and a countdown of
 * Inventory.remainingSeconds.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TimedObject extends MapObject
{
    private Image image;
    
    public TimedObject(final int n, final int n2, final int n3) {
        super(n, n2, n3, 0);
        // The pack is open only for this one image load.
        Resources.openPack(Texts.objectImages);
        this.image = Resources.loadImage(String.valueOf(n));
        if (this.image != null) {
            this.image.getWidth();
        }
        Resources.closePack();
    }
    
    public final void update() {
    }
    
    public final void render(final Graphics graphics) {
        if (this.image == null) {
            // The catalog fallback also sets width from the catalog image on every draw.
            this.width = Catalog.getImage((short)this.imageId).width;
            Catalog.draw(graphics, this.imageId, this.x * PlayerObject.zoom, this.y * PlayerObject.zoom, 33);
        }
        else {
            graphics.drawImage(this.image, this.x * PlayerObject.zoom, this.y * PlayerObject.zoom, 33);
        }
        if (this.imageId == 846) {
            PuaruVN.canvas.normalFont.drawString(graphics, String.valueOf(GameState.eventCount), this.x * PlayerObject.zoom, this.y * PlayerObject.zoom - 30 * PlayerObject.zoom, 2);
            return;
        }
        if (this.imageId == 1029 && Inventory.activeItemId != 0) {
            final ItemInfo info = Inventory.getItemInfo(Sprites.findEntry(Inventory.activeItemId).itemId);
            // Builds hours:minutes:seconds, showing leading parts only when they are nonzero and
            // with no zero padding: 3725 seconds gives "1:2:5", and 65 gives "1:5".
            final int n = Inventory.remainingSeconds / 3600;
            String s = "";
            if (n > 0) {
                s = String.valueOf(n) + ":";
            }
            final int n2;
            if ((n2 = (Inventory.remainingSeconds - n * 3600) / 60) > 0 || n > 0) {
                s = String.valueOf(s) + n2 + ":";
            }
            String s2 = String.valueOf(s) + (Inventory.remainingSeconds - n * 3600 - n2 * 60);
            // At zero the countdown is replaced by a fixed text.
            if (Inventory.remainingSeconds == 0) {
                s2 = "hoan thanh";
            }
            // Stores the timer position in unscaled map units for code outside this class.
            Inventory.timerX = this.x - PuaruVN.canvas.smallFont.getWidth(s2) / 2 / PlayerObject.zoom;
            Inventory.timerY = this.y - Catalog.getImage((short)this.imageId).height / PlayerObject.zoom - 10;
            Sprites.drawIcon(graphics, info.iconId, this.x * PlayerObject.zoom - PuaruVN.canvas.smallFont.getWidth(s2) / 2, this.y * PlayerObject.zoom - Catalog.getImage((short)this.imageId).height - 10 * PlayerObject.zoom, 3);
            // The text starts 10*zoom to the right of the icon's left edge.
            PuaruVN.canvas.smallFont.drawString(graphics, s2, this.x * PlayerObject.zoom - PuaruVN.canvas.smallFont.getWidth(s2) / 2 + 10 * PlayerObject.zoom, this.y * PlayerObject.zoom - Catalog.getImage((short)this.imageId).height - 10 * PlayerObject.zoom - BaseScreen.flagsByte / 2 + 2, 0);
        }
    }
}
