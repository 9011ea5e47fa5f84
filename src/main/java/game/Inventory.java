package game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The farm being visited: its owner, plots (animals), animals (sessions), the items held (items,
 * null until the farm's data has come), the crops in its warehouse (stock), the eggs waiting
 * (pendingCount) and the margins of its field.
 */
public final class Inventory {
    private static Inventory instance;
    public static int ownerId;
    public static Vector animals;
    public static Vector sessions;
    public static Vector items;
    public static Stock stock;
    public static int pendingCount;
    public static int sessionCount;
    public static int leftMargin;
    public static int rightMargin;
    public static boolean showExtraInfo;
    /** The farm's item kinds by id, as ItemInfo. */
    public static Hashtable itemInfos;
    /** The strip of the farm menu's icons. */
    public static ActionHandler iconSheet;

    /**
     * What lies in the farm's store.
     */
    public static final class Stock {
        public int count;
    }

    static { Static.regClass(99); cinitclone(); }

    public static void cinitclone() {
        // Starts empty, so the first readFarm builds the plots from nothing.
        animals = new Vector();
        sessions = new Vector();
        items = null;
        stock = new Stock();
        itemInfos = new Hashtable();
    }

    public static Inventory getInstance() {
        return instance == null ? (instance = new Inventory()) : instance;
    }

    /**
     * Makes ready for a farm: lays its field out as the map's tiles (columns x rows, each plot's
     * tile at its place) and counts its animals.
     */
    public static void prepare() {
        // The index stride must equal the column count so that row*width+col hits the plot's tile.
        MapManager.mapWidth = MapManager.columns;
        MapManager.tiles = new int[MapManager.columns * MapManager.rows];
        for (int i = 0; i < animals.size(); ++i) {
            Animal plot = (Animal) animals.elementAt(i);
            // With 8 columns, row 2 col 3 lands at 19; a plot outside columns x rows overflows the
            // array.
            MapManager.tiles[plot.row * MapManager.mapWidth + plot.col] = plot.tile;
        }
        sessionCount = sessions.size();
    }

    /**
     * How many of the item are held.
     */
    static int count(int itemId) {
        ItemData item = ItemData.findById(items, itemId);
        // In held items, price holds the count, as readFarm stores it; an item not found counts 0.
        return item == null ? 0 : item.price;
    }

    /**
     * Buys one of the farm shop's goods: a seed, an item or a young animal.
     */
    public void buy(int itemId) {
        Server.getInstance().send(70, new int[] { itemId });
    }

    /**
     * Takes in the eggs that wait on the farm (into the warehouse).
     */
    public void collect() {
        sendCommand(1);
        // Zeroed before the answer comes; the next farm message sets the count the server reports.
        pendingCount = 0;
    }

    public void sendCommand(int command) {
        Server.getInstance().send(56, new int[] { ownerId, command });
    }

    /**
     * Opens the farm of owner; readOnly when it is someone else's farm to look at.
     */
    public void open(int owner, boolean readOnly) {
        ownerId = owner;
        showExtraInfo = readOnly;
        GameState.getInstance().restoreView();
    }

    /**
     * The animals' speech bubbles run out.
     */
    public static void update() {
        // Expects sessions set by cinitclone or readFarm; clears leaves it null.
        for (int i = 0; i < sessions.size(); ++i) {
            Session animal = (Session) sessions.elementAt(i);
            if (animal.bubble != null && animal.bubble.updateTimer()) {
                animal.bubble = null;
            }
        }
    }

    /**
     * The field seen from (offsetX, offsetY): each plot's soil (untilled, dry or watered), its
     * plant by stage (ripe yellow, withered grey), a red mark for pests and a dark one for weeds;
     * each animal with its kind's name, a red mark while ill, and its speech bubble.
     */
    public static void paint(Graphics g, int offsetX, int offsetY) {
        int size = MapManager.tileSize;
        for (int i = 0; i < animals.size(); ++i) {
            Animal plot = (Animal) animals.elementAt(i);
            int x = plot.col * size - offsetX;
            int y = plot.row * size - offsetY;
            // Each of the three soil shades follows the plot's tile.
            g.setColor(plot.tile == 123 ? 0x5A3A1A : plot.tile == 37 ? 0x8B5A2B : 0xB09870);
            g.fillRect(x + 1, y + 1, size - 2, size - 2);
            if (plot.kind != -1) {
                // Stages 0..4 grow the stalk, 5 and up draw full height: size 24 gives 3, 15 and
                // 18 px.
                int height = plot.status >= 5 ? size - 6 : 3 + plot.status * (size - 9) / 5;
                g.setColor(plot.status == 5 ? 0xE8C820 : plot.status == 6 ? 0x909090 : 0x30A030);
                g.fillRect(x + size / 2 - 3, y + size - 3 - height, 6, height);
            }
            // The colour is set before the check, so it is set whether or not the mark is drawn.
            g.setColor(0xE02020);
            if (plot.needsFeed) {
                g.fillRect(x + 3, y + 3, 4, 4);
            }
            g.setColor(0x104010);
            if (plot.needsCare) {
                g.fillRect(x + size - 7, y + 3, 4, 4);
            }
        }
        for (int i = 0; i < sessions.size(); ++i) {
            Session animal = (Session) sessions.elementAt(i);
            int x = animal.x - offsetX;
            int y = animal.y - offsetY;
            // Past its breed's time the animal draws larger: a 2-hour breed grows beyond age 120.
            int radius = animal.age > Sprites.npcInfo(animal.type).durationHours * 60 ? 9 : 6;
            g.setColor(animal.alerts[0] || animal.alerts[1] ? 0xE02020 : 0xF0F0E0);
            g.fillArc(x - radius, y - radius, radius * 2, radius * 2, 0, 360);
            // Keys are Integer objects, so a Short key would never match.
            ItemInfo kind = (ItemInfo) itemInfos.get(new Integer(animal.type));
            PuaruVN.app.textRenderer.drawText(g, kind == null ? "" : kind.name, x, y + radius, 2);
            if (animal.bubble != null) {
                animal.bubble.render(g);
            }
        }
    }

    public static ItemInfo itemInfo(short id) {
        // The short widens to an Integer key, matching the keys readTables stores.
        return (ItemInfo) itemInfos.get(new Integer(id));
    }

    /**
     * The farm's menus: a list of the items, the first one selected.
     */
    public static void showList(Vector items) {
        ItemMenu.getInstance().showList(items, 0);
    }

    public static void clears() {
        // Everything is nulled, so cinitclone must run again before the farm is used.
        instance = null;
        animals = null;
        sessions = null;
        items = null;
        stock = null;
        itemInfos = null;
        iconSheet = null;
    }
}
