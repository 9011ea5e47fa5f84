/*
 * Shows tabbed lists of menu entries over the map. showTabs stores the titles and entry vectors
 * and lays out the shared TabBar. Each frame, update moves the tab and the selected row,
 * handleAction runs the selected entry or closes, and paint draws the map, the bar and a scrolled
 * window of rows. The tab and row carry over between showTabs calls until clearPanels resets them.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The farm's tabbed item window, over the map: left and right switch tabs, up and down pick an
 * entry, fire or the left soft key runs it (an entry with no action only shows), the right soft key
 * goes back to the map.
 */
public final class UiManager extends BaseScreen {
   public static UiManager instance;
   public static Object root;
   private String[] titles;
   private Vector[] tabs;
   private int tab;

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

   private UiManager() {
      this.leftItem = new MenuItem(Strings.select, 0);
      this.rightItem = new MenuItem(Strings.select, 0);
      this.centerItem = new MenuItem(Strings.close, 1);
   }

   /**
    * Both go to zero so that the next showTabs opens on the first row of the first tab.
    */
   public void clearPanels() {
      this.tab = 0;
      this.selectedIndex = 0;
   }

   /**
    * Back to the map.
    */
   public void hideAll() {
      if (GameContext.currentScreen == this) {
         MainScreen.getInstance().onShow();
      }
   }

   /**
    * While the window shows, its tabs are built again from the farm as it is now.
    */
   public void refreshUI() {
      synchronized (GameContext.canvas) {
         if (GameContext.currentScreen == this) {
            // The tab and row are saved before the rebuild and put back after it. The row is
            // clamped to the new tab, so row 5 in a tab that now holds 3 entries becomes 2, and an
            // empty tab gives 0.
            int shown = this.tab;
            int row = this.selectedIndex;
            new MapListCommand().execute();
            this.tab = shown;
            TabBar.getInstance().setTitle(this.titles[shown], shown);
            this.selectedIndex = Math.min(row, Math.max(0, this.tabs[shown].size() - 1));
         }
      }
   }

   public void showTabs(String[] titles, Vector[] tabs, Object owner) {
      root = owner;
      this.titles = titles;
      this.tabs = tabs;
      TabBar bar = TabBar.getInstance();
      bar.selectedTab = this.tab;
      bar.layout(titles[this.tab], GameContext.screenWidth - 8, GameContext.listHeight - Panel.titleHeight - 8, titles.length);
      bar.y = Panel.titleHeight + 4;
      this.onShow();
   }

   public final void handleAction(int action, int arg) {
      switch (action) {
         case 0:
            if (this.selectedIndex < this.tabs[this.tab].size()) {
               MenuItem entry = (MenuItem)this.tabs[this.tab].elementAt(this.selectedIndex);
               if (entry.action != null) {
                  entry.action.execute();
               }
            }
            break;
         case 1:
            this.hideAll();
            break;
      }
   }

   public final void update() {
      // The two key codes give +1 or -1, and holding both cancels to 0. A pointer press replaces
      // this value with the bar's own result.
      int switched = (GameContext.isKeyDown(6) ? 1 : 0) - (GameContext.isKeyDown(4) ? 1 : 0);
      if (GameContext.pointerPressed) {
         switched = TabBar.getInstance().pollTabSwitch();
      }
      if (switched != 0) {
         // Adding the tab count before the modulo keeps the index non-negative: with 3 tabs, going
         // back from tab 0 gives (0 - 1 + 3) % 3 = 2.
         this.tab = (this.tab + switched + this.tabs.length) % this.tabs.length;
         this.selectedIndex = 0;
         TabBar.getInstance().setTitle(this.titles[this.tab], this.tab);
      }
      int size = this.tabs[this.tab].size();
      if (size > 0 && GameContext.isKeyDown(2)) {
         // Moving up wraps the same way: from row 0 of 4, (0 + 4 - 1) % 4 = 3.
         this.selectedIndex = (this.selectedIndex + size - 1) % size;
      } else if (size > 0 && GameContext.isKeyDown(8)) {
         this.selectedIndex = (this.selectedIndex + 1) % size;
      }
      super.update();
   }

   public final void paint(Graphics g) {
      MainScreen.getInstance().paint(g);
      GameContext.drawBackground(g);
      TabBar bar = TabBar.getInstance();
      bar.paint(g);
      Vector entries = this.tabs[this.tab];
      int top = bar.y + TabBar.barHeight + 4;
      int rows = (bar.height - TabBar.barHeight - 8) / rowHeight;
      // The window scrolls only as far as needed to keep the selected row as its last row: with 5
      // visible rows and row 7 selected, rows 3 to 7 are shown.
      int first = Math.max(0, this.selectedIndex - rows + 1);
      g.setClip(bar.margin, top, GameContext.screenWidth - 2 * bar.margin, rows * rowHeight);
      for (int i = first; i < entries.size() && i < first + rows; ++i) {
         int y = top + (i - first) * rowHeight;
         if (i == this.selectedIndex) {
            // The highlight is offset by the margin plus 2 pixels, and the shift is undone right
            // after so that the entry text is drawn at unshifted coordinates.
            g.translate(bar.margin + 2, 0);
            GameContext.renderer.drawSelection(g, y, GameContext.screenWidth - 2 * bar.margin - 4, rowHeight);
            g.translate(-bar.margin - 2, 0);
         }
         g.setColor(0);
         ((MenuItem)entries.elementAt(i)).draw(g, GameContext.centerX, y + (rowHeight - Panel.fontHeight) / 2);
      }
      super.paint(g);
   }
}
