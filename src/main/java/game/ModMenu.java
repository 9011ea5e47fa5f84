package game;

import java.util.Vector;

/**
 * The mod's root menu, opened by the world's menu command: on the farm, the titles of
 * BotStrings.mainTabs that the package has a menu or action for; utilityTabs' first row, the
 * mod's other menus, then utilityTabs' second row, whose first four entries are the chat commands
 * cp, h, ta and pg. An entry made with a command runs that chat command.
 */
public final class ModMenu implements MenuAction {
    private final String command;

    /**
     * The root menu: it has no command, so execute builds the list.
     */
    public ModMenu() {
        this(null);
    }

    ModMenu(String command) {
        this.command = command;
    }

    /**
     * An entry made with a command runs that command and shows no menu.
     */
    public void execute() {
        if (this.command != null) {
            AutoSupport.handleCommand(this.command);
            return;
        }
        // The farm entries use main[0][0..2], main[1][0] and main[1][3]; the rest use
        // utility[0][0..3] and utility[1][0..4], so those rows must be at least that long.
        String[][] main = BotStrings.mainTabs;
        String[][] utility = BotStrings.utilityTabs;
        Vector items = new Vector();
        // the farm's menus act on the farm being visited: only there
        if (MapManager.mapId == 25) {
            items.addElement(new MenuItem(main[0][0], new ModuleMenu()));
            items.addElement(new MenuItem(main[0][1], new LivestockMenu()));
            items.addElement(new MenuItem(main[0][2], new NpcBatchTask()));
            items.addElement(new MenuItem(main[1][0], new NpcRefreshTask()));
            items.addElement(new MenuItem(main[1][3], new NpcRestartTask()));
        }
        items.addElement(new MenuItem(utility[0][0], new MainMenu()));
        items.addElement(new MenuItem(utility[0][1], new AutoChatMenu(0)));
        items.addElement(new MenuItem(utility[0][2], new ShowLoopMenu()));
        items.addElement(new MenuItem(utility[0][3], new AutoClick()));
        items.addElement(new MenuItem(BotStrings.autoJewelTexts[0], new JewelSpeedMenu(1)));
        items.addElement(new MenuItem("Auto Troll", new TrollMenu(1)));
        items.addElement(new MenuItem("NPC Event", new NpcMenu()));
        items.addElement(new MenuItem("NPC Lái buôn", new NpcTargetMenu(1)));
        // The label is fixed when the menu opens; it shows the setting as it was then, until the
        // menu is reopened.
        items.addElement(new MenuItem((AutoSupport.autoReplyEnabled ? "Tắt" : "Bật") + " auto trả lời", new AutoReplyToggle()));
        items.addElement(new MenuItem("Auto cho", new RepeatWaitTask(false)));
        items.addElement(new MenuItem(utility[1][0], new ModMenu("cp")));
        items.addElement(new MenuItem(utility[1][1], new ModMenu("h")));
        items.addElement(new MenuItem(utility[1][2], new ModMenu("ta")));
        items.addElement(new MenuItem(utility[1][3], new ModMenu("pg")));
        items.addElement(new MenuItem(utility[1][4], new AutoSettingsMenu(-1)));
        ItemMenu.getInstance().showList(items, 0);
    }
}
