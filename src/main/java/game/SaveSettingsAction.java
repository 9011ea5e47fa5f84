/*
 * Applies the player's channel id to ChatService, then saves the GameState instance.
 */
package game;

import game.main.GameMidlet;

public final class SaveSettingsAction implements MenuAction {

    public final void execute() {
        ChatService.getInstance().setChannel(GameMidlet.player.channelId);
        GameState.getInstance().save();
    }
}
