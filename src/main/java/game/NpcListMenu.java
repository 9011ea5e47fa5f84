/*
 * Shows six image menu entries, each starting an NpcAttackTask. The first five target types 50,
 * 56, 54, 52 and 58, and the sixth passes -1 to target all of them. The list opens with the first
 * entry selected.
 */
package game;

import java.util.Vector;

public final class NpcListMenu implements MenuAction {
  NpcListMenu() {
  }

  public final void execute() {
    Vector items = new Vector();
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][0], BotStrings.sellAnimalItems[1][0], new NpcAttackTask(50)));
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][1], BotStrings.sellAnimalItems[1][1], new NpcAttackTask(56)));
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][2], BotStrings.sellAnimalItems[1][2], new NpcAttackTask(54)));
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][3], BotStrings.sellAnimalItems[1][3], new NpcAttackTask(52)));
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][4], BotStrings.sellAnimalItems[1][4], new NpcAttackTask(58)));
    items.addElement(new ImageMenuItem(BotStrings.sellAnimalItems[0][5], BotStrings.sellAnimalItems[1][5], new NpcAttackTask(-1)));
    Inventory.showList(items);
    ItemMenu.getInstance().selectedIndex = 0;
  }
}
