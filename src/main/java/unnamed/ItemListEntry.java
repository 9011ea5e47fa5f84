package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A piece of furniture in the search results: its picture, and its name and price when chosen.
 */
public final class ItemListEntry extends MenuItem {
	private final ItemTemplate template;
	private final String price;
	private final String name;

	ItemListEntry(String label, MenuAction action, ItemTemplate template, String price, String name) {
		super(label, action);
		this.template = template;
		this.price = price;
		this.name = name;
	}

	public final void draw(Graphics g, int x, int y) {
		// The picture is centred in the cell whose top-left corner is x, y.
		ImageCache.draw(g, this.template.imageId, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void onSelect() {
		// The box is emptied first, so lines left from the entry chosen before do not stay.
		MenuPanel.clearInfo();
		MenuPanel.addInfoLine(this.name);
		MenuPanel.addInfoLine(ScreenTexts.priceLabel + this.price);
	}
}
