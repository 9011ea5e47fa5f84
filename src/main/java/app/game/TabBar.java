package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

/**
 * A framed window with a strip of tabs on top: the selected tab shows its title, a tab in state 4
 * is marked as having news. Tapping the strip left or right of the middle switches tabs.
 */
public final class TabBar {
   private static TabBar instance;
   /**
    * Shared by every window, and set again by each layout call from the current font height and
    * scale. For example, font height 12 at scale 1 gives 16.
    */
   public static int barHeight;
   public int y;
   public int height;
   public int margin;
   public int selectedTab;
   private int width;
   private String[] titles = new String[0];
   private int[] states = new int[0];

   static {
      Static.regClass(6);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
      barHeight = 0;
   }

   public static TabBar getInstance() {
      if (instance == null) {
         instance = new TabBar();
      }
      return instance;
   }

   /**
    * A window of width by height, centred in the space above the soft keys, with tabCount tabs.
    */
   public void layout(String title, int width, int height, int tabCount) {
      barHeight = Panel.fontHeight + 4 * Panel.scale;
      this.width = width;
      this.height = height;
      // Centres the window across the screen. For example, screen 240 and window 232 give a margin
      // of 4 on each side.
      this.margin = (GameContext.screenWidth - width) / 2;
      // Centres vertically in the space above the soft keys. For example, screen 320, soft keys 20
      // and window 260 give y = 20.
      this.y = (GameContext.screenHeight - GameContext.softKeyHeight - height) / 2;
      this.setTabCount(tabCount);
      this.setTitle(title, this.selectedTab);
   }

   /**
    * Titles and states of the tabs that remain are kept. Added tabs start with a null title and
    * state 0. A negative count throws.
    */
   public void setTabCount(int count) {
      String[] oldTitles = this.titles;
      int[] oldStates = this.states;
      this.titles = new String[count];
      this.states = new int[count];
      for (int i = 0; i < count && i < oldTitles.length; ++i) {
         this.titles[i] = oldTitles[i];
         this.states[i] = oldStates[i];
      }
      // With count 0 the selection becomes -1, so no tab is drawn as selected.
      if (this.selectedTab >= count) {
         this.selectedTab = count - 1;
      }
   }

   /**
    * Selects the tab, which shows its title.
    */
   public void setTitle(String title, int tab) {
      // An out-of-range tab is ignored, and the selection stays where it was.
      if (tab >= 0 && tab < this.titles.length) {
         this.titles[tab] = title;
         this.selectedTab = tab;
      }
   }

   public void setTabState(int state, int tab) {
      if (tab >= 0 && tab < this.states.length) {
         this.states[tab] = state;
      }
   }

   /**
    * -1 or 1 when the press is on the strip left or right of the middle, else 0.
    */
   public int pollTabSwitch() {
      if (!GameContext.isPointerIn(this.margin, this.y, this.width, barHeight)) {
         return 0;
      }
      return GameContext.pointerX < GameContext.centerX ? -1 : 1;
   }

   public void paint(Graphics g) {
      GameContext.renderer.drawPanel(g, this.margin, this.y + barHeight, this.width, this.height - barHeight);
      // Guards the division below when there are no tabs.
      int count = this.titles.length > 0 ? this.titles.length : 1;
      // Integer division leaves the remainder unused at the right. For example, 232 across 3 tabs
      // gives 77 each, with 1 pixel to spare.
      int tabWidth = this.width / count;
      for (int i = 0; i < this.titles.length; ++i) {
         int x = this.margin + i * tabWidth;
         if (i == this.selectedTab) {
            // One pixel taller than the strip, so the selected tab covers the top edge of the body
            // panel below it.
            GameContext.renderer.drawPanel(g, x, this.y, tabWidth, barHeight + 1);
            if (this.titles[i] != null) {
               GameContext.textRenderer.drawText(g, this.titles[i], x + tabWidth / 2, this.y + 2, 2);
            }
         } else {
            GameContext.renderer.drawFlatPanel(g, x + 1, this.y + 2, tabWidth - 2, barHeight - 2);
            if (this.states[i] == 4) {
               // A square 4 * scale on a side, set in the top-left corner of the unselected tab.
               drawHighlight(g, x + 2, this.y + 3, 4 * Panel.scale, 4 * Panel.scale);
            }
         }
      }
   }

   public static void drawHighlight(Graphics g, int x, int y, int w, int h) {
      g.setColor(0xE63946);
      g.fillRect(x, y, w, h);
   }
}
