package app.game.PuaruVN;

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
      this.setSelected(this.selected);
      this.hasFocus = true;
   }

   /**
    * Scrolls only when scrolling is enabled and the selected row is out of view.
    */
   public void setSelected(int index) {
      this.selected = index < 0 || index >= this.count ? 0 : index;
      int columns = this.cellWidth > 0 && this.contentWidth >= this.cellWidth ? this.contentWidth / this.cellWidth : 1;
      int rowTop = this.selected / columns * this.cellHeight;
      if (this.scrollEnabled) {
         if (rowTop < this.offset) {
            this.offset = rowTop;
         } else if (rowTop + this.cellHeight > this.offset + this.viewHeight) {
            this.offset = rowTop + this.cellHeight - this.viewHeight;
         }
      }
   }
}
