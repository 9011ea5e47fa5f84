package app.game.PuaruVN;

import app.game.MenuItem;
import app.game.Panel;
import app.game.RoomEntry;
import app.game.SplashScreen;
import app.game.Strings;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The shared painter: background, boxes and panels, the soft-key bar with its three items (left,
 * middle and right, as Panel runs them), and the bar's taps.
 */
public final class Renderer {
   private static final int BACKGROUND = 0x1D3557;
   private static final int BAR = 0x0B1D33;
   private static final int PANEL = 0x457B9D;
   private static final int BORDER = 0xF1FAEE;
   private static final int SELECTION = 0xE63946;
   // The bar item under the finger, -1 for none.
   private int pressedButton = -1;

   public void reset() {
      this.pressedButton = -1;
   }

   public void drawBackground(Graphics g) {
      g.setColor(BACKGROUND);
      // Filled from minus the translation, so it covers the screen whatever the translation is.
      g.fillRect(-g.getTranslateX(), -g.getTranslateY(), GameContext.screenWidth, GameContext.screenHeight);
   }

   public void drawBox(Graphics g, int x, int y, int w, int h) {
      g.setColor(SELECTION);
      g.fillRect(x, y, w, h);
      g.setColor(BORDER);
      // drawRect covers w + 1 by h + 1 pixels, so the border uses w - 1 and h - 1 to stay inside
      // the box.
      g.drawRect(x, y, w - 1, h - 1);
   }

   /**
    * The logo, centred on (x, y).
    */
   public void drawCenteredIcon(Graphics g, int x, int y) {
      if (SplashScreen.logoImage != null) {
         g.drawImage(SplashScreen.logoImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
      }
   }

   public void drawPanel(Graphics g, int x, int y, int w, int h) {
      this.drawFlatPanel(g, x, y, w, h);
      g.setColor(BORDER);
      g.drawRect(x, y, w - 1, h - 1);
   }

   public void drawFlatPanel(Graphics g, int x, int y, int w, int h) {
      g.setColor(PANEL);
      g.fillRect(x, y, w, h);
   }

   public void drawSelection(Graphics g, int y, int w, int h) {
      g.setColor(SELECTION);
      g.fillRect(0, y, w, h);
   }

   /**
    * A header strip with the title in the middle and two values at its ends.
    */
   public void drawHeader(Graphics g, String title, String left, String right) {
      g.setColor(BAR);
      g.fillRect(0, 0, GameContext.screenWidth, Panel.titleHeight);
      GameContext.textRenderer.drawText(g, title, GameContext.centerX, 2, 2);
      GameContext.smallFont.drawText(g, left, 2, 2, 0);
      GameContext.smallFont.drawText(g, right, GameContext.screenWidth - 2, 2, 1);
   }

   /**
    * The bar under the buttons that a prompt draws over itself in grid mode.
    */
   public void drawOverlay(Graphics g) {
      this.drawFooter(g);
   }

   public void drawFooter(Graphics g) {
      g.setColor(BAR);
      g.fillRect(0, GameContext.screenHeight - GameContext.softKeyHeight, GameContext.screenWidth, GameContext.softKeyHeight);
   }

   /**
    * Labels of the three bar items, at the places GameContext.softKeys gives.
    */
   public void drawMenuBar(Graphics g, MenuItem left, MenuItem right, MenuItem center) {
      // The array order follows softKeys. Index 1, the right parameter, is drawn in the middle.
      // Index 2, center, is drawn at the right edge.
      MenuItem[] items = new MenuItem[] {left, right, center};
      for (int i = 0; i < 3; ++i) {
         if (items[i] != null) {
            int y = GameContext.softKeys[i].y + (GameContext.softKeyHeight - Panel.fontHeight) / 2;
            if (i == this.pressedButton) {
               g.setColor(SELECTION);
               // The highlight covers the whole third of the bar under the finger.
               g.fillRect(i * GameContext.screenWidth / 3, GameContext.softKeys[i].y, GameContext.screenWidth / 3, GameContext.softKeyHeight);
            }
            if (i == 0) {
               GameContext.textRenderer.drawText(g, items[i].label, 2, y, 0);
            } else if (i == 1) {
               GameContext.textRenderer.drawText(g, items[i].label, GameContext.softKeys[i].x, y, 2);
            } else {
               GameContext.textRenderer.drawText(g, items[i].label, GameContext.screenWidth - 2, y, 1);
            }
         }
      }
   }

   /**
    * Taps on the bar: the third of the bar under the finger is marked while pressed and its item
    * runs on release, on the popup if one is open, else on the current screen.
    */
   public void drawMenuItems(MenuItem left, MenuItem right, MenuItem center) {
      int barTop = GameContext.screenHeight - GameContext.softKeyHeight;
      // Guards against a zero width. A tap on the right edge gives 3, which is clamped to 2.
      int third = GameContext.pointerX * 3 / (GameContext.screenWidth > 0 ? GameContext.screenWidth : 1);
      if (third > 2) {
         third = 2;
      }
      // An item is marked only while the pointer is down inside the bar.
      this.pressedButton = GameContext.pointerDown && GameContext.pointerY >= barTop ? third : -1;
      if (GameContext.pointerReleased && GameContext.pointerY >= barTop) {
         // Both flags are cleared, so the screen under the bar does not also act on this tap.
         GameContext.pointerReleased = false;
         GameContext.pointerPressed = false;
         MenuItem item = third == 0 ? left : (third == 1 ? right : center);
         // Whichever of the popup or the screen owns the bar must be a Panel here, or the cast
         // throws.
         Panel owner = GameContext.activePopup != null ? (Panel)GameContext.activePopup : (Panel)GameContext.currentScreen;
         if (item != null && owner != null) {
            owner.activate(item);
         }
      }
   }

   /**
    * Room entries in cells laid out by GameContext.listView: a group header (room -1) names the
    * group, padding cells (room -2) stay empty.
    */
   public void drawList(Graphics g, Vector entries, int cellSize, int selectedIndex) {
      ListView view = GameContext.listView;
      // Columns are the screen width less a margin of view.x on each side, divided by the cell
      // width. With width 240, x 10 and cellWidth 55, that is 4 columns. cellSize is used only
      // when cellWidth is 0.
      int columns = (GameContext.screenWidth - 2 * view.x) / (view.cellWidth > 0 ? view.cellWidth : cellSize);
      if (columns < 1) {
         columns = 1;
      }
      int scroll = view.offset;
      for (int i = 0; i < entries.size(); ++i) {
         RoomEntry entry = (RoomEntry)entries.elementAt(i);
         int x = view.x + i % columns * view.cellWidth;
         // The list offset is subtracted, so scrolled rows move up off the view.
         int y = view.y + i / columns * view.cellHeight - scroll;
         if (entry.roomId == -2) {
            // Padding cells are skipped but still take their place in the grid.
            continue;
         }
         if (entry.roomId == -1) {
            // The modulo keeps a group above the table's size inside roomNames.
            GameContext.titleFont.drawText(g, Strings.roomNames[entry.group % Strings.roomNames.length], x + 2, y + 2, 0);
            continue;
         }
         if (i == selectedIndex) {
            this.drawBox(g, x, y, view.cellWidth, view.cellHeight);
         } else {
            this.drawPanel(g, x, y, view.cellWidth, view.cellHeight);
         }
         GameContext.textRenderer.drawText(g, String.valueOf(entry.roomId), x + view.cellWidth / 2, y + (view.cellHeight - Panel.fontHeight) / 2, 2);
      }
   }

   /**
    * A message box across the top of the screen.
    */
   void drawMessage(Graphics g, String text) {
      // 12 pixels come off the width: the 2-pixel panel margin and a 4-pixel text inset on each
      // side.
      String[] lines = GameContext.textRenderer.wrapText(text, GameContext.screenWidth - 12);
      // Two lines at fontHeight 12 give a box 32 pixels tall.
      int h = lines.length * Panel.fontHeight + 8;
      this.drawPanel(g, 2, 2, GameContext.screenWidth - 4, h);
      for (int i = 0; i < lines.length; ++i) {
         GameContext.textRenderer.drawText(g, lines[i], GameContext.centerX, 6 + i * Panel.fontHeight, 2);
      }
   }
}
