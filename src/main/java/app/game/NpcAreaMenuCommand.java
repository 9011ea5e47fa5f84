/*
 * Lists the sell choices as region entries and installs them as the current menu. Each entry
 * starts an AnimalSellTask for one type.
 */
package app.game;

import java.util.Vector;

/**
 * Sell menu: one entry per breed plus -1 for all. Text columns 0 to 5 follow the order of these
 * entries.
 */
public final class NpcAreaMenuCommand implements Action {
    NpcAreaMenuCommand() {
    }

    @Override
    public final void execute() {
        Vector items = new Vector();
        // The types come in the order 50, 56, 54, 52, 58 and finally -1, which AnimalSellTask
        // treats as any of the five.
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][0], GameTexts.sellAnimalTexts[1][0], new AnimalSellTask(50)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][1], GameTexts.sellAnimalTexts[1][1], new AnimalSellTask(56)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][2], GameTexts.sellAnimalTexts[1][2], new AnimalSellTask(54)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][3], GameTexts.sellAnimalTexts[1][3], new AnimalSellTask(52)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][4], GameTexts.sellAnimalTexts[1][4], new AnimalSellTask(58)));
        items.addElement(new RegionMenuItem(GameTexts.sellAnimalTexts[0][5], GameTexts.sellAnimalTexts[1][5], new AnimalSellTask(-1)));
        GameWorld.setMenu(items);
        // Set after setMenu, this preselects the first entry, type 50.
        ItemListMenu.getInstance().selectedIndex = 0;
    }
}
