package game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The current map: its id and area, tiles, objects, and the pending moves between maps.
 */
public final class MapManager {
    public static int mapId;
    public static int areaId;
    public static int pendingMap;
    public static int pendingAction;
    public static int pendingZone;
    public static int spawnIndex;
    public static int savedX;
    public static int savedY;
    public static int tileSize;
    public static int columns;
    public static int rows;
    public static int mapWidth;
    public static byte[] mapTypes;
    public static int[] tiles;
    public static Image background;
    public static Vector objects;
    public static long start;
    public static int interval;

    static { Static.regClass(13); cinitclone(); }

    /**
     * Puts the map back to none: -1 marks no map, area, pending move or spawn, and the arrays and
     * list start empty rather than null, so loops over them run zero times.
     */
    public static void cinitclone() {
        mapId = -1;
        areaId = -1;
        pendingMap = -1;
        pendingAction = -1;
        pendingZone = -1;
        spawnIndex = -1;
        tileSize = 24;
        mapTypes = new byte[0];
        tiles = new int[0];
        objects = new Vector();
    }

    /**
     * The character with this id on the map; one not on the map is drawn without a look.
     */
    public static PlayState getState(int id) {
        // A linear search; if several characters share the id, the first one in the list wins.
        for (int i = 0; i < objects.size(); ++i) {
            Object object = objects.elementAt(i);
            if (object instanceof PlayState && ((PlayState) object).id == id) {
                return (PlayState) object;
            }
        }
        PlayState absent = new PlayState();
        absent.id = id;
        return absent;
    }

    /**
     * Whether the pixel position lies on the map.
     */
    public static boolean isWalkable(int x, int y) {
        // Integer division rounds toward zero, so x = -1 still gives column 0; the sign checks
        // below catch it.
        int column = x / tileSize;
        int row = y / tileSize;
        return x >= 0 && y >= 0 && column < columns && row < rows;
    }

    /**
     * Makes mapId the current map with nothing on it yet.
     */
    public static void loadMap(int id) {
        // Any pending move is dropped here; tiles, types and background are left as they were.
        mapId = id;
        areaId = -1;
        pendingMap = -1;
        objects.removeAllElements();
        Camera.getInstance().reset();
    }

    /**
     * Afterwards objects is null, so getState and loadMap throw until cinitclone runs again.
     */
    public static void clears() {
        mapTypes = null;
        tiles = null;
        background = null;
        objects = null;
    }
}
