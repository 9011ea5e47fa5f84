package app.game;

/**
 * Something on the map; kind 0 is a character.
 */
public class GameObject {
   /**
    * All three start at 0, so a new object counts as a character.
    */
   public int kind;
   public int x;
   public int y;
}
