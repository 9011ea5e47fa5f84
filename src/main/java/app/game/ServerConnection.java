package app.game;

/**
 * The room service: the room list of the picked game (101), entering a room (102), and the game
 * rooms' service asked for again (-29 11), which brings the list anew.
 */
public final class ServerConnection extends Packet {
   private static ServerConnection instance;

   public static ServerConnection getInstance() {
      if (instance == null) {
         instance = new ServerConnection();
      }
      return instance;
   }

   public void enterRoom(byte roomId) {
      ChatService.getInstance().joinRoom(roomId);
   }

   public void reconnect() {
      ChatService.getInstance().requestScreen(11);
   }

   public void requestRooms() {
      this.begin((byte)101);
      this.send();
   }
}
