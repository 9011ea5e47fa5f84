/*
 * Builds the six-entry farm module menu and shows it through the shared list view. The first two
 * entries are icon buttons and the other four are image items, all labelled from
 * BotStrings.farmActions. The list starts with the third entry selected.
 */
package game;

import java.util.Vector;

public final class ModuleMenu implements MenuAction {
  public final void execute() {
    Vector items = new Vector();
    items.addElement(new IconButton(BotStrings.farmActions[1][4], new FarmMenu(), 0));
    items.addElement(new IconButton(BotStrings.farmActions[1][5], new ShopMenu(false), 1));
    items.addElement(new ImageMenuItem(BotStrings.farmActions[0][0], BotStrings.farmActions[1][0], new BreedMenu()));
    items.addElement(new ImageMenuItem(BotStrings.farmActions[0][1], BotStrings.farmActions[1][1], new NpcCategoryMenu()));
    items.addElement(new ImageMenuItem(BotStrings.farmActions[0][2], BotStrings.farmActions[1][2], new CraftMenu()));
    items.addElement(new ImageMenuItem(BotStrings.farmActions[0][3], BotStrings.farmActions[1][3], new NpcRestartTask()));
    Inventory.showList(items);
    // This is set after showList, so it overrides whatever selection showing the list leaves
    // behind.
    ItemMenu.getInstance().selectedIndex = 2;
  }
}
