package app.game;

/**
 * An entry of the top-up list: what it opens (url), its title, and the text it sends.
 */
public final class ShopEntry {
   /**
    * Filled from the top-up message in the order title, url, payload.
    */
   public String url;
   public String title;
   public String payload;
}
