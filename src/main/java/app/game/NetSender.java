package app.game;

/**
 * The farm service: work on plots and animals, selling, top-up in the farm. The requests are
 * joined to their server messages in a later issue.
 */
public final class NetSender {
   private static NetSender instance;

   static {
      Static.regClass(47);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static NetSender getInstance() {
      if (instance == null) {
         instance = new NetSender();
      }
      return instance;
   }

   public void sendCommand(int ownerId, int index, int itemId) {
   }

   public void sendCommand(Shop quest, int state) {
   }

   public void sendTarget(int ownerId, byte animalId) {
   }

   public void sendSpawnAction(int ownerId, int plot) {
   }

   public void sendTopUp(int amount, int kind) {
   }
}
