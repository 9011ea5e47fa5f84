package unnamed;

import java.util.Vector;

/**
 * "vk" (vào khu): moves to area N of the map the player is on; -1 lists the areas.
 */
public final class VkShortcut implements MenuAction {
	private final int area;

	VkShortcut(int area) {
		this.area = area;
	}

	public final void execute() {
		if (this.area != -1) {
			PuaruVN.instance.closeMenu();
			NetworkService.getInstance().changeArea(Timing.levelId, this.area);
			return;
		}
		Vector items = new Vector();
		for (int i = 0; i < 10; i++) {
			items.addElement(new MenuItem("Khu " + (i + 1), new VkShortcut(i)));
		}
		MenuPanel.getInstance().show(items, 0);
	}
}
