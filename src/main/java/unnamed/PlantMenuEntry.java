/*
 * A menu item built with code 12 for a held plant record. It draws the plant's image centred in
 * its cell and shows the record's description and count when its slot is selected.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlantMenuEntry extends MenuItem
{
    PlantMenuEntry(final String s, final int n, final ItemRecord plant, final int slot) {
        super(s, 12, n);
        this.plant = plant;
        this.slot = slot;
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        final PlantType plantType = GameData.getPlant(this.plant.itemId);
        // The record's itemId is read as a plant id, and the 7 and 3 are passed to PlantType.draw
        // unchanged.
        plantType.draw(g, 7, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, 3);
    }
    
    @Override
    public final void onSelect() {
        // Shows the record's description and count only when this slot is selected.
        if (this.slot == MenuPanel.selectedIndex) {
            MenuPanel.clearInfo();
            MenuPanel.addInfoLine(this.plant.description);
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.quantityLabel) + this.plant.count);
        }
    }
    
    private final ItemRecord plant;
    private final int slot;
}
