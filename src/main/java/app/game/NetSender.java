package app.game;

/**
 * The farm service: work on plots and animals (40), selling animals (41), harvesting (42), top-up
 * in the farm (44). Throttle waits for the answer to each of the first three.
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

   /**
    * Uses item itemId on plot index, or on the animal whose id is index.
    */
   public void sendCommand(int ownerId, int index, int itemId) {
      this.request((byte)40, new int[] {ownerId, index, itemId});
   }

   public void sendCommand(Quest quest, int state) {
   }

   public void sendTarget(int ownerId, byte animalId) {
      this.request((byte)41, new int[] {ownerId, animalId});
   }

   public void sendSpawnAction(int ownerId, int plot) {
      this.request((byte)42, new int[] {ownerId, plot});
   }

   /**
    * The farm's top-up (44): amount, kind 1 for coins or 0 for gold; amount 0 when its page opens.
    */
   public void sendTopUp(int amount, int kind) {
      // This does not go through Throttle, so no answer is awaited.
      ChatService.getInstance().send((byte)44, new int[] {amount, kind});
   }

   /**
    * synchronized so that each expect is paired with its send, even with HarvestAction sending
    * from its own thread.
    */
   private synchronized void request(byte command, int[] values) {
      Throttle.expect();
      ChatService.getInstance().send(command, values);
   }
}
