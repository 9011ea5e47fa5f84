package app.game;

/**
 * The six pets of the current race, as the server last sent it (61).
 */
public final class PetManager {
   private static PetManager instance;
   /**
    * The six slots stay null until a race has been received.
    */
   public Pet[] pets = new Pet[6];

   public static PetManager getInstance() {
      if (instance == null) {
         instance = new PetManager();
      }
      return instance;
   }
}
