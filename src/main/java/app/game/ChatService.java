package app.game;

/**
 * The main message service: chat, game commands, NPC and window requests, top-up cards. Each
 * request is joined to its server message in a later issue.
 */
public final class ChatService extends Packet implements PacketSender {
   private static ChatService instance;

   static {
      Static.regClass(17);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static ChatService getInstance() {
      if (instance == null) {
         instance = new ChatService();
      }
      return instance;
   }

   public void send(byte command) {
      this.begin(command);
      this.send();
   }

   public void flush() {
      // Joined to the connection in a later issue.
   }

   public void sendCommand(int command) {
   }

   public void sendCommand(int command, int value) {
   }

   public void sendMessage(int userId, String text) {
   }

   public void sendMessage(int userId, byte kind, String text) {
   }

   public void sendReport(int userId, String text) {
   }

   public void sendCode(short code) {
   }

   public void feed(int petId, int amount) {
   }

   public void interact(int id, byte kind, int value) {
   }

   public void joinRoom(byte roomId) {
   }

   public void requestList(int list) {
   }

   public void requestScreen(int screen) {
   }

   public void sendNapCard(String code, String serial, String pin) {
   }

   public void openNpc(int npcId) {
   }

   public void openWindow(int window) {
   }

   public void sendNpcAction(int npcId, byte kind, int value) {
   }

   public void sendNpcRequest(int npcId) {
   }

   public void sendRequest(short request) {
   }
}
