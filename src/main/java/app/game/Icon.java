package app.game;

import javax.microedition.lcdui.Image;

/**
 * An item icon and its width.
 */
public final class Icon {
   /**
    * May be null; drawIcon then draws nothing.
    */
   public Image image;
   public short width;
}
