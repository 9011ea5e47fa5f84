package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A floor or wall tile in the list of tiles: the tile itself, its name and price under it.
 */
public final class TileListEntry extends MenuItem {
	/** Picking it is the home's op 17 with the tile. */
	TileListEntry(String label, int index, int tile) {
		// The tile number is kept as the item's value, which draw reads.
		super(label, 17, tile);
	}

	public final void draw(Graphics g, int x, int y) {
		// Drawn 2 pixels in, untransformed, with anchor 0 standing for top left.
		GameMap.tileSet.drawTile(this.value, x + 2, y + 2, 0, 0, g);
	}

	public final void onSelect() {
		MenuPanel.clearInfo();
		MenuPanel.addInfoLine(this.label);
	}
}
