/*
 * Lists rooms sorted by group, with a header entry before each group, and enters the room the
 * player picks. setItems builds the entry list, padGrid pads groups to whole rows in grid modes,
 * and layoutGrid passes the sizes to the shared list view. Headers carry room id -1 and blank
 * cells -2.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class RoomScreen extends BaseScreen {
   public static RoomScreen instance;
   public static SpriteSheet iconSprite;
   private Vector entries;
   public static String roomName;
   /**
    * Index into entries of the highlighted cell. onShow starts it at columns and setItems at 1.
    */
   private int selectedIndex;
   private int cellSize;
   private MenuItem defaultItem;
   private MenuItem altItem;
   private int columns = 0;

   static {
      Static.regClass(45);
      cinitclone();
   }

   public static RoomScreen getInstance() {
      if (instance == null) {
         instance = new RoomScreen();
      }

      return instance;
   }

   public final void onShow() {
      // Each show resets the renderer, rebuilds the right soft key and frees the game grid images.
      // It selects index columns, which is the first room after the padded header row, or after
      // the single header in mode 0.
      GameContext.renderer.reset();
      super.onShow();
      centerItem = altItem;
      if (GameContext.mode == 0) {
         rightItem = new MenuItem(Strings.labelHome, 3);
      } else {
         rightItem = new MenuItem(Strings.labelJoin, 1);
      }

      hasMenu = true;
      this.layoutGrid();
      GameGridScreen.releaseImages();
      selectedIndex = this.columns;
      GameContext.listView.setSelected(selectedIndex);
   }

   public RoomScreen() {
      this.layoutGrid();
      this.initItems();
   }

   /**
    * Command ids match the ids given to the right soft key in onShow. Each case closes this screen
    * before sending its request. The left soft key's command opens the menu through handleAction.
    */
   public final void handleCommand(int command, int arg) {
      switch (command) {
         case 1:
            GameContext.popScreen();
            RoomService.getInstance().reconnect();
            return;
         case 2:
            GameContext.popScreen();
            RoomService.getInstance().requestRooms();
            return;
         case 3:
            GameContext.popScreen();
            ChatService.getInstance().joinRoom(GameMidlet.player.roomId);
            break;
         default:
            this.handleAction(command, arg);
            break;
      }

   }

   public final void handleAction(int action, int arg) {
      Vector items;
      switch (action) {
         case 0:
            (items = new Vector()).addElement(new MenuItem(Strings.labelJoin, 1));
            items.addElement(new MenuItem(Strings.labelLeave, 2));
            // Nothing in this package gives the session a bonus item; without one the menu
            // lists none.
            if (GameContext.mode == 0 && Game.getInstance().bonusItem != null) {
               items.addElement(Game.getInstance().bonusItem);
            }

            items.addElement(new MenuItem(Strings.labelSettings, 3));
            ItemListMenu.getInstance().showList(items, 0);
            return;
         case 1:
            this.selectEntry();
            return;
         case 2:
            ChatService.getInstance().requestScreen(9);
            GameContext.popScreen();
            return;
         default:
            return;
         case 3:
            this.selectEntry();
      }

   }

   public final void initItems() {
      defaultItem = new MenuItem(Strings.labelBack, 0);
      new MenuItem(Strings.labelHome, 1);
      altItem = new MenuItem(Strings.labelSelect, 2);
      leftItem = defaultItem;
      centerItem = altItem;
   }

   public static void selectRoom(int index, RoomListener listener) {
      // The name comes from the game names while the grid is enabled, else from the room names;
      // index must lie inside whichever array is used. The listener is kept in ListState.
      if (!GameGridScreen.enabled) {
         roomName = Strings.roomNames[index];
      } else {
         roomName = Strings.gameNames[index];
      }

      ListState.listener = listener;
   }

   public final void layoutGrid() {
      // Mode 0 uses one column of 50-pixel cells. Modes 1 and 2 use 80- or 150-pixel cells, as
      // many as fit, such as 6 of 80 on a 480-pixel screen. Any other mode keeps the cellSize
      // already set.
      if (GameContext.mode == 0) {
         cellSize = 50;
         columns = 1;
      } else {
         if (GameContext.mode == 1) {
            cellSize = 80;
         } else if (GameContext.mode == 2) {
            cellSize = 150;
         }

         columns = GameContext.screenWidth / cellSize;
      }

      // Layout waits until setItems has built entries and a cell size is known. Grid modes centre
      // the columns, so 6 cells of 80 on 480 pixels leave no margin, and the height allows two
      // rows beyond entries/columns.
      if (this.entries != null && cellSize != 0) {
         if (GameContext.mode == 0) {
            GameContext.listView
               .setLayout(
                  0,
                  GameContext.screenWidth < 200 ? cellSize / 2 : 50,
                  GameContext.screenWidth,
                  cellSize,
                  GameContext.screenWidth,
                  this.entries.size() * cellSize,
                  GameContext.screenWidth,
                  GameContext.listHeight - (GameContext.screenWidth < 200 ? cellSize / 2 : 50) - 4,
                  this.entries.size()
               );
         } else {
            GameContext.listView
               .setLayout(
                  (GameContext.screenWidth - cellSize * columns) / 2,
                  50 * Panel.scale,
                  cellSize,
                  cellSize,
                  GameContext.screenWidth,
                  (this.entries.size() / columns + 2) * cellSize,
                  GameContext.screenWidth,
                  GameContext.listHeight - 50 * Panel.scale - 4,
                  this.entries.size()
               );
         }

         GameContext.listView.setSelected(selectedIndex);
      }
   }

   private void selectEntry() {
      byte roomId;
      // Header entries carry room id -1 and the grid's blank cells -2; neither can be entered.
      // Selecting one does nothing and leaves the screen open.
      if ((roomId = ((RoomEntry)this.entries.elementAt(selectedIndex)).roomId) != -1 && roomId != -2) {
         RoomService.getInstance().enterRoom(roomId);
         GameContext.popScreen();
      }
   }

   public final void paint(Graphics graphics) {
      this.paintList(graphics);
      GameGridScreen.drawFrame(graphics, leftItem, rightItem, centerItem);
   }

   public final void paintList(Graphics graphics) {
      GameContext.renderer.drawBackground(graphics);
      drawTitle(graphics, "Phòng " + roomName);
      GameContext.renderer.drawList(graphics, this.entries, cellSize, selectedIndex);
   }

   public static void drawTitle(Graphics graphics, String title) {
      GameContext.renderer.drawBackground(graphics);
      // The title box is drawn only on screens wider than 200 pixels. It is 200 by 44 pixels per
      // scale step, centred, and moved up by the list's scroll offset so it scrolls with the
      // rooms.
      if (GameContext.screenWidth > 200) {
         GameContext.renderer
            .drawBox(graphics, GameContext.centerX - 100 * Panel.scale, 5 * Panel.scale - GameContext.listView.offset, 200 * Panel.scale, 44 * Panel.scale);
         TextRenderer font = GameContext.textRenderer;
         if (GameContext.mode == 0) {
            font = GameContext.titleFont;
         }

         font.drawText(graphics, title, GameContext.centerX, 5 * Panel.scale - GameContext.listView.offset + 22 * Panel.scale - font.getLineCount() / 2, 2);
      }
   }

   public final void setItems(Vector rooms) {
      // sort the rooms by group
      for(int i = 0; i < rooms.size(); ++i) {
         RoomEntry first = (RoomEntry)rooms.elementAt(i);

         for(int j = i; j < rooms.size(); ++j) {
            RoomEntry other;
            if ((other = (RoomEntry)rooms.elementAt(j)).group < first.group) {
               rooms.setElementAt(first, j);
               rooms.setElementAt(other, i);
               first = other;
            }
         }
      }

      // a header entry (room id -1) goes before each group
      this.entries = new Vector();
      // Starting at -1 makes the first room always get a header: groups [2, 1, 1] sort to [1, 1,
      // 2] and become header 1, room, room, header 2, room.
      byte lastGroup = -1;

      for(int i = 0; i < rooms.size(); ++i) {
         RoomEntry entry = (RoomEntry)rooms.elementAt(i);
         if (lastGroup == -1 || entry.group != lastGroup) {
            this.entries.addElement(new RoomEntry((byte)-1, entry.group));
         }

         this.entries.addElement(entry);
         lastGroup = entry.group;
      }

      if (GameContext.mode != 0) {
         this.padGrid();
      }

      selectedIndex = 1;
      this.layoutGrid();
   }

   // inserts blank cells (room id -2) so that every group header fills a row of its own
   private boolean padGrid() {
      // With 3 columns, H a b c d H2 e becomes H _ _ a b c d _ _ H2 _ _ e. Blanks before a header
      // push it to a row start, columns - 1 blanks finish its row, and i then skips past that row.
      for(int i = 0; i < this.entries.size(); ++i) {
         RoomEntry header;
         if ((header = (RoomEntry)this.entries.elementAt(i)).roomId == -1) {
            int column = i % columns;
            int remaining = columns - i % columns;
            int padding = columns - column;
            if (remaining != columns) {
               for(int k = 0; k < padding; ++k) {
                  this.entries.insertElementAt(new RoomEntry((byte)-2, header.group), i);
               }

               i += padding;
            }

            for(int k = 0; k < columns - 1; ++k) {
               this.entries.insertElementAt(new RoomEntry((byte)-2, header.group), i + 1);
            }

            i += columns;
         }
      }

      return false;
   }

   public final void onSelect(int index, boolean confirm) {
      if (confirm && selectedIndex == index) {
         this.selectEntry();
      }

      // In mode 0 a room index is taken as is, while a header is stepped over by one row in the
      // direction of travel. A result at or below 0 wraps to the last entry: moving up from 1 onto
      // the header at 0 gives -1, which wraps to the end.
      if (GameContext.mode == 0) {
         if (selectedIndex > 0 && selectedIndex < this.entries.size()) {
            RoomEntry entry;
            if ((entry = (RoomEntry)this.entries.elementAt(index)).roomId != -1 && entry.roomId != -1) {
               if (index >= 0 && index < this.entries.size()) {
                  selectedIndex = index;
               }
            } else if (index > selectedIndex) {
               selectedIndex = index + columns;
            } else {
               selectedIndex = index - columns;
            }

            GameContext.listView.setSelected(selectedIndex);
            if (selectedIndex <= 0) {
               selectedIndex = this.entries.size() - 1;
               GameContext.listView.setSelected(selectedIndex);
            }
         }
      } else {
         // Grid modes take any index, blanks and headers included; selectEntry ignores those.
         selectedIndex = index;
      }

   }

   public final void update() {
      GameContext.listView.update(this);
      if (GameContext.mode != 0) {
         GameContext.renderer.drawMenuItems(leftItem, rightItem, centerItem);
      } else {
         super.update();
      }

   }

   public final void animate() {
   }

   public static void cinitclone() {
   }

   /**
    * The next getInstance then builds a fresh screen with new items.
    */
   public static void clears() {
      instance = null;
      iconSprite = null;
      roomName = null;
   }
}
