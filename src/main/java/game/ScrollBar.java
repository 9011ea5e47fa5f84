package game;

import game.PuaruVN.Game;

import javax.microedition.lcdui.Graphics;

/**
 * Single shared vertical scrollbar; callers set sizes with setDimensions, then the position with
 * updatePosition before each draw.
 */
public final class ScrollBar {

    private static ScrollBar instance;
    
    private int trackLength;
    private int range;
    private int thumbLength;
    private int thumbOffset;
    private int startPosition;
    private int endPosition;
    
    private boolean disabled = false;

    static {
        Static.regClass(39);
        cinitclone();
    }

    public static ScrollBar getInstance() {
        if (instance == null) {
            instance = new ScrollBar();
            return instance;
        }
        return instance;
    }

    // Users of this scrollbar will set dims and range size
    public final void setDimensions(int rangeLength, int displayedLength) {
        // When the whole range fits, draw and updatePosition do nothing until a later call brings
        // a larger range.
        if (rangeLength < displayedLength) {
            // The whole range fits on the display, it's not necessary to
            // display the scrollbar
            disabled = true;
            return;
        }
        disabled = false;
        range = rangeLength;
        trackLength = displayedLength;
        // The thumb is proportional, so a range of 300 shown in 100 gives a thumb of 33, and it is
        // never below 1.
        thumbLength = (displayedLength * displayedLength) / rangeLength;
        if (thumbLength <= 0) {
            thumbLength = 1;
        }
    }
    
    // Others will set start and end
    public final void updatePosition(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        if (disabled) {
            return;
        }
        // The thumb moves only while scrolling by more than 5 or during a drag, and it is drawn
        // only then too.
        if (MathUtil.abs(endPosition - startPosition) > 5 || Game.dragY() != 0
                || Game.dragging) {
            
            // The offset is kept scaled by 100: start 150, range 300 and track 100 give 5000,
            // which is drawn at 50.
            thumbOffset = ((startPosition * 100) / ((range * 100) / 100))
                    * ((trackLength * 100) / 100);
        }
    }
    
    // This one draws it vertically. You'd better draw it where you want it
    public final void draw(Graphics g, int x) {
        if (disabled) {
            return;
        }
        
        if (MathUtil.abs(endPosition - startPosition) > 5 || Game.dragY() != 0 || Game.dragging) {
            g.setColor(0x5ea09b);
            // Clips one pixel past the 4-wide bar on each side and across the full track height.
            g.setClip(x - 1, -1, 6, trackLength + 2);
            g.fillRect(x, 0 + (thumbOffset / 100), 4, thumbLength);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
