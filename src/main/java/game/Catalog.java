package game;

import java.util.Hashtable;

/**
 * Caches of item images and templates, and the ids the farm entry needs.
 */
public final class Catalog {
    /**
     * Starts at -1, while accountId starts at 0.
     */
    public static int pendingMapId = -1;
    public static int accountId;
    public static Hashtable imageCache = new Hashtable();
    public static Hashtable templateCache = new Hashtable();
}
