package app.game;

import java.io.IOException;

/**
 * Builds one message: begin with its command byte, write its fields, then send it.
 */
public class Packet {
   protected ByteStream message;

   public void begin(byte command) {
      // This replaces any message begun and not sent.
      this.message = new ByteStream(command);
   }

   public void writeString(String text) {
      try {
         // writeUTF puts a two-byte length before the text. A failed write is printed and the
         // field is left out.
         this.message.getDataOut().writeUTF(text);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Hands the message to the connection.
    */
   public void send() {
      // message is set to null afterwards, so the next message needs begin again.
      ServerConnection.getInstance().post(this.message);
      this.message = null;
   }
}
