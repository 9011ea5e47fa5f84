/*
 * Shows a singleton popup of MenuItem entries, either as a horizontal strip from showItems (open
 * true) or as a vertical text list from showList (open false), and registers itself as
 * GameContext.activePopup while shown. update handles key navigation, pointer taps and drags, maps
 * the pointer position plus scroll offset to an item index, and activates that item. A pointer
 * release while no drag is in progress dismisses the popup and runs listener. Input sets the
 * target scrollOffset, animate eases the drawn scrollPos toward it with fling momentum and
 * overscroll, and paint draws from scrollPos. The open flag chooses the axis used by dragging, hit
 * testing and drawing throughout.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListMenu extends Component {

    private static ItemListMenu instance;
    private java.util.Vector items;
    public int selectedIndex;
    public int left;
    public int top;
    public int width;
    public int height;
    /**
     * Top of the list rows and of the touch area; showList starts it at screenHeight - itemHeight,
     * and animate sets it to top.
     */
    private int anchorY;
    public int itemHeight;
    public static SpriteSheet icons;
    private boolean open = false;
    /**
     * Target scroll position set by keys and drags; scrollPos is the drawn position that animate
     * moves toward it.
     */
    private int scrollOffset;
    private int scrollPos;
    /**
     * Sub-pixel accumulator in sixteenths of a pixel; animate keeps only the low four bits between
     * frames.
     */
    private int scrollVelocity;
    private int scrollDelta;
    private int maxScroll;
    /**
     * Vertical slide-in offset for the strip, starting at the screen height and halved toward 0 by
     * animate.
     */
    private int shiftY;
    private int itemCount = 0;
    /**
     * Run when the popup is dismissed by the Close command or by a tap outside a drag; both show
     * methods clear it.
     */
    public static Action listener;
    /**
     * Optional icon id per list row, -1 for none; both show methods clear it, so a caller must set
     * it after showing.
     */
    public static short[] iconIds;
    /**
     * Fling momentum where 10 units move one pixel per frame inside the scroll range.
     */
    private int flingSpeed;
    /**
     * Visible length along the scroll axis: the strip's width or the list's height.
     */
    private int extent;
    private int scrollBase = 0;
    /**
     * Pointer coordinate along the scroll axis, sampled every third frame to measure fling
     * distance.
     */
    private int touchY;
    private boolean dragging = false;
    /**
     * Time of touch start in 10-millisecond ticks.
     */
    private long touchTime;
    private long frameCount;
    private long lastTouchFrame;

    public static ItemListMenu getInstance() {
        if (instance == null) {
            instance = new ItemListMenu();
            return instance;
        }
        return instance;
    }

    public ItemListMenu() {
        initButtons();
    }

    /**
     * Command 0 activates the selected item; command 1 closes the popup and runs listener if one
     * is set.
     */
    public final void handleAction(int command, int param) {
        switch (command) {
            case 0:
                activateSelected();
                return;
            case 1:
                open = false;
                GameContext.activePopup = null;
                if (listener != null) {
                    listener.execute();
                    return;
                }
                break;
        }
    }

    public final void initButtons() {
        // The Select key exists only in mode 0; the Close key is always present.
        if (GameContext.mode == 0) {
            leftItem = new MenuItem(Strings.select, 0);
        }
        centerItem = new MenuItem(Strings.close, 1);
    }

    // Shows the items as a horizontal strip above the soft key bar.
    public final void showItems(java.util.Vector vector, int centerX, int itemWidth, int itemSize) {
        if (vector.size() == 0) {
            return;
        }
        if (GameContext.mode > 0) {
            selectionHidden = true;
        }
        itemCount = vector.size();
        shiftY = GameContext.screenHeight;
        open = true;
        width = ((itemCount * itemWidth) + (Panel.borderWidth << 1)) + 4;
        if (width > GameContext.screenWidth) {
            width = GameContext.screenWidth;
        }
        left = centerX - (width / 2);
        height = itemSize + (Panel.borderWidth << 1) + 4;
        if (left < 0) {
            left = 0;
        }
        top = (GameContext.screenHeight - GameContext.softKeyHeight) - height;
        top -= Panel.borderWidth << 1;
        anchorY = top;
        itemHeight = itemSize;
        items = vector;
        // A selection from an earlier show is kept when it is still in range, otherwise reset to
        // 0.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex >= itemCount) {
            selectedIndex = 0;
        }
        // Scrollable length is the content length minus the inner width; a strip that fits gives
        // 0.
        maxScroll = (itemCount * itemHeight) - ((width - (Panel.borderWidth << 1)) - 4);
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        extent = width;
        listener = null;
        iconIds = null;
        GameContext.activePopup = this;
    }

    /**
     * Out-of-range indices in either direction fall back to 0, not to the nearest end.
     */
    private void clampSelection() {
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex >= itemCount) {
            selectedIndex = 0;
        }
    }

    // Shows the items as a vertical list; align is 0 for left, 1 for right, otherwise centered.
    public final void showList(java.util.Vector vector, int align) {
        if (vector.size() == 0) {
            return;
        }
        if (GameContext.mode > 0) {
            selectionHidden = true;
        }
        itemHeight = BaseScreen.rowHeight;
        iconIds = null;
        shiftY = GameContext.screenHeight;
        items = vector;
        itemCount = items.size();
        height = 0;
        width = 0;
        for (int index = 0; index < itemCount; index++) {
            MenuItem menuitem = (MenuItem) items.elementAt(index);
            int itemWidth = GameContext.textRenderer.getTextWidth(menuitem.label) + 20;
            if (itemWidth > width) {
                width = itemWidth;
            }
            height += itemHeight;
        }

        if (width < GameContext.screenWidth / 3) {
            width = GameContext.screenWidth / 3;
        }
        if (width > GameContext.screenWidth - 4) {
            width = GameContext.screenWidth - 4;
        }
        height += 4;
        if (align == 0) {
            // Left alignment sits 2 pixels from the edge in mode 0 and 4 pixels otherwise.
            left = 2 * (GameContext.mode == 0 ? 1 : 2);
        } else if (align == 1) {
            left = (GameContext.screenWidth - width) - 2;
        } else {
            left = (GameContext.screenWidth >> 1) - (width >> 1);
        }
        if (itemCount > 5) {
            height = (BaseScreen.rowHeight * 5) + 4;
        }
        top = (GameContext.screenHeight - height) - Panel.borderWidth;
        top -= GameContext.softKeyHeight;
        if (GameGridScreen.enabled) {
            top = (GameContext.screenHeight - GameContext.softKeyHeight) - height;
            top -= 5;
        }
        if (GameContext.screenHeight < 200) {
            top += 10;
        }
        anchorY = GameContext.screenHeight - itemHeight;
        if (GameContext.mode > 0) {
            top = (GameContext.screenHeight - height) - Panel.borderWidth;
            top -= 3;
            if (GameContext.mode == 1) {
                top -= 7;
            }
            // Touch modes drop the Select key, since a tap activates an item directly.
            leftItem = null;
        }
        open = false;
        selectedIndex = 0;
        // Example: 8 items with rowHeight 20 give a height of 104 and maxScroll (8 - 5) * 20 = 60.
        maxScroll = (itemCount - 5) * itemHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollOffset = 0;
        scrollPos = 0;
        // Any active text input is closed before the list takes over.
        if (GameContext.inputActive) {
            GameContext.closeInput();
        }
        listener = null;
        extent = height;
        GameContext.activePopup = this;
    }

    private void activateSelected() {
        // The popup is cleared before dispatching, so a handler that opens another popup keeps it.
        // The dispatch order is handler, then action, then the current screen's handleAction.
        open = false;
        GameContext.activePopup = null;
        MenuItem menuitem = (MenuItem) items.elementAt(selectedIndex);
        if (menuitem.handler != null) {
            menuitem.handler.onSelect(menuitem.param1);
            return;
        }
        if (menuitem.action != null) {
            menuitem.action.execute();
            return;
        } else {
            GameContext.currentScreen.handleAction(menuitem.param1, menuitem.param2);
            return;
        }
    }

    public final void update() {
        super.update();
        frameCount++;
        boolean moved = false;
        // Codes 2 or 4 move the selection back and 8 or 6 move it forward, wrapping at both ends
        // and showing the highlight again.
        if (GameContext.isKeyDown(2) || GameContext.isKeyDown(4)) {
            moved = true;
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = itemCount - 1;
            }
            selectionHidden = false;
        } else if (GameContext.isKeyDown(8) || GameContext.isKeyDown(6)) {
            moved = true;
            selectedIndex++;
            if (selectedIndex > itemCount - 1) {
                selectedIndex = 0;
            }
            selectionHidden = false;
        }
        // The hit area matches the frame drawn around the list; a press inside starts a drag and
        // is consumed.
        if (GameContext.pointerPressed && GameContext.isPointerIn(left - 2, anchorY - 7, width + 4, height + 15)) {
            GameContext.pointerPressed = false;
            scrollBase = scrollPos;
            touchTime = System.currentTimeMillis() / 10L;
            dragging = true;
        }
        if (dragging) {
            int drag = GameContext.dragDeltaY();
            // The strip scrolls horizontally, so it uses the horizontal drag distance.
            if (open) {
                drag = GameContext.dragDeltaX();
            }
            long elapsed = (System.currentTimeMillis() / 10L) - touchTime;
            if (GameContext.pointerDown) {
                // The pointer is sampled every third frame, so the fling measures movement over a
                // few recent frames.
                if (GameContext.frameCounter % 3 == 0) {
                    touchY = open ? GameContext.pointerX : GameContext.pointerY;
                    lastTouchFrame = frameCount;
                }
                flingSpeed = 0;
                // A drag shorter than 20 pixels times the scale counts as a tap; example:
                // scrollOffset 40, pointerY 150, anchorY 100 and itemHeight 20 select (40 + 50) /
                // 20 = 2.
                if (Math.abs(drag) < 20 * Panel.scale) {
                    selectedIndex = (scrollOffset + GameContext.pointerY - anchorY) / itemHeight;
                    if (open) {
                        selectedIndex = (scrollOffset + GameContext.pointerX - left) / itemHeight;
                    }
                    clampSelection();
                }
                if (MathUtil.abs(drag) >= 20 * Panel.scale) {
                    selectionHidden = true;
                } else if (elapsed > 10L && elapsed < 20L) {
                    selectionHidden = false;
                }
                // Past either end the drag is applied at a third of its length; scrollBase 0 with
                // drag -30 first gives -30, then -10.
                scrollOffset = scrollBase + drag;
                if (scrollOffset < 0 || scrollOffset > maxScroll) {
                    scrollOffset = scrollBase + (drag / 3);
                }
                scrollPos = scrollOffset;
            }
            if (GameContext.pointerReleased && GameContext.isPointerIn(left - 2, anchorY - 7, width + 4, height + 15)) {
                int frames = (int) (frameCount - lastTouchFrame);
                int distance;
                // A fling starts only for a move of more than 40 pixels since the last sample,
                // under 10 frames, with the offset strictly inside the range; 60 pixels over 3
                // frames gives flingSpeed 200.
                if (MathUtil.abs(distance = touchY - (open ? GameContext.pointerX : GameContext.pointerY)) > 40 && frames < 10 && scrollOffset > 0 && scrollOffset < maxScroll) {
                    flingSpeed = ((distance / frames) * 10);
                }
                lastTouchFrame = -1L;
                // A short release activates the item under the pointer; a press of 10 ticks or
                // less also makes the highlight visible again first.
                if (Math.abs(drag) < 20 * Panel.scale) {
                    if (elapsed <= 10L) {
                        selectionHidden = false;
                    }
                    if (!selectionHidden) {
                        selectedIndex = (scrollOffset + GameContext.pointerY - anchorY) / itemHeight;
                        if (open) {
                            selectedIndex = (scrollOffset + GameContext.pointerX - left) / itemHeight;
                        }
                        clampSelection();
                        activateSelected();
                    }
                }
                dragging = false;
                GameContext.pointerReleased = false;
            }
        }
        // A release that ends no drag dismisses the popup.
        if (GameContext.pointerReleased) {
            if (!dragging) {
                open = false;
                GameContext.activePopup = null;
                if (listener != null) {
                    listener.execute();
                }
            }
            dragging = false;
            GameContext.pointerReleased = false;
        }
        if (moved) {
            // Centers the selected item in the visible extent (the strip's width, the list's
            // height). Example: index 6, itemHeight 20, extent 100 gives 120 - 50 + 10 = 80, then
            // clamped to 0..maxScroll.
            scrollOffset = (selectedIndex * itemHeight) - (extent / 2) + (itemHeight / 2);
            if (scrollOffset > maxScroll) {
                scrollOffset = maxScroll;
                return;
            }
            if (scrollOffset < 0) {
                scrollOffset = 0;
                return;
            }
        }
    }

    /**
     * The strip is drawn offset by shiftY, which animate brings down to 0.
     */
    public final void paint(Graphics graphics) {
        graphics.translate(0, shiftY);
        if (open) {
            GameContext.resetGraphics(graphics);
            GameContext.renderer.drawPanel(graphics, left, top, width, height);
            graphics.translate(left + Panel.borderWidth + 2, top + Panel.borderWidth + 2);
            // The clip covers the inner width and one item height, the strip's drawable row.
            graphics.setClip(0, 0, (width - (Panel.borderWidth << 1)) - 4, itemHeight);
            graphics.translate(-scrollPos, 0);
            // Only items that can be visible are drawn: from the first one at scrollPos up to the
            // width in items plus 2, capped at itemCount.
            int first = scrollPos / itemHeight;
            if (first < 0) {
                first = 0;
            }
            int last = first + (width / itemHeight) + 2;
            if (last > itemCount) {
                last = itemCount;
            }
            if (!selectionHidden) {
                TabBar.drawHighlight(graphics, selectedIndex * itemHeight, 0, itemHeight, itemHeight);
            }
            for (int index = first; index < last; index++) {
                ((MenuItem) items.elementAt(index)).draw(graphics, (index * itemHeight) + (itemHeight / 2), itemHeight / 2);
            }

            // Label of the selected item, kept inside the visible screen area.
            if (selectedIndex >= 0 && selectedIndex < items.size()) {
                MenuItem menuitem = (MenuItem) items.elementAt(selectedIndex);
                graphics.setClip(scrollPos - 50, -100, scrollPos + GameContext.screenWidth + 100, height + 200);
                int labelX = (selectedIndex * itemHeight) + (itemHeight / 2);
                // Only when the strip is wider than the screen is the label pulled inside the
                // range from scrollPos to scrollPos plus the screen width minus 15.
                if ((itemCount * itemHeight) + (Panel.borderWidth << 1) + 10 > GameContext.screenWidth) {
                    int halfWidth = GameContext.textRenderer.getTextWidth(menuitem.label) / 2;
                    if (labelX - halfWidth < scrollPos) {
                        labelX = scrollPos + halfWidth;
                    } else if (labelX + halfWidth > (scrollPos + GameContext.screenWidth) - 15) {
                        labelX = ((scrollPos + GameContext.screenWidth) - halfWidth) - 15;
                    }
                }
                // The label sits above the strip at a negative y, another 15 pixels higher at
                // scale 2.
                GameContext.textRenderer.drawText(graphics, menuitem.label, labelX, (-Panel.fontHeight - Panel.borderWidth - 6) - (Panel.scale == 2 ? 15 : 0), 2);
            }
            GameContext.resetGraphics(graphics);
        } else if (itemCount != 0) {
            // List mode resets the translation to absolute, so shiftY does not move it; its
            // position comes from anchorY.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            GameContext.resetGraphics(graphics);
            if (GameGridScreen.enabled) {
                GameContext.renderer.drawFlatPanel(graphics, left - 2, anchorY - 7, width + 4, height + 15);
            } else {
                GameContext.renderer.drawPanel(graphics, left - 2, anchorY - 7, width + 4, height + 15);
            }
            graphics.setClip(left, anchorY, width, height);
            graphics.translate(left + 3, anchorY + 1);
            graphics.translate(0, -scrollPos);
            // Centers text vertically in each row.
            int textOffset = (itemHeight - Panel.fontHeight) / 2;
            for (int index = 0; index < itemCount; index++) {
                graphics.setColor(0);
                if (!selectionHidden && index == selectedIndex) {
                    if (GameGridScreen.enabled) {
                        graphics.setColor(35217);
                        graphics.fillRect(0, index * itemHeight, width - 6, itemHeight);
                    } else {
                        GameContext.renderer.drawSelection(graphics, index * itemHeight, width - 6, itemHeight);
                    }
                }
                short iconWidth = 0;
                // An icon is drawn only when the array covers the row, its id is not -1 and the
                // cache returns an icon; the label then moves right by the icon's width.
                if (iconIds != null && index < iconIds.length && iconIds[index] != -1 && IconCache.getIcon(iconIds[index]) != null) {
                    iconWidth = IconCache.getIcon(iconIds[index]).width;
                    IconCache.drawIcon(graphics, iconIds[index], 3, (index * itemHeight) + textOffset + 1, 0);
                }
                if (GameGridScreen.enabled) {
                    GameContext.textRenderer.drawText(graphics, ((MenuItem) items.elementAt(index)).label, iconWidth + 5, (index * itemHeight) + textOffset, 0);
                } else {
                    GameContext.textRenderer.drawText(graphics, ((MenuItem) items.elementAt(index)).label, iconWidth + 5, (index * itemHeight) + textOffset, 0);
                }
            }
        }
        super.paint(graphics);
    }

    public final void animate() {
        if (shiftY != 0) {
            // An arithmetic right shift rounds toward negative infinity, so 320 halves down
            // through 5, 2 and 1 to 0.
            shiftY += -shiftY >> 1;
        }
        if (shiftY == -1) {
            shiftY = 0;
        }
        if (flingSpeed != 0) {
            // Outside the range the fling decays by a quarter each frame and moves at half its
            // in-range rate.
            if (scrollPos < 0 || scrollPos > maxScroll) {
                flingSpeed -= flingSpeed / 4;
                scrollPos += flingSpeed / 20;
                if (flingSpeed / 10 <= 1) {
                    flingSpeed = 0;
                }
            }
            if (scrollPos < 0) {
                // Overscroll is limited to half the extent; at that limit the target snaps to the
                // end and the fling stops.
                if (scrollPos < -extent / 2) {
                    scrollPos = -extent / 2;
                    scrollOffset = 0;
                    flingSpeed = 0;
                }
            } else if (scrollPos > maxScroll) {
                if (scrollPos > maxScroll + extent / 2) {
                    scrollPos = maxScroll + (extent / 2);
                    scrollOffset = maxScroll;
                    flingSpeed = 0;
                }
            } else {
                scrollPos += flingSpeed / 10;
            }
            scrollOffset = scrollPos;
            // The fling loses a tenth each frame and stops once it falls below 10.
            flingSpeed -= flingSpeed / 10;
            if (flingSpeed / 10 == 0) {
                flingSpeed = 0;
            }
        } else if (scrollPos < 0) {
            scrollOffset = 0;
        } else if (scrollPos > maxScroll) {
            scrollOffset = maxScroll;
        }
        if (scrollPos != scrollOffset) {
            // Each frame moves a quarter of the gap: target 40 and position 0 give delta 160,
            // velocity 160, then a step of 10 pixels with remainder 0.
            scrollDelta = (scrollOffset - scrollPos) << 2;
            scrollVelocity += scrollDelta;
            scrollPos += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
        }
        if (anchorY > top) {
            int step = (anchorY - top) >> 2;
            if (step <= 0) {
                step = 1;
            }
            anchorY -= step;
        }
        anchorY = top;
    }

    public static void cinitclone() {
    }

    /**
     * Clears the statics so the next getInstance builds a fresh menu with no icons, listener or
     * icon ids.
     */
    public static void clears() {
        instance = null;
        icons = null;
        listener = null;
        iconIds = null;
    }

    static {
        Static.regClass(7);
        cinitclone();
    }
}
