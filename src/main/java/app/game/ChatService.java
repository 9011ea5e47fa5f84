package app.game;

import app.game.main.GameMidlet;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The main message service: chat, game commands, NPC and window requests, top-up cards.
 * openWindow, sendNpcAction and sendNpcRequest are reached from no menu of this client and send
 * nothing.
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
      // The instance is created on first use; clears drops it, so the next call builds a new one.
      if (instance == null) {
         instance = new ChatService();
      }
      return instance;
   }

   /**
    * This sends a request made of the command byte alone, with no fields.
    */
   public void send(byte command) {
      this.begin(command);
      this.send();
   }

   public void flush() {
      // send() has already handed the message to the connection's writer, which writes each
      // message out at once; nothing is held back here.
   }

   /**
    * A request by id (33); 9 asks for the map service again.
    */
   public void sendCommand(int command) {
      this.send((byte)33, new int[] {command});
   }

   /**
    * Uses value of the item command (22); 448 puts bait from the chest on the hook.
    */
   public void sendCommand(int command, int value) {
      this.send((byte)22, new int[] {command, value});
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

   /**
    * A text on a channel (34); channel 6 answers the witch's question.
    */
   public synchronized void sendMessage(int userId, byte kind, String text) {
      // Holding the lock from begin to send keeps another synchronized call from mixing its fields
      // into this message.
      this.begin((byte)34);
      try {
         DataOutputStream out = this.message.getDataOut();
         out.writeInt(userId);
         // kind is a byte but is written as a four-byte int.
         out.writeInt(kind);
         out.writeUTF(text);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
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

   /**
    * An action in the area (28); 4 to 9 take part in the witch's round.
    */
   public void sendCode(short code) {
      this.send((byte)28, new int[] {code});
   }

   /**
    * A troll effect (38) of code on a character of the area; target 25512 is the whole area.
    */
   public void sendCode(int code, int target) {
      this.send((byte)38, new int[] {code, target});
   }

   /**
    * A bet of amount xu on a pet of the race (30).
    */
   public void feed(int petId, int amount) {
      this.send((byte)30, new int[] {petId, amount});
   }

   /**
    * An interaction with a character of the area (32): kind 0 hits an NPC.
    */
   public void interact(int id, byte kind, int value) {
      this.send((byte)32, new int[] {id, kind, value});
   }

   /**
    * Enters a room of the game rooms (102).
    */
   public void joinRoom(byte roomId) {
      this.begin((byte)102);
      try {
         // roomId is written as a single byte.
         this.message.getDataOut().writeByte(roomId);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   /**
    * A code (31); 12 goes to the race track. 1 is the Cao Thủ top list, which the game picker asks
    * before a login, so the connection is opened first, as requestScreen does.
    */
   public void requestList(int list) {
      // connect returns as soon as its thread has started; it does not wait for the connection.
      this.connect();
      this.send((byte)31, new int[] {list});
   }

   /**
    * Asks the server to put the client in a service (-29; 3 is the login); the first request opens
    * the connection to the address of the suite's Game-Server setting.
    */
   public void requestScreen(int screen) {
      this.connect();
      this.begin((byte)-29);
      try {
         this.message.getDataOut().writeByte(screen);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   /**
    * Opens the connection to the address of the suite's Game-Server setting, unless it is open or
    * opening.
    */
   public void connect() {
      ServerConnection connection = ServerConnection.getInstance();
      // Both flags are checked, so repeated calls while a connection is opening start no second
      // thread.
      if (!connection.connected && !connection.connecting) {
         connection.listener = SessionListener.getInstance();
         // The flag is set before the thread starts, so a call right after this one already sees
         // the connection as opening.
         connection.connecting = true;
         // The address is read from the Game-Server property each time a connection starts.
         new Thread(new ConnectTask(connection, GameMidlet.midlet.getAppProperty("Game-Server"))).start();
      }
   }

   /**
    * A scratch card of the carrier code (23).
    */
   public synchronized void sendNapCard(String code, String serial, String pin) {
      this.begin((byte)23);
      // The three strings are written in the order code, serial, pin.
      this.writeString(code);
      this.writeString(serial);
      this.writeString(pin);
      this.send();
   }

   /**
    * The song of a slot (97); the server sends it (96).
    */
   public synchronized void request(byte slot) {
      this.begin((byte)97);
      try {
         this.message.getDataOut().writeByte(slot);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   /**
    * An NPC's menu, or the chest (2000000024), by id (21); the server answers with its menu (80).
    */
   public void openNpc(int npcId) {
      this.send((byte)21, new int[] {npcId});
   }

   /**
    * The channel whose chest the next openNpc opens (35).
    */
   public void sendSave(byte channel) {
      this.send((byte)35, new int[] {channel});
   }

   /**
    * A top list (27): 1 Cao Thủ, 2 Câu Cá, 3 Farm; the server answers with its rows (90).
    */
   public void openRank(int kind) {
      this.send((byte)27, new int[] {kind});
   }

   public void openWindow(int window) {
   }

   public void sendNpcAction(int npcId, byte kind, int value) {
   }

   public void sendNpcRequest(int npcId) {
   }

   /**
    * A mode of the server (25); 4 is the game rooms.
    */
   public void sendRequest(short request) {
      // request is a short but is sent as a four-byte int.
      this.send((byte)25, new int[] {request});
   }

   /**
    * A request whose fields are numbers, each written as an int.
    */
   public synchronized void send(byte command, int[] values) {
      this.begin(command);
      try {
         DataOutputStream out = this.message.getDataOut();
         for (int i = 0; i < values.length; ++i) {
            // Each value takes four bytes in order; for example, {448, 1} writes eight bytes.
            out.writeInt(values[i]);
         }
      } catch (IOException e) {
         // A write error is only printed, and the message is still sent with whatever was written.
         e.printStackTrace();
      }
      this.send();
   }
}
