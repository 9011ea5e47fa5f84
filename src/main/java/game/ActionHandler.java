/*
 * Cuts an image into a grid of equal tiles and draws one tile by its frame number. load reads the
 * image through Resources and returns null when there is none. drawFrame maps a frame to its grid
 * cell, and drawTile draws with the top-left anchor.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, numbered left to right, then top to bottom.
 */
public final class ActionHandler {
    private final Image image;
    public final int tileWidth;
    public final int tileHeight;
    public final int frameCount;
    private final int columns;

    public ActionHandler(Image image, int tileWidth, int tileHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        // Whole tiles only: an image 100 wide with tiles 32 wide gives 3 columns, and the last 4
        // pixels are never drawn.
        this.columns = image.getWidth() / tileWidth;
        this.frameCount = this.columns * (image.getHeight() / tileHeight);
    }

    /**
     * Cuts the named image of the open resource pack.
     */
    public static ActionHandler load(String name, int tileWidth, int tileHeight) {
        Image image = Resources.loadImage(name);
        return image == null ? null : new ActionHandler(image, tileWidth, tileHeight);
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Negative or too-large frames draw nothing. When the tile is wider than the image,
        // frameCount is 0, so the modulo below never runs with zero columns.
        if (frame >= 0 && frame < this.frameCount) {
            // Frame 7 with 3 columns is column 1, row 2, so the source region starts at x 32, y 64
            // for 32-pixel tiles.
            g.drawRegion(this.image, frame % this.columns * this.tileWidth, frame / this.columns * this.tileHeight, this.tileWidth, this.tileHeight, transform, x, y, anchor);
        }
    }

    public void drawTile(int frame, int x, int y, int transform, Graphics g) {
        drawFrame(frame, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
    }
}
