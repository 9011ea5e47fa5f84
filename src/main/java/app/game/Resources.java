package app.game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Named images of a resource bundle: bundle/name.png, or under the base path without a bundle.
 */
public final class Resources {
   private static String bundle;

   static {
      Static.regClass(46);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      bundle = null;
   }

   public static void setBundle(String name) {
      bundle = name;
   }

   /**
    * null when the image is missing.
    */
   public static Image loadImage(String name) {
      try {
         // Without a bundle the base path takes its place, e.g. bundle "ui" and name "map" give
         // "ui/map.png".
         return Image.createImage((bundle == null ? Strings.getBasePath() : bundle) + "/" + name + ".png");
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   public static void release() {
      bundle = null;
   }
}
