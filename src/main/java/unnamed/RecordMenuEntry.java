/*
 * A menu item for a held plant or animal record, built with an explicit action rather than a code.
 * Ids below 50 draw the plant image, and other ids draw the animal's image from the image cache,
 * both centred in the cell. Selecting its slot shows the record's description, count, value and
 * hint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RecordMenuEntry extends MenuItem {
	/**
	 * Position of this entry in the menu, matched against MenuPanel.selectedIndex.
	 */
	private  int slot = 0;
    private ItemRecord item;
    
    public RecordMenuEntry(String labelText, MenuAction onSelect, int index, ItemRecord record) {
        super(labelText, onSelect);
        slot = index;
        item = record;
    }
    
    public void draw(Graphics g, int x, int y) {
        if (item.itemId < 50) {
            GameData.getPlant(item.itemId).draw(g, 7, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, 3);
            return;
        }
        ImageCache.draw(g, GameData.getAnimal(item.itemId).imageId,  x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, 3);
    }
    
    public void onSelect() {
        // The slot is compared with the selected index.
        if (this.slot == MenuPanel.selectedIndex) {
            MenuPanel.clearInfo();
            MenuPanel.addInfoLine(item.description);
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.quantityLabel) + item.count);
            // The value uses only stats[0]. For example, price 12 with count 5 shows 60.
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.valueLabel) + PuaruVN.instance.formatNumber(item.stats[0]* item.count) + ScreenTexts.currencyUnit);
            MenuPanel.addInfoLine(MapScreen.getHintText());
        }
    }
}
