package app.game;

import app.game.PuaruVN.GameContext;

/**
 * The info dialog of the game picker; while it owns the input the picker still shows its items.
 */
public final class DialogManager {
   public static DialogManager activeDialog;

   public static DialogManager getInstance() {
      if (activeDialog == null) {
         activeDialog = new DialogManager();
      }
      return activeDialog;
   }

   public void close() {
      // Clears the shared slot only if this dialog still holds it, so a newer dialog stays in
      // place.
      if (GameContext.activeDialog == this) {
         GameContext.activeDialog = null;
      }
   }
}
