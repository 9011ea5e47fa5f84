package game;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The farm being visited: its owner, plots (animals), animals (sessions), stock and the margins of
 * its field.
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
     * Makes ready for a farm: counts of the plots and animals that wait for care.
     */
    public static void prepare() {
        pendingCount = 0;
        for (int i = 0; i < animals.size(); ++i) {
            if (((Animal) animals.elementAt(i)).status == 5) {
                ++pendingCount;
            }
        }
        sessionCount = sessions.size();
    }

    /**
     * Takes in the produce that waits on the farm.
     */
    public void collect() {
        sendCommand(1);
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

    public static ItemInfo itemInfo(short id) {
        return (ItemInfo) itemInfos.get(new Integer(id));
    }

    /**
     * The farm's menus: a list of the items, the first one selected.
     */
    public static void showList(Vector items) {
        ItemMenu.getInstance().showList(items, 0);
    }

    public static void clears() {
        instance = null;
        animals = null;
        sessions = null;
        items = null;
        stock = null;
        itemInfos = null;
        iconSheet = null;
    }
}
