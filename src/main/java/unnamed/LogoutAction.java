package unnamed;

import main.GameMidlet;

public final class LogoutAction implements MenuAction
{
    LogoutAction() {
    }
    
    @Override
    public final void execute() {
        // Sets state 8 first, stops the auto login and the NPC hunt, whose relogin would need the
        // account, then clears the account, preferences, world, dialog, music and cache.
        GameMidlet.state = 8;
        Watchdog.running = false;
        AutoBot.autoFarm = false;
        LoginManager.getInstance().currentAccount = null;
        ServerConnection.getInstance().clear();
        WorldManager.getInstance().reset();
        PuaruVN.instance.dialog = null;
        MusicPlayer.instance.stop();
        GameData.clearCache();
    }
}
