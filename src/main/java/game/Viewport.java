package game;

/**
 * The scrolled list area of a screen; scrollY is how far the rows are scrolled up.
 */
public final class Viewport {
    public static int scrollY;
    public boolean visible;

    /**
     * Takes a list's place, row height, content and visible heights and row count; the list shows
     * and the scroll is kept within the content.
     */
    public void setLayout(int x, int y, int width, int rowHeight, int rowWidth, int contentHeight, int viewWidth, int height, int rows) {
        this.visible = true;
        // Keeps the last page full. Content shorter than the view gives a negative bound, which
        // the next check raises to 0.
        if (scrollY > contentHeight - height) {
            scrollY = contentHeight - height;
        }
        if (scrollY < 0) {
            scrollY = 0;
        }
    }
}
