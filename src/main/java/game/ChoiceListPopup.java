/*
 * Shows a centered modal list of MenuItem choices with a hint box, a title and an icon, and lets
 * the player pick one by keys or by touch. open fills the list and installs the popup as the
 * game's popup; update reads keys and touch each frame, tick animates scrolling, and paint draws
 * the frame and the rows shifted by scrollOffset. Scrolling keeps two values: scrollTarget, where
 * the list should be, and scrollOffset, where it is drawn, which a spring in tick pulls toward the
 * target. A quick drag and release starts a fling, and the list may overscroll past either end
 * before it is pulled back. confirmSelection carries out a choice by activating the selected item.
 */
package game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChoiceListPopup extends BaseScreen
{
    /**
     * Sizes are base units times BaseScreen.scale, and the popup is centered on the game screen.
     * At scale 1 the list is 120 wide at x = 200 - 120 - 12 = 68 inside the popup, and it is 3 *
     * 30 + 20 = 110 high: three rows plus 20 of padding.
     */
    public ChoiceListPopup()
    {
        items = new Vector<>();
        dragging = false;
        dragStartScroll = 0;
        dragUsed = false;
        width = 200 * BaseScreen.scale;
        height = 190 * BaseScreen.scale;
        left = (PuaruVN.game.width - width) / 2;
        top = (PuaruVN.game.height - height) / 2;
        listTop = 70 * BaseScreen.scale;
        listWidth = 120 * BaseScreen.scale;
        listLeft = width - listWidth - 12 * BaseScreen.scale;
        rowHeight = 30 * BaseScreen.scale;
        listHeight = rowHeight * 3 + 20 * BaseScreen.scale;
        // Button ids 0 and 1 come back through onKey.
        super.rightButton = new MenuItem(Texts.confirmLabel, 0, this);
        this.centerButton = new MenuItem(Texts.cancelLabel, 1, this);
    }

    /**
     * Confirm runs the selected item, and cancel closes the popup by clearing the game's popup
     * reference.
     */
    public void onKey(final int buttonId)
    {
        switch (buttonId)
        {
            case 0:
                confirmSelection();
                break;
            case 1:
                PuaruVN.game.popup = null;
                break;
            default:
        }
    }
    /**
     * Prepares the popup for a new list and shows it. flags needs an entry for each item index,
     * because confirmSelection reads it by selectedRow.
     */
    public void open
        (final Vector items, final int iconId, final String title, final String hint,
         final boolean[] flags)
    {
        this.items = items;
        // each menu opens on its first row, unscrolled
        this.selectedRow = 0;
        this.scrollOffset = this.scrollTarget = 0;
        this.enabled = flags;
        this.iconId = iconId;
        // maxScroll is the content height less the visible area, which is listHeight without its
        // 20 units of padding. At scale 1 with five items this is 5 * 30 - (110 - 20) = 60. With
        // three or fewer items it comes out at zero or below and is clamped to 0.
        this.maxScroll =
            this.items.size() * rowHeight - (listHeight - 20 * BaseScreen.scale);
        if (this.maxScroll < 0)
        {
            this.maxScroll = 0;
        }
        this.title = title;
        // The hint wraps to the popup width minus 50, so it fits inside the header box that paint
        // draws.
        this.textLines =
            PuaruVN.game.textRenderer.wrapText(hint, width - 50 * BaseScreen.scale);
        PuaruVN.game.popup = this;
    }

    /**
     * Runs once per frame. It counts down the delayed confirm from a short tap, moves the list by
     * any fling, sets the target back to an edge after overscroll, and eases scrollOffset toward
     * scrollTarget.
     */
    public void tick()
    {
        // A short tap in update sets closeTimer to 5, so the choice is confirmed five ticks later,
        // after the highlight has been seen.
        if (this.closeTimer > 0)
        {
            --this.closeTimer;
            if (this.closeTimer == 0)
            {
                confirmSelection();
            }
        }
        if (flingVelocity != 0)
        {
            // Past either end the fling loses a quarter of its speed each tick and moves the list
            // by only a twentieth of it, so the list slows sharply in the overscroll zone.
            if (this.scrollOffset < 0 || this.scrollOffset > this.maxScroll)
            {
                flingVelocity -=
                    flingVelocity / 4;
                this.scrollOffset += flingVelocity / 20;
                if (flingVelocity / 10 <= 1)
                {
                    flingVelocity = 0;
                }
            }
            if (this.scrollOffset < 0)
            {
                // Overscroll is capped at half the list height beyond either end, and the fling
                // stops there. On the next tick, with no fling left, the branches below set the
                // target to the nearest edge, and the spring brings the list back.
                if (this.scrollOffset < -this.listHeight / 2)
                {
                    this.scrollOffset = -this.listHeight / 2;
                    this.scrollTarget = 0;
                    flingVelocity = 0;
                }
            }
            else if (this.scrollOffset > this.maxScroll)
            {
                if (this.scrollOffset > this.maxScroll + this.listHeight / 2)
                {
                    this.scrollOffset = this.maxScroll + this.listHeight / 2;
                    this.scrollTarget = this.maxScroll;
                    flingVelocity = 0;
                }
            }
            else
            {
                // Inside the range the list moves a tenth of the velocity per tick; a velocity of
                // 200 moves it 20 units.
                this.scrollOffset += flingVelocity / 10;
            }
            // During a fling the target follows the offset, so the spring below stays idle until
            // the fling ends.
            this.scrollTarget = this.scrollOffset;
            // Each tick the velocity loses a tenth, so 100 becomes 90, then 81. It drops to zero
            // once it is below 10, where velocity / 10 truncates to 0.
            flingVelocity -= flingVelocity / 10;
            if (flingVelocity / 10 == 0)
            {
                flingVelocity = 0;
            }
        }
        else if (this.scrollOffset < 0)
        {
            this.scrollTarget = 0;
        }
        else if (this.scrollOffset > this.maxScroll)
        {
            this.scrollTarget = this.maxScroll;
        }
        // Eases the offset toward the target in fixed-point steps.
        if (this.scrollOffset != this.scrollTarget)
        {
            // The spring adds four times the remaining distance to a velocity held in sixteenths.
            // The whole part (>> 4) moves the offset, and the low four bits carry over to the next
            // tick. For a distance of 10 from rest, 40 is added: the offset moves 2 and 8 remains.
            this.springForce = this.scrollTarget - this.scrollOffset << 2;
            this.springVelocity += this.springForce;
            this.scrollOffset += this.springVelocity >> 4;
            this.springVelocity &= 0xF;
        }
    }

    /**
     * Handles input once per frame. Keys move the selection with wraparound, and a press inside
     * the list starts a drag. A release ends the drag as a tap, a delayed confirm or a fling.
     * After a key move, the target is set so the selected row sits centered.
     */
    public void update()
    {
        super.update();
        ++this.frameCounter;
        boolean refresh = false;
        // Key 2 moves the selection up and key 8 moves it down; stepping past either end wraps
        // around to the other end.
        if (PuaruVN.game.isKeyDown(2))
        {
            --this.selectedRow;
            if (this.selectedRow < 0)
            {
                this.selectedRow = this.items.size() - 1;
            }
            refresh = true;
        }
        else
        {
            if (!PuaruVN.game.isKeyDown(8))
            {
                refresh = false;
            }
            else
            {
                ++this.selectedRow;
                if (this.selectedRow >= this.items.size())
                {
                    this.selectedRow = 0;
                }
                refresh = true;
            }
        }
        if (PuaruVN.game.pressed)
        {
            this.lastPointer = PuaruVN.game.touchY;
            this.dragUsed = false;
            // A press inside the list claims the press by clearing the game's pressed flag, and
            // starts a drag from the current target. If a fling is running, the press marks
            // dragUsed, so the hold check below does not turn the highlight back on.
            if (PuaruVN.game.touchedRegion
                (left + this.listLeft, top + this.listTop, this.listWidth, this.listHeight))
            {
                if (flingVelocity != 0)
                {
                    this.dragUsed = true;
                }
                PuaruVN.game.pressed = false;
                this.dragStartScroll = this.scrollTarget;
                this.pressTime = this.frameCounter;
                this.dragging = true;
            }
        }
        if (this.dragging)
        {
            // delta is how far the pointer moved since the last frame; it is positive when the
            // finger moves up, which scrolls further into the content.
            final int delta = this.lastPointer - PuaruVN.game.touchY;
            this.lastPointer = PuaruVN.game.touchY;
            final long heldFor = this.frameCounter - this.pressTime;
            if (PuaruVN.game.dragging)
            {
                // Every second frame the pointer y and the frame number are sampled; the release
                // uses them to measure the final flick.
                if (this.frameCounter % 2L == 0L)
                {
                    this.sampleY = PuaruVN.game.touchY;
                    this.lastPressTime = this.frameCounter;
                }
                flingVelocity = 0;
                // A slow move selects the row under the pointer, where row = (scrollTarget +
                // touchY - listY) / rowHeight. At scale 1 with top 50, target 0 and a touch at
                // 160: listY = 50 + 70 + 10 = 130, so row = 30 / 30 = 1.
                if (Math.abs(delta) < 10 * BaseScreen.scale)
                {
                    final int listY = top + this.listTop + 10 * BaseScreen.scale;
                    int row;
                    if ((row =
                             (this.scrollTarget + PuaruVN.game.touchY - listY) /
                     this.rowHeight) >= 0 && row < this.items.size())
                    {
                        this.selectedRow = row;
                    }
                }
                // Dragging 10 units or more hides the highlight. A hold of 4 to 7 frames over a
                // valid row shows it again, unless the press only stopped a fling.
                if (MathUtil.abs(PuaruVN.game.dragY()) >= 10 * BaseScreen.scale)
                {
                    paused = true;
                }
                else if (heldFor > 3L && heldFor < 8L)
                {
                    final int listY = top + this.listTop + 10 * BaseScreen.scale;
                    int row;
                    if ((row =
                             (this.scrollTarget + PuaruVN.game.touchY - listY) /
                     this.rowHeight) >= 0 && row < this.items.size() && !this.dragUsed)
                    {
                        paused = false;
                    }
                }
                // Outside the range the drag moves the list at half the finger's travel, which
                // resists overscroll. The offset is then set straight to the target, bypassing the
                // spring.
                if (this.scrollTarget < 0 || this.scrollTarget > this.maxScroll)
                {
                    this.scrollTarget = this.dragStartScroll + delta / 2;
                    this.dragStartScroll = this.scrollTarget;
                }
                else
                {
                    this.scrollTarget = this.dragStartScroll + delta;
                    this.dragStartScroll = this.scrollTarget;
                }
                this.scrollOffset = this.scrollTarget;
            }
            // A release inside the popup ends the drag and consumes the tap.
            if (PuaruVN.game.tapped && PuaruVN.game.touchedRegion
                    (left, top, width, height))
            {
                this.dragUsed = false;
                final int holdDuration =
                    (int) (this.frameCounter - this.lastPressTime);
                final int armTravel;
                // A fling starts when the pointer moved more than 40 since the last sample, within
                // 10 frames, with the list strictly inside its range. Velocity is travel / frames
                // * 10, so 60 units over 3 frames gives 200.
                if (MathUtil.abs(armTravel =
                                     this.sampleY - PuaruVN.game.touchY) > 40 && holdDuration < 10 &&
                        this.scrollTarget > 0 && this.scrollTarget < this.maxScroll)
                {
                    flingVelocity =
                        armTravel / holdDuration * 10;
                }
                this.lastPressTime = -1L;
                // A release with little movement counts as a tap. Within 4 frames of the press, it
                // shows the highlight and confirms five ticks later through closeTimer. A longer
                // hold confirms at once, unless dragging hid the highlight.
                if (Math.abs(delta) < 10 * BaseScreen.scale)
                {
                    if (heldFor <= 4L)
                    {
                        paused = false;
                        this.closeTimer = 5;
                    }
                    else if (!paused)
                    {
                        confirmSelection();
                    }
                }
                this.dragging = false;
                PuaruVN.game.tapped = false;
            }
        }
        else if (PuaruVN.game.tapped && !PuaruVN.game.touchedRegion
                     (left, top, width, height))
        {
            PuaruVN.game.tapped = false;
            PuaruVN.game.popup = null;
        }
        if (refresh)
        {
            // Centers the selected row in the list. At scale 1, row 4 gives 4 * 30 - 55 + 15 = 80,
            // which is clamped to a maxScroll of 60 for five items.
            this.scrollTarget = this.selectedRow * rowHeight - this.listHeight / 2 + this.rowHeight / 2;
            if (this.scrollTarget > this.maxScroll)
            {
                this.scrollTarget = this.maxScroll;
                return;
            }
            if (this.scrollTarget < 0)
            {
                this.scrollTarget = 0;
                return;
            }
        }
    }

    /**
     * Activates the selected item. When that row's flag is false, the popup is cleared first;
     * otherwise the game's refreshScreen runs first.
     */
    private void confirmSelection()
    {
        if (!this.enabled[this.selectedRow])
        {
            PuaruVN.game.popup = null;
        }
        else
        {
            PuaruVN.game.refreshScreen();
        }
        ((MenuItem) this.items.elementAt(this.selectedRow)).activate();
    }

    /**
     * Draws the bars and the panel, then draws relative to the popup's corner. This covers the
     * hint box, the title and icon on the left, the framed list on the right, and the rows clipped
     * to the list and shifted up by scrollOffset.
     */
    public void paint(final Graphics g)
    {
        PuaruVN.game.drawBars(g);
        PuaruVN.game.commandBar.drawPanel(g, left, top, width, height, 0);
        g.translate(left, top);
        g.setColor(695195);
        g.fillRect
            (12 * BaseScreen.scale, 12 * BaseScreen.scale, width - 24
             * BaseScreen.scale, 50 * BaseScreen.scale);
        g.setColor(12648440);
        g.fillRect
            (15 * BaseScreen.scale, 15 * BaseScreen.scale, width - 30
             * BaseScreen.scale, 44 * BaseScreen.scale);
        // The hint lines are centered on the hint box's middle at 12 + 25: the block starts half
        // its total height above that point.
        for (int i = 0; i < this.textLines.length; ++i)
        {
            PuaruVN.game.textRenderer.drawText
                (g, this.textLines[i], 20 * BaseScreen.scale,
                 12 * BaseScreen.scale + 25 * BaseScreen.scale
         - this.textLines.length * BaseScreen.textLineHeight / 2 + i * BaseScreen.textLineHeight, 0);
        }
        // The icon is looked up by iconId and drawn below the title, centered in the space to the
        // left of the list.
        final PlayState entry = MapManager.getState(iconId);
        PuaruVN.game.textRenderer.drawText
            (g, this.title, this.listLeft / 2, this.listTop
     + this.listHeight / 2
     - BaseScreen.lineHeight - 20 * BaseScreen.scale, 2);
        entry.draw
            (g, this.listLeft / 2, this.listTop + this.listHeight
             / 2 + entry.offsetY, true);
        // Frame around the list, built from the nine-slice tile set.
        final ActionHandler tiles = ChoiceListPopup.tileSet;
        final int rectHeight = this.listHeight;
        final int rectWidth = this.listWidth;
        final int originY = this.listTop;
        final int originX = this.listLeft;
        tiles.drawTile(0, originX, originY, 0, g);
        tiles.drawTile(2, originX + rectWidth - tiles.tileWidth, originY, 0, g);
        tiles.drawTile(5, originX, originY + rectHeight - tiles.tileHeight, 0, g);
        tiles.drawTile
            (7, originX + rectWidth - tiles.tileWidth, originY + rectHeight
             - tiles.tileHeight, 0, g);
        // Edge tiles fill the gaps between the corners. One extra tile is placed flush against the
        // far corner to cover any remainder when a length is not a whole number of tiles.
        for (int col = 0; col < (rectWidth - (tiles.tileWidth << 1)) / tiles.tileWidth; ++col)
        {
            tiles.drawTile(1, originX + (col + 1) * tiles.tileWidth, originY, 0, g);
            tiles.drawTile
                (6, originX + (col + 1) * tiles.tileWidth, originY +
                 rectHeight - tiles.tileHeight, 0, g);
        }
        tiles.drawTile(1, originX + rectWidth - (tiles.tileWidth << 1), originY, 0, g);
        tiles.drawTile
            (6, originX + rectWidth - (tiles.tileWidth << 1), originY +
             rectHeight - tiles.tileHeight, 0, g);
        for (int row = 0; row < (rectHeight - (tiles.tileHeight << 1)) / tiles.tileHeight; ++row)
        {
            tiles.drawTile(3, originX, originY + (row + 1) * tiles.tileHeight, 0, g);
            tiles.drawTile
                (4, originX + rectWidth - tiles.tileWidth, originY + (row + 1) *
                 tiles.tileHeight, 0, g);
        }
        tiles.drawTile(3, originX, originY + rectHeight - (tiles.tileHeight << 1), 0, g);
        tiles.drawTile
            (4, originX + rectWidth - tiles.tileWidth, originY + rectHeight -
             (tiles.tileHeight << 1), 0, g);
        // The inner fill covers the list area inside the frame tiles.
        g.setColor(4441283);
        g.fillRect
            (originX + tiles.tileWidth, originY + tiles.tileHeight, rectWidth -
             (tiles.tileWidth << 1), rectHeight - (tiles.tileHeight << 1));
        // The clip keeps scrolled rows, including overscroll, inside the list box. After the
        // translate, row idx is drawn at 10 + idx * rowHeight in content coordinates.
        g.translate(this.listLeft, this.listTop);
        g.setClip(0, 0, this.listWidth, this.listHeight);
        g.translate(0, -this.scrollOffset);
        for (int idx = 0; idx < this.items.size(); ++idx)
        {
            final MenuItem item = (MenuItem) this.items.elementAt(idx);
            // The highlight is drawn only while paused is false, and the drag handling in update
            // sets that flag.
            if (idx == this.selectedRow && !paused)
            {
                g.setColor(10543802);
                g.fillRect
                    (4 * BaseScreen.scale, 10 * BaseScreen.scale +
                     idx * this.rowHeight, this.listWidth - 8 *
                     BaseScreen.scale, this.rowHeight);
            }
            PuaruVN.game.textRenderer.drawText
                (g, item.label, 10 * BaseScreen.scale, 10 * BaseScreen.scale
         + idx * this.rowHeight + this.rowHeight / 2 - BaseScreen.lineHeight / 2, 0);
        }
        super.paint(g);
    }

    /**
     * Creates one shared popup lazily; clears drops it together with the tile set.
     */
    public static ChoiceListPopup getInstance()
    {
        if (instance == null)
        {
            instance = new ChoiceListPopup();
        }
        return instance;
    }

    public static void clears()
    {
        instance = null;
        ChoiceListPopup.tileSet = null;
    }
    static
    {
        // Loads the frame tiles when the class is initialized.
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone()
    {
        // Tiles are 20 by 20 base units, scaled. A failed load only prints the stack trace and
        // leaves tileSet unchanged.
        try
        {
            ChoiceListPopup.tileSet =
                new ActionHandler
                (Image.createImage(Texts.basePath()
                 + "/race/popup/tile0.png"), 20 * BaseScreen.scale, 20 * BaseScreen.scale);
        }
        catch (final IOException ex)
        {
            ex.printStackTrace();
        }
    }

    public static ActionHandler tileSet;
    private static ChoiceListPopup instance;
    private Vector items;
    private int iconId;
    private String title;
    private String[] textLines;
    private boolean[] enabled;
    private int selectedRow;
    private int rowHeight;
    private int listTop;
    private int listLeft;
    private int listWidth;
    private int listHeight;
    private int sampleY;
    private int closeTimer;
    private int lastPointer;
    private int left;
    private int top;
    private int height;
    private int width;
    private int dragStartScroll;
    private boolean dragging;
    private boolean dragUsed;
    private long pressTime;
    private long frameCounter;
    private long lastPressTime;
    /**
     * Scroll speed, of which a tenth is applied per tick inside the range; zero means no fling is
     * running.
     */
    private int flingVelocity;
    /**
     * scrollTarget and scrollOffset are measured in content pixels from the top of the list; a
     * negative value or one above maxScroll means overscroll.
     */
    private int scrollTarget;
    private int scrollOffset;
    /**
     * Holds sixteenths of a pixel of spring motion, carried from one tick to the next.
     */
    private int springVelocity;
    private int springForce;
    private int maxScroll;
}
