package app.game.PuaruVN;

import app.game.BaseScreen;

/**
 * Layout and selection of the scrolling list or grid of the current screen (rooms, top-up
 * entries).
 */
public final class ListView {
   public boolean scrollEnabled = true;
   public boolean hasFocus;
   // How far the content is scrolled up.
   public int offset;
   int x;
   int y;
   int cellWidth;
   int cellHeight;
   int contentWidth;
   int viewHeight;
   int count;
   int selected;

   /**
    * Cells of cellWidth by cellHeight from (x, y); the content of contentWidth by contentHeight
    * scrolls in a view of viewWidth by viewHeight; the rows scroll to keep the selection in view.
    */
   public void setLayout(int x, int y, int cellWidth, int cellHeight, int contentWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
      this.x = x;
      this.y = y;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.contentWidth = contentWidth;
      this.viewHeight = viewHeight;
      this.count = count;
      // Keeps the old selection if it is still in range under the new count, and scrolls it into
      // view.
      this.setSelected(this.selected);
      this.hasFocus = true;
   }

   /**
    * Keys 2 and 8 move the selection a row, 4 and 6 a cell in a grid; the screen hears the new
    * index, kept in the list. A tap on a cell selects it, and a tap on the selected cell confirms.
    */
   public void update(BaseScreen screen) {
      // A list with no entries ignores all input.
      if (!this.hasFocus || this.count == 0) {
         return;
      }
      int columns = this.columns();
      int index = this.selected;
      boolean confirm = false;
      if (GameContext.isKeyDown(8)) {
         index += columns;
      } else if (GameContext.isKeyDown(2)) {
         index -= columns;
      } else if (columns > 1 && GameContext.isKeyDown(6)) {
         ++index;
      } else if (columns > 1 && GameContext.isKeyDown(4)) {
         --index;
      } else if (GameContext.pointerPressed && GameContext.isPointerIn(this.x, this.y, this.contentWidth, this.viewHeight)) {
         // The tap is consumed, so later code in the same frame does not see it.
         GameContext.pointerPressed = false;
         // With cellHeight 30, offset 60, a tap 20 below y, 3 columns and cellWidth 40, a tap 50
         // right of x falls in row 2, cell 1, index 7.
         index = (GameContext.pointerY - this.y + this.offset) / this.cellHeight * columns + (GameContext.pointerX - this.x) / this.cellWidth;
         confirm = index == this.selected;
      } else {
         return;
      }
      // The index is clamped to the list. The list's own selection is not changed here but through
      // the screen.
      screen.onSelect(index < 0 ? 0 : (index >= this.count ? this.count - 1 : index), confirm);
   }

   private int columns() {
      // With contentWidth 200 and cellWidth 60 there are 3 columns. A zero cellWidth, or a cell
      // wider than the content, gives 1.
      return this.cellWidth > 0 && this.contentWidth >= this.cellWidth ? this.contentWidth / this.cellWidth : 1;
   }

   /**
    * Scrolls only when scrolling is enabled and the selected row is out of view.
    */
   public void setSelected(int index) {
      // An index out of range goes back to 0, not to the last entry.
      this.selected = index < 0 || index >= this.count ? 0 : index;
      int columns = this.columns();
      int rowTop = this.selected / columns * this.cellHeight;
      if (this.scrollEnabled) {
         if (rowTop < this.offset) {
            this.offset = rowTop;
         } else if (rowTop + this.cellHeight > this.offset + this.viewHeight) {
            // Scrolls just far enough for the row's bottom to meet the bottom of the view.
            this.offset = rowTop + this.cellHeight - this.viewHeight;
         }
      }
   }
}
