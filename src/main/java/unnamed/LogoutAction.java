package unnamed;

import main.GameMidlet;

public final class LogoutAction implements MenuAction
{
    LogoutAction() {
    }
    
    @Override
    public final void execute() {
        // Sets state 8 first, then clears the account, preferences, world, dialog, music and
        // cache.
        GameMidlet.state = 8;
        LoginManager.getInstance().currentAccount = null;
        Prefs.getInstance().clear();
        WorldManager.getInstance().reset();
        PuaruVN.instance.dialog = null;
        MusicPlayer.instance.stop();
        GameData.clearCache();
    }
}
