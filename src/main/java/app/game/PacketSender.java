package app.game;

/**
 * A service that can send a bare command and push out what is queued.
 */
public interface PacketSender {
   /**
    * command is the bare command byte, sent with no fields.
    */
   void send(byte command);

   void flush();
}
