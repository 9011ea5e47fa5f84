package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LevelMenuEntry extends MenuItem {
	private  int level = 0;
    private ItemRecord item;
    
    public LevelMenuEntry(String labelText, MenuAction onSelect, int level2, ItemRecord parcel) {
        super(labelText, onSelect);
        level = level2;
        item = parcel;
    }
    
    /**
     * Ids below 50 draw as plants. Any other id draws the animal image, centred in the cell.
     */
    public void draw(Graphics g, int x, int y) {
        if (item.itemId < 50) {
            GameData.getPlant(item.itemId).draw(g, 7, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, 3);
            return;
        }
        ImageCache.draw(g, GameData.getAnimal(item.itemId).imageId,  x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, 3);
    }
    
    public void onSelect() {
        // level is compared with the selected index, so it serves as this entry's slot.
        if (this.level == MenuPanel.selectedIndex) {
            MenuPanel.clearInfo();
            MenuPanel.addInfoLine(item.description);
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.quantityLabel) + item.count);
            // The value uses only stats[0]. For example, price 12 with count 5 shows 60.
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.valueLabel) + PuaruVN.instance.formatNumber(item.stats[0]* item.count) + ScreenTexts.currencyUnit);
            MenuPanel.addInfoLine(MapScreen.getHintText());
        }
    }
}
