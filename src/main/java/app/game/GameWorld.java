package app.game;

import app.game.PuaruVN.GameContext;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The farm being looked at: its owner, plots (spawns), animals (mobs), the items held (price: how
 * many), the crops in the warehouse (inventory's quantity), the eggs laid, the number of animals
 * (energy) and the layout rows. The server sends it on entering and with each answer (43, 40-42).
 */
public final class GameWorld {
   private static GameWorld instance;
   public static int worldId;
   public static Vector spawns;
   public static Vector mobs;
   public static Vector items;
   public static ItemRecord inventory;
   public static int pendingCount;
   public static int energy;
   public static int rowCount;
   public static int rowOffset;
   public static boolean hideTitle;
   // The frames of the menus' sprite entries, drawn only when a menu shows as a strip.
   public static SpriteSheet sprites;

   static {
      Static.regClass(99);
      cinitclone();
   }

   public static void cinitclone() {
      spawns = new Vector();
      mobs = new Vector();
      inventory = new ItemRecord();
   }

   public static void clears() {
      instance = null;
      worldId = 0;
      spawns = null;
      mobs = null;
      items = null;
      inventory = null;
      pendingCount = 0;
      energy = 0;
      rowCount = 0;
      rowOffset = 0;
      hideTitle = false;
      sprites = null;
   }

   public static GameWorld getInstance() {
      if (instance == null) {
         instance = new GameWorld();
      }
      return instance;
   }

   /**
    * A farm command (56) with the owner: 1 puts the eggs laid into the warehouse.
    */
   public void setState(int state) {
      // Owner first, then the command, both as ints.
      ChatService.getInstance().send((byte)56, new int[] {worldId, state});
   }

   /**
    * Collects the eggs; the farm comes again.
    */
   public void reload() {
      this.setState(1);
   }

   /**
    * Items the player holds, as entries of the trade tab: name and count.
    */
   public Vector buildTradeItems() {
      Vector entries = new Vector();
      for (int i = 0; items != null && i < items.size(); ++i) {
         ItemRecord item = (ItemRecord)items.elementAt(i);
         ZoneInfo zone = findZone(item.itemId);
         // Shows the shop name, or the raw id when the item has no template, with the count held
         // in parentheses.
         entries.addElement(new MenuItem((zone == null ? String.valueOf(item.itemId) : zone.name) + "(" + item.price + ")", 0));
      }
      return entries;
   }

   /**
    * How many of the item the player holds.
    */
   public static int count(int itemId) {
      // 0 when nothing is loaded yet or the item is not held.
      ItemRecord item = items == null ? null : ItemRecord.findById(items, itemId);
      return item == null ? 0 : item.price;
   }

   /**
    * The shop's template of the item, or null.
    */
   public static ZoneInfo findZone(short id) {
      // First match wins; null when the id has no template, including before any goods are loaded.
      for (int i = 0; i < DataTable.zoneInfos.size(); ++i) {
         ZoneInfo zone = (ZoneInfo)DataTable.zoneInfos.elementAt(i);
         if (zone.id == id) {
            return zone;
         }
      }
      return null;
   }

   /**
    * A farm menu, as a list.
    */
   public static void setMenu(Vector entries) {
      ItemListMenu.getInstance().showList(entries, 0);
   }

   /**
    * The farm: owner, columns and rows of the field, the plots (changed in place), the animals
    * (one that stays keeps its object, and so its floating text), the items held, the crops in the
    * warehouse and the eggs.
    */
   public static void load(DataInputStream in) throws IOException {
      worldId = in.readInt();
      GameState.mapWidth = in.readByte();
      // Columns first, then rows: 6 columns by 4 rows give 24 cells. The array is new on every
      // load, so only plot tiles are nonzero and every other cell reads as free.
      GameState.cells = new int[GameState.mapWidth * in.readByte()];
      int count = in.readByte();
      // Plot objects are kept when the count matches, so references to them stay valid; a
      // different count rebuilds them all.
      if (spawns.size() != count) {
         spawns = new Vector();
         for (int i = 0; i < count; ++i) {
            spawns.addElement(new Plot());
         }
      }
      for (int i = 0; i < count; ++i) {
         Plot spawn = (Plot)spawns.elementAt(i);
         spawn.infoId = in.readByte();
         spawn.state = in.readByte();
         spawn.progress = in.readByte();
         spawn.timer = in.readShort();
         spawn.elapsed = in.readInt();
         spawn.tile = in.readShort();
         spawn.kind = in.readByte();
         spawn.row = in.readByte();
         spawn.col = in.readByte();
         // Bit 1 dirty, 2 buffed, 4 debuffed: for example, 5 marks a plot dirty and debuffed.
         int flags = in.readByte();
         spawn.dirty = (flags & 1) != 0;
         spawn.buffed = (flags & 2) != 0;
         spawn.debuffed = (flags & 4) != 0;
         // row and col must lie inside the grid read above, or the index runs out of bounds.
         GameState.cells[spawn.row * GameState.mapWidth + spawn.col] = spawn.tile;
      }
      Vector animals = new Vector();
      // Counts here are signed bytes, so a negative one reads no entries.
      for (int n = in.readByte(); n > 0; --n) {
         byte id = in.readByte();
         Mob mob = null;
         // Matched by id against the previous list; an animal missing from the message drops out,
         // since mobs is replaced.
         for (int i = 0; i < mobs.size() && mob == null; ++i) {
            if (((Mob)mobs.elementAt(i)).id == id) {
               mob = (Mob)mobs.elementAt(i);
            }
         }
         if (mob == null) {
            mob = new Mob();
            mob.id = id;
         }
         mob.type = in.readByte();
         mob.aliveTime = in.readShort();
         mob.hpPercent = in.readByte();
         mob.x = in.readShort();
         mob.y = in.readShort();
         int flags = in.readByte();
         mob.flags[0] = (flags & 1) != 0;
         mob.flags[1] = (flags & 2) != 0;
         mob.marked = (flags & 4) != 0;
         animals.addElement(mob);
      }
      mobs = animals;
      // energy is the number of animals.
      energy = mobs.size();
      Vector held = new Vector();
      for (int n = in.readByte(); n > 0; --n) {
         ItemRecord item = new ItemRecord();
         item.itemId = in.readShort();
         // price holds the count held, as a signed short.
         item.price = in.readShort();
         held.addElement(item);
      }
      items = held;
      // After the items come the warehouse's crop count, then the eggs laid.
      inventory.quantity = in.readShort();
      pendingCount = in.readShort();
      // The UI refreshes only after every field has been read.
      UiManager.getInstance().refreshUI();
   }

   /**
    * The farm on the map, plainly: each plot a square of its soil (untilled, dry, watered) with its
    * plant growing in it (ripe gold, withered grey) and a dot for pests or weeds; each animal a disc
    * with its kind's name, red while hungry or sick; the texts the tasks float over the animals.
    */
   public static void draw(Graphics g, int top) {
      int size = LocalPlayer.tileSize;
      for (int i = 0; i < spawns.size(); ++i) {
         Plot spawn = (Plot)spawns.elementAt(i);
         int x = spawn.col * size;
         int y = top + spawn.row * size;
         g.setColor(spawn.kind == 0 ? 0x8D6E63 : spawn.kind == 2 ? 0x4E342E : 0xBCAAA4);
         g.fillRect(x + 1, y + 1, size - 2, size - 2);
         if (spawn.infoId != -1) {
            // The plant disc grows with state and stops growing at 5: state 0 gives radius 2,
            // state 3 radius 8, and states 5 and 6 radius 12.
            int r = 2 + Math.min(spawn.state, 5) * 2;
            // State 6 is grey, 5 gold, anything lower green.
            g.setColor(spawn.state == 6 ? 0x9E9E9E : spawn.state == 5 ? 0xFFC107 : 0x66BB6A);
            g.fillArc(x + size / 2 - r, y + size / 2 - r, 2 * r, 2 * r, 0, 360);
         }
         // Buffed plots get a red mark in the top-left corner and debuffed ones a dark green mark
         // in the top-right.
         if (spawn.buffed) {
            g.setColor(0xD32F2F);
            g.fillRect(x + 2, y + 2, 4, 4);
         }
         if (spawn.debuffed) {
            g.setColor(0x1B5E20);
            g.fillRect(x + size - 6, y + 2, 4, 4);
         }
      }
      for (int i = 0; i < mobs.size(); ++i) {
         Mob mob = (Mob)mobs.elementAt(i);
         int r = 8 * Panel.scale;
         // Any of the three flags turns the disc red.
         g.setColor(mob.marked || mob.flags[0] || mob.flags[1] ? 0xE57373 : 0xFFF3E0);
         g.fillArc(mob.x - r, top + mob.y - r, 2 * r, 2 * r, 0, 360);
         ZoneInfo kind = findZone((short)mob.type);
         GameContext.smallFont.drawText(g, kind == null ? String.valueOf(mob.type) : kind.name, mob.x, top + mob.y + r, 2);
         FloatingText text = mob.floatingText;
         // The timer counts down once per draw, so a text lives for frames drawn. At 0 it stays
         // attached to the animal but is no longer shown.
         if (text != null && text.timer > 0) {
            --text.timer;
            // The text's y is relative to top, like the animals'.
            GameContext.smallFont.drawText(g, text.text, text.x, top + text.y, 2);
         }
      }
   }
}
