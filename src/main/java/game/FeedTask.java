package game;

/**
 * Feeds every animal on the farm.
 */
public final class FeedTask implements MenuAction {
    public void execute() {
        int count = Inventory.sessions.size();
        Quest.updateProgress(123, count, 1);
        for (int i = 0; i < count; ++i) {
            Server.getInstance().sendTask(Inventory.ownerId, ((Session) Inventory.sessions.elementAt(i)).id, 123);
        }
        PuaruVN.app.showMessage(BotStrings.feedMessages[1][1]);
    }
}
