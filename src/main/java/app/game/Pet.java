package app.game;

/**
 * A pet of the race: its id, the bet placed on it (0 for none) and its odds.
 */
public final class Pet {
   /**
    * Every field is 0 until it is set.
    */
   public int id;
   public int bet;
   public int odds;
}
