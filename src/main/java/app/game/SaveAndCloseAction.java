package app.game;

import app.game.main.GameMidlet;

public final class SaveAndCloseAction implements Action {
      public final void execute() {
        // Assumes the current screen is an Actor. The server save is sent before the local save.
        ChatService.getInstance().sendSave(((Actor)GameMidlet.player).saveSlot);
        Game.getInstance().save();
      }
   }
