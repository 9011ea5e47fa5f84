/*
 * A single shared modal list picker. open installs a Vector of MenuItems, a per-row enabled array,
 * a title, a creature type and a wrapped message, then makes itself GameContext.activePopup. Each
 * frame, update turns keys and pointer input into a selected row, a scroll target and a fling
 * velocity. animate decays that velocity and eases scrollOffset toward targetScroll. paint draws
 * the message header, the creature preview, a tiled frame and the scrolled rows. Choosing a row
 * goes through close, which dismisses the popup and activates the chosen item.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ListPopup extends Component {
   private static ListPopup instance;
   private int left;
   private int top;
   private int width;
   private int height;
   private int listY;
   private int listHeight;
   private int listX;
   private int listWidth;
   private Vector items = new Vector();
   private String title;
   private String[] lines;
   private boolean[] enabled;
   private int itemType;
   private int selectedIndex;
   public static SpriteSheet frame;
   /**
    * Scroll position the drag is added to. A press resets it to targetScroll, and each dragged
    * frame moves it by that frame's pointer delta.
    */
   private int anchor = 0;
   private boolean dragging;
   private boolean pressed;
   private long pressTime;
   private long tick;
   /**
    * Frames left before a quick tap chooses its row. A short release sets it to 5, and animate
    * counts it down and calls close when it reaches zero.
    */
   private int closeDelay;
   private int rowHeight;
   private int pointerY;
   /**
    * Fling speed in pixels per tick, times 10. A press inside the list while it is non-zero sets
    * pressed.
    */
   private int velocity;
   private int dragStart;
   private long releaseTime;
   private int targetScroll;
   private int scrollOffset;
   /**
    * Easing accumulator in sixteenths of a pixel. animate moves the offset by its whole part and
    * keeps only the low four bits.
    */
   private int scrollVel;
   private int scrollDelta;
   /**
    * Largest in-range scroll offset, set by open. Offsets below 0 or above it count as overscroll.
    */
   private int maxScroll;

   static {
      Static.regClass(60);
      cinitclone();
   }

   public static void cinitclone() {
      try {
         frame = new SpriteSheet(Image.createImage(Strings.getBasePath() + "/race/popup/tile0.png"), 20 * Panel.scale, 20 * Panel.scale);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public static ListPopup getInstance() {
      if (instance == null) {
         instance = new ListPopup();
         return instance;
      } else {
         return instance;
      }
   }

   public ListPopup() {
      this.width = 200 * Panel.scale;
      this.height = 190 * Panel.scale;
      this.dragging = false;
      this.pressed = false;
      this.left = (GameContext.screenWidth - this.width) / 2;
      this.top = (GameContext.screenHeight - this.height) / 2;
      this.listY = 70 * Panel.scale;
      this.listWidth = 120 * Panel.scale;
      this.listX = this.width - this.listWidth - 12 * Panel.scale;
      this.rowHeight = 30 * Panel.scale;
      // Three rows plus 20*scale of padding are visible at once. At scale 1 the panel is 200x190,
      // the list is 120 wide at x 68 (200 - 120 - 12), rows are 30 high and the list is 110 high.
      this.listHeight = this.rowHeight * 3 + 20 * Panel.scale;
      this.rightItem = new MenuItem(Strings.select, 0, this);
      this.centerItem = new MenuItem(Strings.cancel, 1, this);
   }

   /**
    * Id 0 comes from the select item and chooses the current row. Id 1 comes from the cancel item
    * and closes without activating anything.
    */
   public final void onSelect(int id) {
      switch (id) {
         case 0:
            this.close();
            break;
         case 1:
            GameContext.activePopup = null;
      }
   }

   public final void open(Vector items, int itemType, String title, String message, boolean[] enabled) {
      this.items = items;
      // Each menu opens on its first row; an index of the menu before may be past this one's end.
      this.selectedIndex = 0;
      // close indexes this array with selectedIndex, so it must be at least as long as items.
      this.enabled = enabled;
      this.itemType = itemType;
      // Content height minus the visible row area. At scale 1, five items give 150 - 90 = 60,
      // while two items give a negative value that is clamped to 0.
      this.maxScroll = items.size() * this.rowHeight - (this.listHeight - 20 * Panel.scale);
      if (this.maxScroll < 0) {
         this.maxScroll = 0;
      }

      this.title = title;
      this.lines = GameContext.textRenderer.wrapText(message, this.width - 50 * Panel.scale);
      GameContext.activePopup = this;
   }

   // Applies fling momentum, clamps overscroll and eases the offset toward the target
   public final void animate() {
      if (this.closeDelay > 0) {
         --this.closeDelay;
         if (this.closeDelay == 0) {
            this.close();
         }
      }

      if (this.velocity != 0) {
         // Outside 0..maxScroll a fling loses a quarter of its speed each frame and moves at half
         // the in-range rate, so it brakes quickly in overscroll.
         if (this.scrollOffset < 0 || this.scrollOffset > this.maxScroll) {
            this.velocity -= this.velocity / 4;
            this.scrollOffset += this.velocity / 20;
            if (this.velocity / 10 <= 1) {
               this.velocity = 0;
            }
         }

         if (this.scrollOffset < 0) {
            // Overscroll is capped at half the list height. Reaching the cap stops the fling and
            // aims back at the nearest end.
            if (this.scrollOffset < -this.listHeight / 2) {
               this.scrollOffset = -this.listHeight / 2;
               this.targetScroll = 0;
               this.velocity = 0;
            }
         } else if (this.scrollOffset > this.maxScroll) {
            if (this.scrollOffset > this.maxScroll + this.listHeight / 2) {
               this.scrollOffset = this.maxScroll + this.listHeight / 2;
               this.targetScroll = this.maxScroll;
               this.velocity = 0;
            }
         } else {
            this.scrollOffset += this.velocity / 10;
         }

         // The target tracks the fling, so the easing step below stays idle while it runs. Speed
         // then decays by a tenth and drops to 0 once its magnitude is under 10.
         this.targetScroll = this.scrollOffset;
         this.velocity -= this.velocity / 10;
         if (this.velocity / 10 == 0) {
            this.velocity = 0;
         }
      } else if (this.scrollOffset < 0) {
         this.targetScroll = 0;
      } else if (this.scrollOffset > this.maxScroll) {
         this.targetScroll = this.maxScroll;
      }

      if (this.scrollOffset != this.targetScroll) {
         // Each frame closes a quarter of the gap and carries the fraction in scrollVel. From
         // offset 0 to target 60: a delta of 240 moves 15 and leaves 0, then a delta of 180 moves
         // 11 to reach 26 and leaves 4.
         this.scrollDelta = this.targetScroll - this.scrollOffset << 2;
         this.scrollVel += this.scrollDelta;
         this.scrollOffset += this.scrollVel >> 4;
         this.scrollVel &= 15;
      }
   }

   public final void update() {
      super.update();
      ++this.tick;
      boolean flag = false;
      // Keys 2 and 8 move the selection up and down, wrapping at either end. They also set flag so
      // the view recenters on the new row below.
      if (GameContext.isKeyDown(2)) {
         --this.selectedIndex;
         if (this.selectedIndex < 0) {
            this.selectedIndex = this.items.size() - 1;
         }

         flag = true;
      } else if (GameContext.isKeyDown(8)) {
         ++this.selectedIndex;
         if (this.selectedIndex >= this.items.size()) {
            this.selectedIndex = 0;
         }

         flag = true;
      }

      if (GameContext.pointerPressed) {
         this.pointerY = GameContext.prevPointerY;
         this.pressed = false;
         // A press inside the list consumes the press event and starts a drag from the current
         // target. Pressing during a fling sets pressed, which keeps that press from clearing
         // scrolled.
         if (GameContext.isPointerIn(this.left + this.listX, this.top + this.listY, this.listWidth, this.listHeight)) {
            if (this.velocity != 0) {
               this.pressed = true;
            }

            GameContext.pointerPressed = false;
            this.anchor = this.targetScroll;
            this.pressTime = this.tick;
            this.dragging = true;
         }
      }

      if (this.dragging) {
         // dy is positive when the pointer moves up, which scrolls the content further down the
         // list.
         int dy = this.pointerY - GameContext.pointerY;
         this.pointerY = GameContext.pointerY;
         long elapsed = this.tick - this.pressTime;
         if (GameContext.pointerDown) {
            // The fling start point and time are resampled every second tick, so the release speed
            // reflects only the latest movement.
            if (this.tick % 2L == 0L) {
               this.dragStart = GameContext.pointerY;
               this.releaseTime = this.tick;
            }

            this.velocity = 0;
            if (Math.abs(dy) < 10 * Panel.scale) {
               int row;
               // Row under the pointer is list-relative y plus scroll, divided by row height. At
               // scale 1 on a 320-high screen top is 65, so rows start at y 145; pointer y 200
               // with scroll 30 gives (30 + 55) / 30 = row 2.
               if ((row = (this.targetScroll + GameContext.pointerY - (this.top + this.listY + 10 * Panel.scale)) / this.rowHeight) >= 0 && row < this.items.size()) {
                  this.selectedIndex = row;
               }
            }

            // Moving 10*scale from the press sets scrolled, which hides the highlight in paint and
            // stops the release from choosing a row. A press held 4 to 7 ticks over a row clears
            // it again, unless that press stopped a fling.
            if (MathUtil.abs(GameContext.dragDeltaY()) >= 10 * Panel.scale) {
               this.scrolled = true;
            } else if (elapsed > 3L && elapsed < 8L) {
               int row;
               if ((row = (this.targetScroll + GameContext.pointerY - (this.top + this.listY + 10 * Panel.scale)) / this.rowHeight) >= 0 && row < this.items.size() && !this.pressed) {
                  this.scrolled = false;
               }
            }

            // Inside 0..maxScroll the list follows the finger; past either end at half its
            // movement.
            if (this.targetScroll < 0 || this.targetScroll > this.maxScroll) {
               this.targetScroll = this.anchor + dy / 2;
               this.anchor = this.targetScroll;
            } else {
               this.targetScroll = this.anchor + dy;
               this.anchor = this.targetScroll;
            }

            this.scrollOffset = this.targetScroll;
         }

         if (GameContext.pointerReleased && GameContext.isPointerIn(this.left, this.top, this.width, this.height)) {
            this.pressed = false;
            int frames = (int)(this.tick - this.releaseTime);
            int distance = this.dragStart - GameContext.pointerY;
            // A fling needs more than 40 px within 10 ticks while inside the bounds. Velocity is
            // pixels per tick times 10, and animate applies velocity / 10 per tick.
            if (MathUtil.abs(distance) > 40 && frames < 10 && this.targetScroll > 0 && this.targetScroll < this.maxScroll) {
               this.velocity = distance / frames * 10;
            }

            this.releaseTime = -1L;
            if (Math.abs(dy) < 10 * Panel.scale) {
               // A tap of at most 4 ticks chooses through closeDelay, which leaves five frames for
               // the highlight to show. A longer still press chooses at once unless it scrolled.
               if (elapsed <= 4L) {
                  this.scrolled = false;
                  this.closeDelay = 5;
               } else if (!this.scrolled) {
                  this.close();
               }
            }

            this.dragging = false;
            GameContext.pointerReleased = false;
         }
      } else if (GameContext.pointerReleased && !GameContext.isPointerIn(this.left, this.top, this.width, this.height)) {
         GameContext.pointerReleased = false;
         GameContext.activePopup = null;
      }

      if (flag) {
         // Centers the selected row in the list, clamped to 0..maxScroll. At scale 1, row 3 gives
         // 90 - 55 + 15 = 50.
         this.targetScroll = this.selectedIndex * this.rowHeight - this.listHeight / 2 + this.rowHeight / 2;
         if (this.targetScroll > this.maxScroll) {
            this.targetScroll = this.maxScroll;
         } else if (this.targetScroll < 0) {
            this.targetScroll = 0;
         }
      }
   }

   /**
    * A disabled row only clears the active popup, while an enabled one goes through finishPopup.
    * In both cases the row's item is activated, so items must not be empty.
    */
   private void close() {
      if (!this.enabled[this.selectedIndex]) {
         GameContext.activePopup = null;
      } else {
         GameContext.finishPopup();
      }

      ((MenuItem)this.items.elementAt(this.selectedIndex)).activate();
   }

   public final void paint(Graphics g) {
      GameContext.drawBackground(g);
      GameContext.renderer.drawPanel(g, this.left, this.top, this.width, this.height);
      g.translate(this.left, this.top);
      g.setColor(695195);
      // The header box is an outer rectangle with an inner one inset by 3*scale. Message lines are
      // centered vertically on y 37*scale.
      g.fillRect(12 * Panel.scale, 12 * Panel.scale, this.width - 24 * Panel.scale, 50 * Panel.scale);
      g.setColor(12648440);
      g.fillRect(15 * Panel.scale, 15 * Panel.scale, this.width - 30 * Panel.scale, 44 * Panel.scale);

      for(int i = 0; i < this.lines.length; ++i) {
         GameContext.smallFont.drawText(g, this.lines[i], 20 * Panel.scale, 12 * Panel.scale + 25 * Panel.scale - (this.lines.length * Panel.fontHeight) / 2 + i * Panel.fontHeight, 0);
      }

      Creature state = GameState.getCreature(this.itemType);
      GameContext.textRenderer.drawText(g, this.title, this.listX / 2, this.listY + this.listHeight / 2 - Panel.fontHeight - 20 * Panel.scale, 2);
      state.draw(g, this.listX / 2, this.listY + this.listHeight / 2 + state.yOffset, true);
      // Nine-slice border around the list box
      SpriteSheet tiles = frame;
      int boxHeight = this.listHeight;
      int boxWidth = this.listWidth;
      int boxY = this.listY;
      int boxX = this.listX;
      Graphics canvas = g;
      // Pieces 0, 2, 5 and 7 are the corners, 1 and 6 the top and bottom edges, and 3 and 4 the
      // sides.
      frame.drawPiece(0, boxX, boxY, 0, g);
      tiles.drawPiece(2, boxX + boxWidth - tiles.pieceWidth, boxY, 0, canvas);
      tiles.drawPiece(5, boxX, boxY + boxHeight - tiles.pieceHeight, 0, canvas);
      tiles.drawPiece(7, boxX + boxWidth - tiles.pieceWidth, boxY + boxHeight - tiles.pieceHeight, 0, canvas);

      for(int col = 0; col < (boxWidth - (tiles.pieceWidth << 1)) / tiles.pieceWidth; ++col) {
         tiles.drawPiece(1, boxX + (col + 1) * tiles.pieceWidth, boxY, 0, canvas);
         tiles.drawPiece(6, boxX + (col + 1) * tiles.pieceWidth, boxY + boxHeight - tiles.pieceHeight, 0, canvas);
      }

      // One more edge piece, flush against the far corner, covers any remainder the whole-piece
      // loop leaves. For a 120-wide box with 20 px pieces the loop draws four at 20 to 80 and this
      // one lands on 80 again. For a height of 110 the side rows sit at 20, 40 and 60, and the
      // extra one at 70.
      tiles.drawPiece(1, boxX + boxWidth - (tiles.pieceWidth << 1), boxY, 0, canvas);
      tiles.drawPiece(6, boxX + boxWidth - (tiles.pieceWidth << 1), boxY + boxHeight - tiles.pieceHeight, 0, canvas);
      int rows = (boxHeight - (tiles.pieceHeight << 1)) / tiles.pieceHeight;

      for(int row = 0; row < rows; ++row) {
         tiles.drawPiece(3, boxX, boxY + (row + 1) * tiles.pieceHeight, 0, canvas);
         tiles.drawPiece(4, boxX + boxWidth - tiles.pieceWidth, boxY + (row + 1) * tiles.pieceHeight, 0, canvas);
      }

      tiles.drawPiece(3, boxX, boxY + boxHeight - (tiles.pieceHeight << 1), 0, canvas);
      tiles.drawPiece(4, boxX + boxWidth - tiles.pieceWidth, boxY + boxHeight - (tiles.pieceHeight << 1), 0, canvas);
      canvas.setColor(4441283);
      canvas.fillRect(boxX + tiles.pieceWidth, boxY + tiles.pieceHeight, boxWidth - (tiles.pieceWidth << 1), boxHeight - (tiles.pieceHeight << 1));
      // Translations stack on the earlier one, so the list origin lands at left + listX, top +
      // listY. Shifting by -scrollOffset then scrolls the rows inside the clip.
      g.translate(this.listX, this.listY);
      g.setClip(0, 0, this.listWidth, this.listHeight);
      g.translate(0, -this.scrollOffset);

      for(int idx = 0; idx < this.items.size(); ++idx) {
         MenuItem item = (MenuItem)this.items.elementAt(idx);
         // The highlight is hidden while scrolled is set.
         if (idx == this.selectedIndex && !this.scrolled) {
            g.setColor(10543802);
            g.fillRect(4 * Panel.scale, 10 * Panel.scale + idx * this.rowHeight, this.listWidth - 8 * Panel.scale, this.rowHeight);
         }

         GameContext.textRenderer.drawText(g, item.label, 10 * Panel.scale, 10 * Panel.scale + idx * this.rowHeight + this.rowHeight / 2 - Panel.fontHeight / 2, 0);
      }

      super.paint(g);
   }

   /**
    * Drops the shared instance and tile sheet. getInstance builds a new instance, but frame is
    * loaded only by cinitclone.
    */
   public static void clears() {
      instance = null;
      frame = null;
   }
}
