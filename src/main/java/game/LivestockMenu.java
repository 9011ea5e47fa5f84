/*
 * Builds the animals' menu from four ImageMenuItem entries and hands them to Inventory.showList.
 * Each entry takes rows 0 and 1 of one column of BotStrings.animalActions and is paired with a
 * task. The order of the entries fixes each task's place in the list.
 */
package game;

import java.util.Vector;

/**
 * The animals' menu (BotStrings.animalActions): feed, cure, tonic, sell.
 */
public final class LivestockMenu implements MenuAction {
  public final void execute() {
    Vector items = new Vector();
    items.addElement(new ImageMenuItem(BotStrings.animalActions[0][0], BotStrings.animalActions[1][0], new NpcMarkTask()));
    items.addElement(new ImageMenuItem(BotStrings.animalActions[0][1], BotStrings.animalActions[1][1], new NpcStatusTask()));
    items.addElement(new ImageMenuItem(BotStrings.animalActions[0][2], BotStrings.animalActions[1][2], new FeedTask()));
    items.addElement(new ImageMenuItem(BotStrings.animalActions[0][3], BotStrings.animalActions[1][3], new NpcListMenu()));
    Inventory.showList(items);
  }
}
