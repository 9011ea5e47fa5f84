package app.game;

/**
 * A character: the local player and the others on the map. The local player's also holds the
 * account's points and balances (0 xu, 2 lượng).
 */
public class Actor extends GameObject {
   public int id;
   public String name = "";
   public byte energy;
   public Object content;
   public byte saveSlot;
   public byte roomId;
   public int points;
   /**
    * The array always has three slots, so only indexes 0 to 2 are valid.
    */
   public int[] balances = new int[3];

   static {
      Static.regClass(44);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
