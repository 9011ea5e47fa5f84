package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * ChoicePopup - Popup overlay for choosing one entry from a list.
 *
 * <p>Displays a list of {@link MenuItem} entries with a title bar holding
 * the wrapped prompt text, an item preview with a title on the left and a
 * scrollable list on the right. Supports touch drag scrolling with fling
 * momentum, Up/Down key navigation and item selection with visual
 * highlighting.</p>
 *
 * <p><b>Static initializer:</b></p>
 * <ul>
 *   <li>Class registration via {@link Static#regClass(int)} (ID 60)</li>
 *   <li>Loads {@code /race/popup/tile0.png} into a {@link TileSet} ({@code tiles})
 *       with tiles of 20x20 base pixels at current scale</li>
 * </ul>
 *
 * <p><b>Layout (200x190 base width x height at current scale):</b></p>
 * <ul>
 *   <li>Popup window: centered on screen</li>
 *   <li>Title bar: teal bar at the top with a light inner fill,
 *       showing the prompt text</li>
 *   <li>List area: right-aligned 120-px-wide scrollable list
 *       (rows 30px tall, 3 rows visible at a time)</li>
 *   <li>Left side: item preview drawn via {@link GameMap}</li>
 *   <li>List border drawn with {@code TileSet tiles}</li>
 * </ul>
 *
 * <p><b>Singleton Pattern:</b> {@link #getInstance()} creates the instance
 * lazily and caches it across open/close cycles.</p>
 *
 * @see BaseWidget
 * @see MenuItem
 * @see GameMap
 * @see MapObject
 */
public final class ChoicePopup extends BaseWidget {

  /** Singleton instance. */
  private static ChoicePopup instance;

  /** Tile set for the list border. */
  public static TileSet tiles;

  /** List of MenuItem entries available for selection. */
  private Vector items = new Vector();

  /** Menu type identifier, used with GameMap to create the preview. */
  private int menuType;

  /** Title string displayed above the item preview. */
  private String title;

  /** Screen X origin of the popup window (center-aligned). */
  private int originX;

  /** Screen Y origin of the popup window (center-aligned). */
  private int originY;

  /** Popup window width in pixels. */
  private int width;

  /** Popup window height in pixels. */
  private int height;

  /** X offset of the list panel relative to the popup origin. */
  private int listX;

  /** Y offset of the list panel relative to the popup origin. */
  private int listY;

  /** Pixel width of the scrollable list panel. */
  private int listWidth;

  /** Pixel height of the scrollable list viewport. */
  private int listHeight;

  /** Pixel height of each row in the list. */
  private int rowHeight;

  /** Index of the currently highlighted row. */
  private int selectedRow;

  /** Word-wrapped description text lines, displayed in the title bar. */
  private String[] lines;

  /** Per-item state flags. True = item is enabled. */
  private boolean[] enabled;

  /** Scroll target when a drag gesture started. */
  private int dragStartScroll = 0;

  /** Touch Y position at the end of the last movement (for velocity calc). */
  private int lastTouchY;

  /** Touch Y sampled every other frame while held; used for the fling velocity. */
  private int pressY;

  /** Delay counter before activating the selected item. */
  private int closeDelay;

  /** True while the user is actively dragging the list. */
  private boolean dragging = false;

  /** True when the press interrupted a running fling (suppresses tap selection). */
  private boolean tapPending = false;

  /** Frame counter value when the drag gesture started. */
  private long pressTime;

  /** Frame counter, incremented on every input update. */
  private long frameTime;

  /** Frame counter value when {@code pressY} was last sampled. */
  private long lastTapTime;

  /** Fling velocity; decays every frame. */
  private int flingVelocity;

  /** Target scroll position that {@code scrollPos} animates toward. */
  private int scrollTarget;

  /** Current scroll position (pixel offset within the full list). */
  private int scrollPos;

  /** Fractional remainder of the smooth scroll animation. */
  private int scrollRemainder;

  /** Scaled distance to the target used for the smooth scroll animation. */
  private int scrollDelta;

  /** Maximum scroll position before hitting the bottom of the items.
   *  Computed as: {@code items.size() * rowHeight - (listHeight - 20)}. */
  private int maxScroll;

  /**
   * Static initializer: registers class ID 60 and loads the tile set.
   */
  static {
    // Registers the class under ID 60 before its assets are loaded.
    Static.regClass(60);
    cinitclone();
  }

  /** Loads the tile set from /race/popup/tile0.png
   *  with tile size = 20 * ScreenMetrics.scale. */
  public static void cinitclone() {
    // If the image fails to load, the stack trace is printed and tiles keeps its previous value,
    // which is null on the first load.
    try {
      // Tiles scale with ScreenMetrics.scale so the border matches the other scaled sizes; scale 2
      // gives 40x40 tiles.
      tiles = new TileSet(Image.createImage(
          ScreenTexts.getBasePath() + "/race/popup/tile0.png"),
          20 * ScreenMetrics.scale, 20 * ScreenMetrics.scale);
    } catch (IOException error) {
      error.printStackTrace();
    }
  }

  /**
   * Returns the singleton instance, creating it on first call.
   */
  public static ChoicePopup getInstance() {
    // Created once. Later calls return the same object, so the scroll position carries over
    // between opens until clears() drops it.
    if (instance == null) {
      instance = new ChoicePopup();
    }
    return instance;
  }

  /**
   * Constructs a ChoicePopup, centering it on the screen.
   *
   * <p>The popup dimensions are computed from base constants multiplied
   * by {@code ScreenMetrics.scale}:
   * <ul>
   *   <li>Width: 200 base pixels</li>
   *   <li>Height: 190 base pixels</li>
   * </ul>
   *
   * <p>The list panel:
   * <ul>
   *   <li>listY: 70px below popup top</li>
   *   <li>listWidth: 120px</li>
   *   <li>listX: right-aligned (width - listWidth - 12px)</li>
   *   <li>rowHeight: 30px per row</li>
   *   <li>listHeight: rowHeight * 3 + 20px (3 visible rows + padding)</li>
   * </ul>
   */
  public ChoicePopup() {
    this.width = 200 * ScreenMetrics.scale;
    this.height = 190 * ScreenMetrics.scale;
    // Centering: a 240-px-wide screen at scale 1 gives originX = (240 - 200) / 2 = 20. The result
    // is negative when the screen is smaller than the popup.
    this.originX = (PuaruVN.game.screenWidth - this.width) / 2;
    this.originY = (PuaruVN.game.screenHeight - this.height) / 2;
    this.listY = 70 * ScreenMetrics.scale;
    this.listWidth = 120 * ScreenMetrics.scale;
    // Right-aligned with a 12 px margin; at scale 1, listX = 200 - 120 - 12 = 68.
    this.listX = this.width - this.listWidth - 12 * ScreenMetrics.scale;
    this.rowHeight = 30 * ScreenMetrics.scale;
    // Three rows plus 10 px of padding above and below; at scale 1 this is 90 + 20 = 110.
    this.listHeight = this.rowHeight * 3 + 20 * ScreenMetrics.scale;

    // OK maps to action 0 and Cancel to action 1, matching the cases in onAction.
    this.centerCommand = new MenuItem(ScreenTexts.LABEL_OK, 0, this);
    this.rightCommand = new MenuItem(ScreenTexts.LABEL_CANCEL, 1, this);
  }

  /**
   * Handles an action event (OK or Cancel).
   *
   * @param action 0 for OK, 1 for Cancel
   */
  @Override
  public final void onAction(int action) {
    // 0 runs the selected row as if it were tapped; 1 dismisses the popup without running any
    // item.
    switch (action) {
      case 0:
        this.activateSelected();
        break;
      case 1:
        PuaruVN.game.activePopup = null;
        break;
    }
  }

  /**
   * Opens the popup with the given parameters.
   *
   * @param items        the list of MenuItem entries to display
   * @param menuType     menu type identifier for the preview via GameMap
   * @param title        the title text displayed above the preview
   * @param text         the prompt text (word-wrapped internally)
   * @param enabled      per-item enable/disable flags
   */
  public final void open(Vector items, int menuType, String title,
      String text, boolean[] enabled) {

    // The vector and the flags array are stored by reference. enabled needs an entry for every
    // row, since activateSelected indexes it by selectedRow.
    this.items = items;
    this.enabled = enabled;
    this.menuType = menuType;

    // Content height minus the viewport without its 20 px padding. At scale 1 with 5 items: 150 -
    // (110 - 20) = 60. Three or fewer items give 0.
    this.maxScroll = (items.size() * this.rowHeight)
        - (this.listHeight - 20 * ScreenMetrics.scale);
    if (this.maxScroll < 0) {
      this.maxScroll = 0;
    }

    // Wrap width leaves 25 px on each side; at scale 1 that is 150 px.
    this.title = title;
    this.lines = PuaruVN.game.textFont.wrapText(text,
        this.width - 50 * ScreenMetrics.scale);

    // Each menu opens on its first row; a row of the menu before may be past this one's end. The
    // scroll position keeps its value from the previous open.
    this.selectedRow = 0;
    PuaruVN.game.activePopup = this;
  }

  /**
   * Per-frame scroll update.
   *
   * <ol>
   *   <li>Close delay countdown - when it reaches zero, activate the
   *       selected item</li>
   *   <li>Fling decay and spring-back - if flingVelocity != 0, scroll
   *       continues with decaying velocity; if scroll is out of bounds,
   *       it springs back</li>
   * </ol>
   */
  public final void update() {
    // A short tap sets this to 5, so the highlight stays visible for five frames before the item
    // runs.
    if (this.closeDelay > 0) {
      --this.closeDelay;
      if (this.closeDelay == 0) {
        this.activateSelected();
      }
    }

    // Fling scroll physics with out-of-bounds spring-back
    if (this.flingVelocity != 0) {
      // Outside the bounds the fling loses a quarter per frame and moves at a twentieth of its
      // speed, giving a rubber-band feel. It stops once velocity / 10 is at most 1, i.e. below 20.
      if (this.scrollPos < 0 || this.scrollPos > this.maxScroll) {
        this.flingVelocity -= this.flingVelocity / 4;
        this.scrollPos += this.flingVelocity / 20;
        if (this.flingVelocity / 10 <= 1) {
          this.flingVelocity = 0;
        }
      }

      if (this.scrollPos < 0) {
        // Overscroll is capped at half the viewport height. Reaching the cap ends the fling, so on
        // the next frame the no-fling branch below pulls the target back to the edge.
        if (this.scrollPos < -this.listHeight / 2) {
          this.scrollTarget = this.scrollPos = -this.listHeight / 2;
          this.scrollTarget = 0;
          this.flingVelocity = 0;
        }
      } else if (this.scrollPos > this.maxScroll) {
        if (this.scrollPos > this.maxScroll + this.listHeight / 2) {
          this.scrollTarget = this.scrollPos = this.maxScroll + this.listHeight / 2;
          this.scrollTarget = this.maxScroll;
          this.flingVelocity = 0;
        }
      } else {
        // In bounds the list moves a tenth of the velocity per frame; a velocity of 200 moves 20
        // px.
        this.scrollPos += this.flingVelocity / 10;
      }

      this.scrollTarget = this.scrollPos;
      // 10% integer decay per frame. A magnitude below 10 ends the fling, so small values never
      // linger.
      this.flingVelocity -= this.flingVelocity / 10;
      if (this.flingVelocity / 10 == 0) {
        this.flingVelocity = 0;
      }
    } else if (this.scrollPos < 0) {
      // With no fling, any overscroll left by a drag or a capped fling springs back to the nearest
      // edge.
      this.scrollTarget = 0;
    } else if (this.scrollPos > this.maxScroll) {
      this.scrollTarget = this.maxScroll;
    }

    // Smooth scroll animation toward target
    if (this.scrollPos != this.scrollTarget) {
      // Eases by a quarter of the remaining gap per frame (x4, then >>4). The low 4 bits carry
      // over so small gaps still close. A 10 px gap accumulates 40, moves 2 px and keeps 8.
      this.scrollDelta = (this.scrollTarget - this.scrollPos) << 2;
      this.scrollRemainder += this.scrollDelta;
      this.scrollPos += this.scrollRemainder >> 4;
      this.scrollRemainder &= 15;
    }
  }

  /**
   * Per-frame input update for touch and keyboard navigation.
   *
   * <p><b>Keyboard (Up/Down):</b></p>
   * <ul>
   *   <li>Key 2: {@code selectedRow--} with wrap-around</li>
   *   <li>Key 8: {@code selectedRow++} with wrap-around</li>
   * </ul>
   *
   * <p><b>Touch scrolling:</b></p>
   * <ol>
   *   <li>Touch down inside the list region starts a drag</li>
   *   <li>While held, a small movement selects the row under the finger</li>
   *   <li>Touch released inside: a fast swipe starts a fling; a short
   *       tap activates the row after a short delay, a longer press
   *       activates it at once unless the selection was cancelled</li>
   *   <li>Touch released outside the popup: closes the popup</li>
   * </ol>
   */
  @Override
  public final void onUpdate() {
    super.onUpdate();

    // Drives the tap-duration checks and the every-other-frame sampling below.
    this.frameTime++;
    boolean arrowKeyPressed = false;

    // Key 2 moves up, key 8 moves down
    if (PuaruVN.game.isKeyPressed(2)) {
      // Both directions wrap: up from row 0 goes to the last row, down from the last row goes to
      // row 0.
      this.selectedRow--;
      if (this.selectedRow < 0) {
        this.selectedRow = this.items.size() - 1;
      }
      arrowKeyPressed = true;
    } else if (PuaruVN.game.isKeyPressed(8)) {
      this.selectedRow++;
      if (this.selectedRow >= this.items.size()) {
        this.selectedRow = 0;
      }
      arrowKeyPressed = true;
    }

    if (PuaruVN.game.touchPressed) {
      this.lastTouchY = PuaruVN.game.prevTouchY;
      // A press inside the list consumes touchPressed; a press elsewhere leaves it for other
      // handlers.
      this.tapPending = false;
      if (PuaruVN.game.isTouchInside(this.originX + this.listX,
          this.originY + this.listY, this.listWidth, this.listHeight)) {

        // Pressing during a fling only stops the scroll; tapPending keeps this press from
        // re-arming the selection.
        if (this.flingVelocity != 0) {
          this.tapPending = true;
        }
        PuaruVN.game.touchPressed = false;
        this.dragStartScroll = this.scrollTarget;
        this.pressTime = this.frameTime;
        this.dragging = true;
      }
    }

    if (this.dragging) {
      // Per-frame finger movement in pixels, positive when the finger moves up.
      int dragDelta = this.lastTouchY - PuaruVN.game.touchY;
      this.lastTouchY = PuaruVN.game.touchY;
      long touchDuration = this.frameTime - this.pressTime;

      if (PuaruVN.game.touchHeld) {
        // Sampling every other frame bounds the window used for the release velocity.
        if (this.frameTime % 2L == 0L) {
          this.pressY = PuaruVN.game.touchY;
          this.lastTapTime = this.frameTime;
        }
        this.flingVelocity = 0;

        // Select row under finger when drag distance is small
        if (Math.abs(dragDelta) < 10 * ScreenMetrics.scale) {
          // Hit test: list top plus 10 px padding, offset by scroll. At scale 1 with originY 65,
          // scrollTarget 0 and touchY 175: (175 - 145) / 30 = row 1. Integer division truncates
          // toward zero, so touches up to 29 px above the first row still give row 0.
          int listScreenY = this.originY + this.listY
              + 10 * ScreenMetrics.scale;
          int rowIndex =
              (this.scrollTarget + PuaruVN.game.touchY - listScreenY)
                  / this.rowHeight;
          if (rowIndex >= 0 && rowIndex < this.items.size()) {
            this.selectedRow = rowIndex;
          }
        }

        // Moving 10 scaled px from the press point hides the highlight and blocks activation on
        // release.
        if (MathUtil.abs(PuaruVN.game.getDragDistance()) >= 10 * ScreenMetrics.scale) {
          this.selectionCancelled = true;
        } else if (touchDuration > 3L && touchDuration < 8L) {
          int listScreenY = this.originY + this.listY
              + 10 * ScreenMetrics.scale;
          int rowIndex =
              (this.scrollTarget + PuaruVN.game.touchY - listScreenY)
                  / this.rowHeight;
          if (rowIndex >= 0 && rowIndex < this.items.size()
              && !this.tapPending) {
            this.selectionCancelled = false;
          }
        }

        // Inside 0..maxScroll the drag moves the target with the finger; outside it at half the
        // finger movement, for resistance.
        if (this.scrollTarget < 0 || this.scrollTarget > this.maxScroll) {
          this.scrollTarget = this.dragStartScroll + dragDelta / 2;
        } else {
          this.scrollTarget = this.dragStartScroll + dragDelta;
        }
        this.dragStartScroll = this.scrollTarget;

        // While held the list follows directly, with no easing.
        this.scrollPos = this.scrollTarget;
      }

      // On release inside popup: start a fling or select the item
      if (PuaruVN.game.touchReleased
          && PuaruVN.game.isTouchInside(this.originX, this.originY,
              this.width, this.height)) {

        this.tapPending = false;
        int duration = (int) (this.frameTime - this.lastTapTime);
        // A fling needs more than 40 px since the last sample, under 10 frames, and a target
        // strictly inside the bounds.
        int velocity = this.pressY - PuaruVN.game.touchY;

        if (MathUtil.abs(velocity) > 40 && duration < 10
            && this.scrollTarget > 0 && this.scrollTarget < this.maxScroll) {
          // Integer division comes first: 60 px over 2 frames gives 60 / 2 * 10 = 300.
          this.flingVelocity = velocity / duration * 10;
        }
        // With lastTapTime at -1, a release without a fresh sample measures a long duration and
        // starts no fling.
        this.lastTapTime = -1L;

        if (Math.abs(dragDelta) < 10 * ScreenMetrics.scale) {
          // A tap of at most 4 frames re-arms the selection and runs the row after the 5-frame
          // delay. A longer press runs it at once unless it was cancelled.
          if (touchDuration <= 4L) {
            this.selectionCancelled = false;
            this.closeDelay = 5;
          } else if (!this.selectionCancelled) {
            this.activateSelected();
          }
        }

        this.dragging = false;
        // Consumes the release so other handlers do not act on it as well.
        PuaruVN.game.touchReleased = false;
      }

    } else if (PuaruVN.game.touchReleased
        && !PuaruVN.game.isTouchInside(this.originX, this.originY,
            this.width, this.height)) {
      // Touch outside popup closes it
      PuaruVN.game.touchReleased = false;
      // Releasing outside the popup while not dragging closes it without running any item.
      PuaruVN.game.activePopup = null;
    }

    // Center the scroll on the selected row after keyboard navigation
    if (arrowKeyPressed) {
      // Centers the selected row in the viewport. At scale 1, row 4 gives 120 - 55 + 15 = 80, then
      // clamped to 0..maxScroll.
      this.scrollTarget = (this.selectedRow * this.rowHeight)
          - this.listHeight / 2 + this.rowHeight / 2;
      if (this.scrollTarget > this.maxScroll) {
        this.scrollTarget = this.maxScroll;
      } else if (this.scrollTarget < 0) {
        this.scrollTarget = 0;
      }
    }
  }

  /**
   * Activates the currently selected menu item.
   *
   * <p>If the item is disabled, the popup is dismissed; otherwise
   * {@code PuaruVN.game.closeMenu()} is called. The item's
   * {@code select()} method is called in both cases.
   *
   * @see MenuItem#select()
   * @see PuaruVN.GameCanvas#closeMenu()
   */
  private void activateSelected() {
    // The enabled flag only chooses how the popup closes; select() runs in both cases.
    if (!this.enabled[this.selectedRow]) {
      PuaruVN.game.activePopup = null;
    } else {
      PuaruVN.game.closeMenu();
    }
    ((MenuItem) this.items.elementAt(this.selectedRow)).select();
  }

  /**
   * Renders the popup to the graphics context.
   *
   * <h3>Rendering layers (in order):</h3>
   * <ol>
   *   <li>Underlying screen (via {@code PuaruVN.game.render(graphics)})</li>
   *   <li>Popup background panel at
   *       {@code (originX, originY, width, height)}</li>
   *   <li>Title bar with the wrapped description lines</li>
   *   <li>Left side: the title and the item preview created by
   *       {@link GameMap}</li>
   *   <li>List panel: tiled border, inner fill and the rows, the
   *       selected row highlighted</li>
   *   <li>Base widget contents via {@code super.paint(graphics)}</li>
   * </ol>
   *
   * <h3>List Panel:</h3>
   * <p>Uses the {@link TileSet tiles} border at
   * ({@code listX, listY, listWidth, listHeight}):</p>
   * <ul>
   *   <li>Four corners (indices 0, 2, 5, 7)</li>
   *   <li>Top/bottom edges (indices 1, 6)</li>
   *   <li>Left/right edges (indices 3, 4)</li>
   * </ul>
   */
  @Override
  public final void paint(Graphics graphics) {
    // Render the screen beneath the popup
    PuaruVN.game.render(graphics);

    // -- Outer popup panel --
    ChoicePopup.tiles.drawPanel(
        graphics, this.originX, this.originY, this.width, this.height, 0);

    // From here on, coordinates are relative to the popup origin.
    graphics.translate(this.originX, this.originY);

    // -- Title bar: teal background with light inner fill --
    graphics.setColor(695195);
    graphics.fillRect(12 * ScreenMetrics.scale,
        12 * ScreenMetrics.scale,
        this.width - 24 * ScreenMetrics.scale,
        50 * ScreenMetrics.scale);
    graphics.setColor(12648440);
    graphics.fillRect(15 * ScreenMetrics.scale,
        15 * ScreenMetrics.scale,
        this.width - 30 * ScreenMetrics.scale,
        44 * ScreenMetrics.scale);

    // -- Wrapped description lines in the title bar --
    for (int lineIdx = 0; lineIdx < this.lines.length; ++lineIdx) {
      // Lines are centered on the bar's midline at y = 37 (scale 1). Two lines with lineHeight 14
      // are drawn at 23 and 37.
      PuaruVN.game.textFont.drawText(graphics, this.lines[lineIdx],
          20 * ScreenMetrics.scale,
          12 * ScreenMetrics.scale + 25 * ScreenMetrics.scale
              - (this.lines.length * ScreenMetrics.lineHeight) / 2
              + lineIdx * ScreenMetrics.lineHeight,
          0);
    }

    // -- Left side: item preview and title --
    MapObject itemDraw = GameMap.findActor(this.menuType);

    // Title above the preview, anchor 2
    PuaruVN.game.font.drawText(graphics, this.title,
        this.listX / 2,
        this.listY + this.listHeight / 2 - ScreenMetrics.fontHeight
            - 20 * ScreenMetrics.scale,
        2);

    // Item preview drawn by its MapObject; a menu of no one in the area (the chest, a tab
    // of the bag) has none
    if (itemDraw != null) {
      itemDraw.draw(graphics,
          this.listX / 2,
          this.listY + this.listHeight / 2 + ((MapCharacter) itemDraw).offsetY,
          true);
    }

    // -- List panel tiled border --
    TileSet tileset = ChoicePopup.tiles;
    int panelH = this.listHeight;
    int panelW = this.listWidth;
    int panelY = this.listY;
    int panelX = this.listX;

    // Four corners
    tileset.draw(0, panelX, panelY, 0, graphics);
    tileset.draw(2, panelX + panelW - tileset.tileWidth, panelY, 0, graphics);
    tileset.draw(5, panelX, panelY + panelH - tileset.tileHeight, 0, graphics);
    tileset.draw(7, panelX + panelW - tileset.tileWidth,
        panelY + panelH - tileset.tileHeight, 0, graphics);

    // Top and bottom edges
    for (int col = 0;
        col < (panelW - (tileset.tileWidth << 1)) / tileset.tileWidth; ++col) {
      // Fills between the corners: (120 - 40) / 20 = 4 tiles at scale 1.
      tileset.draw(1, panelX + (col + 1) * tileset.tileWidth,
          panelY, 0, graphics);
      tileset.draw(6, panelX + (col + 1) * tileset.tileWidth,
          panelY + panelH - tileset.tileHeight, 0, graphics);
    }
    // An extra tile against the right corner covers any leftover width that is not a multiple of
    // the tile width.
    tileset.draw(1, panelX + panelW - (tileset.tileWidth << 1),
        panelY, 0, graphics);
    tileset.draw(6, panelX + panelW - (tileset.tileWidth << 1),
        panelY + panelH - tileset.tileHeight, 0, graphics);

    // Side walls
    for (int row = 0;
        row < (panelH - (tileset.tileHeight << 1)) / tileset.tileHeight; ++row) {
      // At scale 1, (110 - 40) / 20 = 3 tiles cover y 20 to 80, so the extra tile at 70 below
      // closes the gap up to 90.
      tileset.draw(3, panelX, panelY + (row + 1) * tileset.tileHeight,
          0, graphics);
      tileset.draw(4, panelX + panelW - tileset.tileWidth,
          panelY + (row + 1) * tileset.tileHeight, 0, graphics);
    }
    tileset.draw(3, panelX, panelY + panelH - (tileset.tileHeight << 1),
        0, graphics);
    tileset.draw(4, panelX + panelW - tileset.tileWidth,
        panelY + panelH - (tileset.tileHeight << 1), 0, graphics);

    // Inner fill
    graphics.setColor(4441283);
    // Fills only the area inside the border tiles.
    graphics.fillRect(panelX + tileset.tileWidth,
        panelY + tileset.tileHeight,
        panelW - (tileset.tileWidth << 1),
        panelH - (tileset.tileHeight << 1));

    // -- List item rows (with scroll offset) --
    graphics.translate(this.listX, this.listY);
    // Clipping to the panel keeps scrolled rows from spilling outside it.
    graphics.setClip(0, 0, this.listWidth, this.listHeight);
    // Rows are laid out in content coordinates and shifted up by the current scroll.
    graphics.translate(0, -this.scrollPos);

    for (int rowIdx = 0; rowIdx < this.items.size(); ++rowIdx) {
      MenuItem item = (MenuItem) this.items.elementAt(rowIdx);
      // The highlight is hidden while the selection is cancelled.
      if (rowIdx == this.selectedRow && !this.selectionCancelled) {
        graphics.setColor(10543802);
        // Rows start 10 px below the panel top, the same padding the touch hit test subtracts.
        graphics.fillRect(4 * ScreenMetrics.scale,
            10 * ScreenMetrics.scale + rowIdx * this.rowHeight,
            this.listWidth - 8 * ScreenMetrics.scale,
            this.rowHeight);
      }
      // Vertically centers the label within its row.
      PuaruVN.game.font.drawText(graphics, item.label,
          10 * ScreenMetrics.scale,
          10 * ScreenMetrics.scale + rowIdx * this.rowHeight
              + this.rowHeight / 2 - ScreenMetrics.fontHeight / 2,
          0);
    }

    // The base widget paints under the same translation and clip set above.
    super.paint(graphics);
  }

  /**
   * Clears the singleton and static tile data, allowing GC to reclaim
   * all instances and images.
   */
  public static void clears() {
    instance = null;
    tiles = null;
  }
}
