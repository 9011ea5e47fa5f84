package app.game;

import app.game.main.GameMidlet;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The main message service: chat, game commands, NPC and window requests, top-up cards. The
 * requests not listed in the server's protocol table are joined to their messages in later issues.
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

   /**
    * A private message, or with userId -1 one to everyone (4).
    */
   public void sendMessage(int userId, String text) {
      this.begin((byte)4);
      try {
         DataOutputStream out = this.message.getDataOut();
         out.writeInt(userId);
         out.writeUTF(text);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   public void sendMessage(int userId, byte kind, String text) {
   }

   /**
    * Reports the conversation with userId, its text included (103).
    */
   public void sendReport(int userId, String text) {
      this.begin((byte)103);
      try {
         DataOutputStream out = this.message.getDataOut();
         out.writeInt(userId);
         out.writeUTF(text);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   public void sendCode(short code) {
   }

   public void feed(int petId, int amount) {
   }

   public void interact(int id, byte kind, int value) {
   }

   /**
    * Enters a room of the game rooms (102).
    */
   public void joinRoom(byte roomId) {
      this.begin((byte)102);
      try {
         this.message.getDataOut().writeByte(roomId);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   public void requestList(int list) {
   }

   /**
    * Asks the server to put the client in a service (-29; 3 is the login); the first request opens
    * the connection to the address of the suite's Game-Server setting.
    */
   public void requestScreen(int screen) {
      Prefs prefs = Prefs.getInstance();
      if (!prefs.connected && !prefs.connecting) {
         prefs.listener = Unit43.getInstance();
         prefs.connecting = true;
         new Thread(new ConnectTask(prefs, GameMidlet.midlet.getAppProperty("Game-Server"))).start();
      }
      this.begin((byte)-29);
      try {
         this.message.getDataOut().writeByte(screen);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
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
