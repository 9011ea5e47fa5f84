package app.game;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Item icons by id, as the game data delivers them; an id not delivered yet has none.
 */
public final class IconCache {
   private static Hashtable icons = new Hashtable();

   /**
    * Ids are keyed as Integer, so a short and an int id find the same icon.
    */
   public static Icon getIcon(short id) {
      return (Icon)icons.get(new Integer(id));
   }

   public static void drawIcon(Graphics g, short id, int x, int y, int anchor) {
      Icon icon = getIcon(id);
      // An id not delivered yet, or one with no image, draws nothing.
      if (icon != null && icon.image != null) {
         g.drawImage(icon.image, x, y, anchor);
      }
   }
}
