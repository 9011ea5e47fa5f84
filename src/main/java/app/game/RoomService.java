package app.game;

/**
 * The room service: the room list of the picked game (101), entering a room (102), and the game
 * rooms' service asked for again (-29 11), which brings the list anew.
 */
public final class RoomService extends Packet {
   private static RoomService instance;

   public static RoomService getInstance() {
      if (instance == null) {
         instance = new RoomService();
      }
      return instance;
   }

   public void enterRoom(byte roomId) {
      ChatService.getInstance().joinRoom(roomId);
   }

   public void reconnect() {
      // Asking for service 11 again makes the server send the room list anew.
      ChatService.getInstance().requestScreen(11);
   }

   public void requestRooms() {
      // Sent with no body; the answer (101) goes to SessionListener.showRooms.
      this.begin((byte)101);
      this.send();
   }
}
