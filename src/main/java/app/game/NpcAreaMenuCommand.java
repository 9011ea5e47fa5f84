package app.game;

import java.util.Vector;

/**
 * Hunt menu: one entry per mob type plus -1 for all. Text columns 0 to 5 follow the order of these
 * entries.
 */
public final class NpcAreaMenuCommand implements Action {
    NpcAreaMenuCommand() {
    }

    @Override
    public final void execute() {
        Vector items = new Vector();
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][0], GameTexts.sellAnimalTexts[1][0], new NpcAttackTask(50)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][1], GameTexts.sellAnimalTexts[1][1], new NpcAttackTask(56)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][2], GameTexts.sellAnimalTexts[1][2], new NpcAttackTask(54)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][3], GameTexts.sellAnimalTexts[1][3], new NpcAttackTask(52)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][4], GameTexts.sellAnimalTexts[1][4], new NpcAttackTask(58)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][5], GameTexts.sellAnimalTexts[1][5], new NpcAttackTask(-1)));
        GameWorld.setMenu(items);
        // Selection goes back to the first entry after the menu is replaced.
        ItemListMenu.getInstance().selectedIndex = 0;
    }
}
