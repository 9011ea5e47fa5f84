package app.game;

/**
 * Sends the top-up messages that go to the game's server by name.
 */
public final class NapService extends Packet {
   private static NapService instance;

   /**
    * The one instance, made on first use; begin, writeString and send come from Packet.
    */
   public static NapService getInstance() {
      if (instance == null) {
         instance = new NapService();
      }
      return instance;
   }
}
