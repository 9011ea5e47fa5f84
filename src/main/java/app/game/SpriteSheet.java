package app.game;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, numbered row by row.
 */
public final class SpriteSheet {
   private static Hashtable registered = new Hashtable();
   private final Image image;
   public final int pieceWidth;
   public final int pieceHeight;
   public final int columns;
   public final int count;

   public SpriteSheet(Image image, int pieceWidth, int pieceHeight) {
      this.image = image;
      this.pieceWidth = pieceWidth;
      this.pieceHeight = pieceHeight;
      // Partial columns and rows at the edges are dropped, e.g. a 100x50 image with 16x16 frames
      // gives 6 columns, 3 rows and 18 frames.
      this.columns = image.getWidth() / pieceWidth;
      this.count = this.columns * (image.getHeight() / pieceHeight);
   }

   /**
    * Loads the named image of the resource bundle as frames of w by h and keeps it under its name.
    */
   public static void registerKey(String name, int w, int h) {
      Image loaded = Resources.loadImage(name);
      // A missing image registers nothing and leaves any sheet already kept under the name.
      if (loaded != null) {
         registered.put(name, new SpriteSheet(loaded, w, h));
      }
   }

   public void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
      // With 6 columns, frame 7 is column 1, row 1, so it is cut at x = pieceWidth, y =
      // pieceHeight.
      g.drawRegion(this.image, frame % this.columns * this.pieceWidth, frame / this.columns * this.pieceHeight, this.pieceWidth, this.pieceHeight, transform, x, y, anchor);
   }

   /**
    * A frame with its top left corner at (x, y).
    */
   public void drawPiece(int piece, int x, int y, int transform, Graphics g) {
      this.draw(piece, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
   }
}
