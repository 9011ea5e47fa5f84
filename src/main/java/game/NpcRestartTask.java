package game;

/**
 * Sows the harvested plots again: asks the farm for its seeds.
 */
public final class NpcRestartTask implements MenuAction {
    public void execute() {
        PuaruVN.app.showMessage(BotStrings.farmProgressMessages[0][2]);
        Inventory.getInstance().sendCommand(3);
    }
}
