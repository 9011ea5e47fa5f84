package game;

/**
 * A row of the shop: its label, what choosing it does, and the data sent with it.
 */
public final class ShopItem {
    /**
     * A plain holder; nothing here checks or fills any field.
     */
    public String label;
    public String action;
    public String data;
}
