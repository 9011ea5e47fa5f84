package app.game;

import java.util.Vector;

public final class ItemRecord {
    public short itemId;
    public short quantity;
    public byte level;
    public int[] stats = new int[2];
    public int price;
    public String description = "";

    public static ItemRecord findById(Vector list, int id) {
        int count = list.size();
        ItemRecord record;
        for (int i = 0; i < count; i++) {
            record = (ItemRecord) list.elementAt(i);
            if (record.itemId == id) {
                return record;
            }
        }
        return null;
    }
}
