package app.game;

import app.game.main.GameMidlet;

public final class SaveAndCloseAction implements Action {
      public final void execute() {
        // The server save is sent before the local save.
        ChatService.getInstance().sendSave(GameMidlet.player.saveSlot);
        Game.getInstance().save();
      }
   }
