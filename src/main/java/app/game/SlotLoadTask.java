/*
 * Looks up the slot number as a decimal string in MusicPlayer.store, so slot 3 looks for "3". If
 * the slot is absent it requests it through ChatService. Otherwise it plays the bytes at the same
 * index of the player's slot Vector, which must line up with the store. state becomes 1 in both
 * cases.
 */
package app.game;

public final class SlotLoadTask implements Action {
      private MusicPlayer slots;
      private final byte slot;
      
      SlotLoadTask(MusicPlayer slots, byte slot) {
         this.slots = slots;
         this.slot = slot;
      }

      public final void execute() {
         int index;
         if ((index = MusicPlayer.store.indexOf((new StringBuffer()).append(this.slot).toString())) == -1) {
        	ChatService.getInstance().request(this.slot);
         } else {
            MusicPlayer.store.play((byte[])MusicPlayer.getSlots(this.slots).elementAt(index));
         }

         this.slots.state = 1;
      }
   }
