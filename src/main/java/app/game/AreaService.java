/*
 * Builds the area requests: each method starts a message with its command byte through begin,
 * writes its fields to the message's data stream, then hands it on with send. One lazily created
 * instance is shared until clears drops it.
 */
package app.game;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The area service: join an area at a place (50), confirm (85), enter (86), leave (82), and the
 * buying of bait, item 448 (-24).
 */
public final class AreaService extends Packet {
   private static AreaService instance;

   static {
      Static.regClass(109);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static AreaService getInstance() {
      if (instance == null) {
         instance = new AreaService();
      }
      return instance;
   }

   /**
    * writeByte keeps only the low 8 bits, so a map of 300 goes out as 44, while x and y go as
    * 16-bit shorts. An IOException is printed and the message is still sent with whatever was
    * written.
    */
   public void connect(int map, int area, int x, int y) {
      this.begin((byte)50);
      try {
         DataOutputStream out = this.message.getDataOut();
         out.writeByte(map);
         out.writeByte(area);
         out.writeShort(x);
         out.writeShort(y);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }

   public void open() {
      this.begin((byte)85);
      this.send();
   }

   public void enter() {
      this.begin((byte)86);
      this.send();
   }

   public void exit() {
      this.begin((byte)82);
      this.send();
   }

   public void buyBait(int count) {
      this.begin((byte)-24);
      try {
         DataOutputStream out = this.message.getDataOut();
         // The bait's item id goes first as a short, then the count as one byte, so a count of 256
         // would arrive as 0.
         out.writeShort(448);
         out.writeByte(count);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.send();
   }
}
