/*
 * Shows the games as a grid of icons with names beneath, four columns wide, and turns the chosen
 * cell into a server request. onShow loads the shared images once and works out the cell geometry.
 * update reads keys and touch, animate turns touch into a fling and eases the drawn offset, and
 * paintList draws with that offset. Scroll and image state is static, so it outlives the instance
 * until clears runs, and drawFrame also draws the soft-key bar for the input and room screens.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameGridScreen extends BaseScreen {
   public static GameGridScreen instance;
   private MenuItem backItem;
   private int cursorIndex = 0;
   private int gridLeft;
   private int gridTop;
   private int cellWidth;
   private int cellHeight;
   private int columns;
   private int iconSize;
   private static SpriteSheet iconSprite;
   /**
    * scrollOffset is the wanted horizontal offset; scrollTarget is the one paintList draws with,
    * and animate eases it toward scrollOffset.
    */
   private static int scrollOffset;
   private static int scrollTarget;
   /**
    * scrollVelocity keeps the easing's leftover sixteenths between frames; scrollDelta holds the
    * last scaled gap.
    */
   private static int scrollVelocity;
   private static int scrollDelta;
   private static int maxScroll;
   public static boolean enabled;
   /**
    * Cleared by a short tap or a brief still hold, and set again by a real drag or by finish;
    * while false, the select frame shows even on a dimmed screen.
    */
   private static boolean canSelect;
   private static Image selectImage;
   public static int pendingAction;
   private int dragStartScroll = 0;
   private int scrollSpeed;
   private int dragLastX;
   private int holdFrames;
   private int tick;
   private int dragStartTick;
   private int lastDragTick;
   private int dragStartX;
   private boolean dragging = false;
   private int bounceStep = 2;
   private int bounceAmplitude = 0;
   private int bounceOffset = -40;
   private int bounceDirection = 1;

   static {
      Static.regClass(73);
      cinitclone();
   }

   public static void cinitclone() {
      enabled = true;
      pendingAction = 0;
   }

   /**
    * RoomScreen.onShow calls this, so the next onShow here loads the images again.
    */
   public static void releaseImages() {
      iconSprite = null;
      selectImage = null;
      SplashScreen.logoImage = null;
   }

   public static GameGridScreen getInstance() {
      if (instance == null) {
         instance = new GameGridScreen();
      }

      return instance;
   }

   public final void onShow() {
      layoutMode = 2;
      GameContext.activePopup = null;
      GameContext.resetLayout();
      // Images are loaded only on the first show or after releaseImages. A failed load is printed,
      // and an icon strip or select frame that did not load is left blank (the names still show).
      if (iconSprite == null) {
         LoadingPopup.showLoading(Strings.msgLoading);
         SpriteSheet.registerKey("up", 13 * Panel.scale, 11 * Panel.scale);
         LoadingPopup.hideLoading();

         int size = 70 * Panel.scale;
         if (GameContext.mode == 0) {
            size = 40;
         }

         try {
            iconSprite = new SpriteSheet(Image.createImage(Strings.getResourcePath() + "/on/iconGame0.on"), size, size);
            selectImage = Image.createImage(Strings.getResourcePath() + "/on/select.on");
            if (SplashScreen.logoImage == null) {
               SplashScreen.logoImage = Image.createImage(Strings.getResourcePath() + "/on/logo.on");
            }
         } catch (IOException e) {
            e.printStackTrace();
            if (iconSprite == null) {
               int width = size * Strings.gameNames.length;
               iconSprite = new SpriteSheet(Image.createRGBImage(new int[width * size], width, size, true), size, size);
            }
            if (selectImage == null) {
               selectImage = Image.createImage(size, size);
            }
         }
      }

      super.onShow();
      // For a 240-pixel screen at scale 1, cellWidth is 240/4 = 60, under the 100 cap, and
      // gridLeft is (240 - 4*60)/2 + 60/2 = 30, the centre of the first column.
      gridTop = GameContext.listHeight / 2 - Panel.fontHeight;
      columns = 4;
      iconSize = 70 * Panel.scale;
      if (GameContext.mode == 0) {
         iconSize = 40;
      }

      cellWidth = GameContext.screenWidth / columns;
      if (cellWidth > 100 * Panel.scale) {
         cellWidth = 100 * Panel.scale;
      }

      cellHeight = iconSprite.pieceHeight + Panel.fontHeight + 5 * Panel.scale;
      gridLeft = (GameContext.screenWidth - columns * cellWidth) / 2 + cellWidth / 2;
      if ((maxScroll = columns * cellWidth - GameContext.screenWidth) < 0) {
         maxScroll = 0;
      }

      layout();
      if (GameContext.loadState == 0) {
         GameContext.loadState = 1;
      }

      canSelect = true;
      enabled = true;
   }

   private static void layout() {
      // The list gets the canvas height less the soft-key area, and each of the three soft keys is
      // placed that far above the screen bottom.
      GameContext.softKeyHeight = BaseScreen.defaultTop;
      if (GameContext.mode == 0) {
         GameContext.softKeyHeight = Panel.titleHeight + 5;
      }

      GameContext.listHeight = ((Displayable)GameContext.canvas).getHeight() - GameContext.softKeyHeight;

      for(int i = 0; i < 3; ++i) {
         GameContext.softKeys[i].y = GameContext.screenHeight - GameContext.softKeyHeight;
      }

   }

   public final void handleAction(int action, int arg) {
      switch (action) {
         case 0:
            // Cells 0 to 3 open screen 3 on the matching tab, cell 4 closes the dialog, and any
            // other cell does nothing. The cursor is copied before popScreen, and the tab is set
            // after the request.
            switch (cursorIndex) {
               case 0:
               case 1:
               case 2:
               case 3:
                  int tab = cursorIndex;
                  GameContext.popScreen();
                  ChatService.getInstance().requestScreen(3);
                  Game.selectedTab = (byte)tab;
                  return;
               case 4:
                  DialogManager.getInstance().close();
                  break;
               default:
                  break;
            }
            return;
         case 1:
            // Scrolling is disabled and the request byte is flushed before this screen is closed.
            // Without a connection the MIDlet ends at once; with one, it ends when the server has
            // let the player go and closed it (SessionListener.leave).
            pendingAction = 1;
            GameContext.listView.scrollEnabled = false;
            if (!ServerConnection.getInstance().connected && !ServerConnection.getInstance().connecting) {
               GameMidlet.exit();
               return;
            }
            PacketSender sender;
            (sender = ChatService.getInstance()).send((byte)-96);
            sender.flush();
            GameContext.popScreen();
            return;
         case 2:
            ChatService.getInstance().requestList(1);
            GameContext.popScreen();
            return;
         case 3:
            this.finish();
            break;
         default:
            break;
      }

   }

   /**
    * backItem, id 0, is never passed to the bar and is used only by finish. The other ids are
    * Start 1, Top 2 and, in mode 0 only, Home 3, matching the cases in handleAction.
    */
   public GameGridScreen() {
      backItem = new MenuItem(Strings.labelHome, 0);
      centerItem = new MenuItem(Strings.labelStart, 1);
      leftItem = new MenuItem("Top", 2);
      if (GameContext.mode == 0) {
         rightItem = new MenuItem(Strings.labelHome, 3);
      }

   }

   public final void onBack() {
      this.handleAction(1, -1);
   }

   private void finish() {
      canSelect = true;
      backItem.activate();
   }

   public final void animate() {
      // After a tap, holdFrames counts down from 5. At 0, finish runs unless UiManager.instance
      // has become the current screen in the meantime.
      if (holdFrames > 0) {
         --holdFrames;
         if (holdFrames == 0 && GameContext.currentScreen != UiManager.instance) {
            this.finish();
         }
      }

      // Past either end, the fling speed is capped at ±500, loses a fifth per frame and drops to 0
      // below 110. The drawn offset then moves speed/15, and the speed loses a twentieth: speed
      // 300 moves 20 pixels and leaves 285.
      if (scrollSpeed != 0) {
         if (scrollTarget < 0 || scrollTarget > maxScroll) {
            if (scrollSpeed > 500) {
               scrollSpeed = 500;
            } else if (scrollSpeed < -500) {
               scrollSpeed = -500;
            }

            scrollSpeed -= scrollSpeed / 5;
            if (MathUtil.abs(scrollSpeed / 10) <= 10) {
               scrollSpeed = 0;
            }
         }

         scrollTarget += scrollSpeed / 15;
         scrollOffset = scrollTarget;
         scrollSpeed -= scrollSpeed / 20;
      } else if (scrollTarget < 0) {
         scrollOffset = 0;
      } else if (scrollTarget > maxScroll) {
         scrollOffset = maxScroll;
      }

      // ease toward the wanted offset in 1/16 steps
      if (scrollTarget != scrollOffset) {
         // The gap is scaled by 4 and added to the carried remainder. The bits above the low four
         // move the drawn offset, and &= 15 keeps the low four. A gap of 40 from remainder 0 gives
         // 160, a step of 10 and remainder 0, so each frame closes about a quarter of the gap.
         scrollDelta = scrollOffset - scrollTarget << 2;
         scrollVelocity += scrollDelta;
         scrollTarget += scrollVelocity >> 4;
         scrollVelocity &= 15;
      }

      if (bounceAmplitude >= 0) {
         bounceOffset += bounceDirection * bounceAmplitude;
         bounceAmplitude += bounceDirection * bounceStep;
         if (bounceAmplitude <= 0) {
            bounceDirection = -bounceDirection;
         }

         if (bounceOffset > 0) {
            bounceDirection = -bounceDirection;
            bounceAmplitude -= 2 * bounceStep;
         }
      }

   }

   public final void update() {
      ++tick;
      // Keys 4 and 6 move within a row and stop at its edges, and keys 2 and 8 move a whole row.
      // For 10 icons in 4 columns, down from 5 reaches 9, but from 6 it stays, since 10 is past
      // the last icon.
      if (GameContext.isKeyDown(4)) {
         if (cursorIndex % columns > 0) {
            --cursorIndex;
         }
      } else if (GameContext.isKeyDown(6)) {
         if (cursorIndex < iconSprite.count - 1 && cursorIndex % columns < columns - 1) {
            ++cursorIndex;
         }
      } else if (GameContext.isKeyDown(2)) {
         if (cursorIndex / columns > 0) {
            cursorIndex -= columns;
         }
      } else if (GameContext.isKeyDown(8)
         && cursorIndex / columns < iconSprite.count / columns
         && cursorIndex + columns < iconSprite.count) {
         cursorIndex += columns;
      }

      // A press counts only inside a cell's box, which is the icon square plus the name line and
      // 10 pixels. It starts a drag from the drawn offset, stops any fling and consumes the press.
      if (GameContext.pointerPressed) {
         for(int index = 0; index < Strings.gameNames.length; ++index) {
            if (GameContext.isPointerIn(
               gridLeft + index % columns * cellWidth - iconSize / 2,
               gridTop + index / columns * cellHeight - iconSize / 2,
               iconSize,
               iconSize + Panel.fontHeight + 10
            )) {
               dragStartX = GameContext.pressX;
               dragStartTick = tick;
               dragStartScroll = scrollTarget;
               scrollSpeed = 0;
               GameContext.pointerPressed = false;
               dragging = true;
               break;
            }
         }
      }

      if (dragging) {
         // moved is the travel since the previous frame, positive when the finger goes left,
         // because dragStartX is reset to the pointer each frame.
         int elapsed = tick - dragStartTick;
         int moved = dragStartX - GameContext.pointerX;
         dragStartX = GameContext.pointerX;
         if (GameContext.pointerDown) {
            if (tick % 2 == 0) {
               dragLastX = GameContext.pointerX;
               lastDragTick = tick;
            }

            scrollSpeed = 0;
            // Strictly inside the range, the offset follows the finger one to one. At or past an
            // end, it moves by half of the whole drag, so the row resists.
            if (scrollOffset > 0 && scrollOffset < maxScroll) {
               scrollOffset = dragStartScroll + moved;
               dragStartScroll = scrollOffset;
            } else {
               scrollOffset = dragStartScroll + GameContext.dragDeltaX() / 2;
            }

            scrollTarget = scrollOffset;
            // For the first 20 ticks the cursor follows the pointer: with cellWidth 60 and
            // gridLeft 30, x 130 at offset 0 gives column 130/60 = 2. The index is clamped to the
            // list of names.
            if (elapsed < 20) {
               int column = (scrollOffset + GameContext.pointerX - (gridLeft - cellWidth / 2)) / cellWidth;
               cursorIndex = (GameContext.pointerY - (gridTop - cellWidth / 2)) / cellHeight * columns + column;
               if (cursorIndex < 0) {
                  cursorIndex = 0;
               }

               if (cursorIndex >= Strings.gameNames.length) {
                  cursorIndex = Strings.gameNames.length - 1;
               }
            }

            if (MathUtil.abs(GameContext.dragDeltaX()) < 10 * Panel.scale && MathUtil.abs(GameContext.dragDeltaY()) < 10 * Panel.scale) {
               if (elapsed > 3 && elapsed < 8) {
                  canSelect = false;
               }
            } else {
               canSelect = true;
            }
         }

         if (GameContext.pointerReleased) {
            // A release more than 40 pixels from the last even-tick sample, within 20 ticks of it
            // and in range, flings: 60 pixels over 2 ticks gives speed 300.
            int flick = dragLastX - GameContext.pointerX;
            int flickTicks = tick - lastDragTick;
            if (MathUtil.abs(flick) > 40 && flickTicks < 20 && scrollOffset > 0 && scrollOffset < maxScroll) {
               scrollSpeed = flick / flickTicks * 10;
            }

            lastDragTick = -1;
            // A still release within 4 ticks is a tap, acted on 5 frames later by animate. A still
            // release after a 4-to-7-tick hold cleared canSelect finishes at once.
            if (MathUtil.abs(GameContext.dragDeltaX()) < 10 * Panel.scale && MathUtil.abs(GameContext.dragDeltaY()) < 10 * Panel.scale) {
               if (elapsed <= 4) {
                  holdFrames = 5;
                  canSelect = false;
               } else if (!canSelect) {
                  this.finish();
               }
            }

            dragging = false;
            GameContext.pointerReleased = false;
         }
      }

      if (GameContext.mode != 0) {
         GameContext.renderer.drawMenuItems(leftItem, rightItem, centerItem);
      } else {
         super.update();
      }

   }

   public final void paintList(Graphics graphics) {
      GameContext.renderer.drawBackground(graphics);
      if (GameContext.screenId != 2) {
         GameContext.renderer.drawCenteredIcon(graphics, GameContext.centerX, (gridTop - iconSprite.pieceHeight / 2) / 2);
      }

      // The origin moves to the first cell's centre, then left by the drawn offset, so each cell
      // draws at column times cellWidth and row times cellHeight.
      graphics.translate(gridLeft, gridTop);
      graphics.translate(-scrollTarget, 0);

      for(int i = 0; i < Strings.gameNames.length; ++i) {
         iconSprite.draw(i, i % columns * cellWidth, i / columns * cellHeight, 0, 3, graphics);
         GameContext.textRenderer.drawText(graphics, Strings.gameNames[i], i % columns * cellWidth, i / columns * cellHeight + iconSprite.pieceHeight / 2 + 5, 2);
         if (cursorIndex == i && (!GameContext.dimmed || !canSelect)) {
            graphics.drawImage(selectImage, i % columns * cellWidth, i / columns * cellHeight, 3);
         }
      }

   }

   public final void paint(Graphics graphics) {
      GameContext.drawBackground(graphics);
      this.paintList(graphics);
      drawFrame(graphics, leftItem, rightItem, centerItem);
      GameContext.drawBackground(graphics);
   }

   public static void drawFrame(Graphics graphics, MenuItem left, MenuItem right, MenuItem center) {
      GameContext.drawBackground(graphics);
      GameContext.renderer.drawFooter(graphics);
      // The menu bar is skipped while a popup is open or while a dialog other than
      // DialogManager.activeDialog is shown.
      if (GameContext.activePopup == null
         && (GameContext.activeDialog == null || GameContext.activeDialog == DialogManager.activeDialog)) {
         GameContext.renderer.drawMenuBar(graphics, left, right, center);
      }

   }

   public static void tryStart() {
      if (enabled && SettingsStore.dirty) {
         SettingsStore.dirty = false;
         SettingsStore.getInstance().flags[4] = 0;
         GameContext.canvas.updateScreenMode();
         layout();
      }

   }

   public static void clears() {
      instance = null;
      iconSprite = null;
      scrollOffset = 0;
      scrollTarget = 0;
      scrollVelocity = 0;
      scrollDelta = 0;
      maxScroll = 0;
      // enabled ends false here, unlike in cinitclone, so InputScreen and RoomScreen.selectRoom
      // take their non-grid paths until SplashScreen or a caller sets it again.
      enabled = false;
      canSelect = false;
      selectImage = null;
      pendingAction = 0;
   }
}
