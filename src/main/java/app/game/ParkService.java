package app.game;

import java.io.IOException;

/**
 * The park service: joining areas (50), saying things in the area (3), player commands (49), the
 * warehouse sale (47), the jewel trader (57), and the copied text.
 */
public final class ParkService extends Packet {
   /**
    * Made on first getInstance and dropped by clears, so the next getInstance builds a fresh one.
    */
   private static ParkService instance;
   public static String text = "";

   static {
      Static.regClass(54);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
      text = "";
   }

   public static ParkService getInstance() {
      if (instance == null) {
         instance = new ParkService();
      }
      return instance;
   }

   public void copy(String copied) {
      text = copied;
   }

   /**
    * Sells the crops of the farm's warehouse (47).
    */
   public void flush() {
      this.begin((byte)47);
      this.send();
   }

   /**
    * A player command (49); 5 eats a piece of bread.
    */
   public void requestAction(short action) {
      // Goes out through ChatService's message, with the action as its only int.
      ChatService.getInstance().send((byte)49, new int[] {action});
   }

   /**
    * Joins area sub of map area (sub -1: the first with room), where the player last stood; the join
    * is pending until the area comes.
    */
   public void sendAction(int area, int sub) {
      // Stored before the connect call, so it is already set whatever that call sets off.
      GameState.pendingArea = area;
      AreaService.getInstance().connect(area, sub, -1, -1);
   }

   /**
    * A request to an NPC by id (57): the jewel trader 2000000055 with kind 0 and a choice. Built
    * apart from the shared message, as the auto jewel's thread sends it beside the game's.
    */
   public void sendAction(int action, int sub, int value) {
      // Has its own ByteStream, so it never mixes with a message being built through begin and
      // send.
      ByteStream request = new ByteStream((byte)57);
      try {
         request.getDataOut().writeInt(action);
         request.getDataOut().writeInt(sub);
         request.getDataOut().writeInt(value);
      } catch (IOException e) {
         // A failed write is only logged, and the request is still posted with what was written.
         e.printStackTrace();
      }
      ServerConnection.getInstance().post(request);
   }

   public void sendText(String said) {
      this.begin((byte)3);
      this.writeString(said);
      this.send();
   }
}
