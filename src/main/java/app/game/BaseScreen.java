package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Full-screen screen. Showing one makes it the current screen and ends any wait for the server.
 */
public class BaseScreen extends Panel {
   public static int transitionStep;
   public static int rowHeight;
   public static int defaultTop;
   public int selectedIndex;
   public int layoutMode;
   public boolean locked;
   public boolean hasMenu;

   static {
      Static.regClass(15);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      transitionStep = 0;
      rowHeight = 0;
      defaultTop = 0;
   }

   public void onShow() {
      // The loading popup is cleared before this screen becomes current.
      LoadingPopup.hideLoading();
      GameContext.currentScreen = this;
   }

   /**
    * The list view reports a new selection; confirm is true when the selected row is picked.
    */
   public void onSelect(int index, boolean confirm) {
      // Only the index is stored here, and confirm is not used.
      this.selectedIndex = index;
   }
}
