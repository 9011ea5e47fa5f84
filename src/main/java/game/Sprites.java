package game;

import java.util.Hashtable;

/**
 * Data tables of the farm: how long each plant takes to ripen and each animal to grow.
 */
public final class Sprites {
    public static int selectedSlot;
    public static Hashtable plants;
    public static Hashtable breeds;

    /**
     * Growing times of one plant or animal kind.
     */
    public static final class Info {
        public int maturityHours;
        public int durationHours;
    }

    static { Static.regClass(26); cinitclone(); }

    public static void cinitclone() {
        selectedSlot = -1;
        plants = new Hashtable();
        breeds = new Hashtable();
    }

    public static Info animalInfo(int kind) {
        return find(plants, kind);
    }

    public static Info npcInfo(int type) {
        return find(breeds, type);
    }

    /**
     * A kind not in the table yet counts as growing in no time.
     */
    private static Info find(Hashtable table, int kind) {
        Info info = (Info) table.get(new Integer(kind));
        // A miss returns a fresh Info with both hours at 0. It is not stored, so changes made to
        // it are lost.
        return info == null ? new Info() : info;
    }

    public static void clears() {
        // After clears, lookups throw NullPointerException until cinitclone runs again.
        plants = null;
        breeds = null;
    }
}
