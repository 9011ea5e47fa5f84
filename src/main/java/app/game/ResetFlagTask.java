/*
 * Sets the shared MusicPlayer's state to 0, undoing the 1 that SlotLoadTask sets.
 */
package app.game;

public final class ResetFlagTask implements Action {
      private MusicPlayer slots;
      
      ResetFlagTask(MusicPlayer slots) {
         this.slots = slots;
      }

      public final void execute() {
         this.slots.state = 0;
      }
   }
