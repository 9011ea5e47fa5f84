package app.game;

import java.util.Vector;

/**
 * The farm's tabbed item window. Its panels are joined to the farm data in a later issue.
 */
public final class UiManager extends BaseScreen {
   public static UiManager instance;
   public static Object root;

   static {
      Static.regClass(96);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
      root = null;
   }

   public static UiManager getInstance() {
      if (instance == null) {
         instance = new UiManager();
      }
      return instance;
   }

   public void clearPanels() {
   }

   public void hideAll() {
   }

   public void refreshUI() {
   }

   public void showTabs(String[] titles, Vector[] tabs, Object owner) {
   }
}
