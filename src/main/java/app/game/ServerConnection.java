package app.game;

/**
 * The room service. The requests are joined to their server messages in a later issue.
 */
public final class ServerConnection {
   private static ServerConnection instance;

   public static ServerConnection getInstance() {
      if (instance == null) {
         instance = new ServerConnection();
      }
      return instance;
   }

   public void enterRoom(byte roomId) {
   }

   public void reconnect() {
   }

   public void requestRooms() {
   }
}
