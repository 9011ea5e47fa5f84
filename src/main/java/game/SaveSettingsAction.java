package game;

import game.main.GameMidlet;

public final class SaveSettingsAction implements MenuAction {

    public final void execute() {
        ChatService.getInstance().setChannel(((CharacterInfo) GameMidlet.game).channelId);
        GameState.getInstance().save();
    }
}
