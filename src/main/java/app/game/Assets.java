package app.game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Image loader of the farm menus: their icons stand at the suite's root.
 */
public final class Assets {
   static {
      Static.regClass(103);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   /**
    * The named image, or null when it is missing.
    */
   public static Image load(String name) {
      try {
         // The leading slash makes the name relative to the suite's root; for example, icon.png
         // becomes /icon.png.
         return Image.createImage("/" + name);
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }
}
