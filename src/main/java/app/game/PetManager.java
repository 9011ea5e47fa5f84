package app.game;

/**
 * The six pets of the current race; the race data comes from the server in a later issue.
 */
public final class PetManager {
   private static PetManager instance;
   public Pet[] pets = new Pet[6];

   public static PetManager getInstance() {
      if (instance == null) {
         instance = new PetManager();
      }
      return instance;
   }
}
