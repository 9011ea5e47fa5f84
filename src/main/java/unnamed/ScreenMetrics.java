package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the screens and popups: the drawing scale shared by all of them and three soft commands.
 * The left and right soft keys run leftCommand and rightCommand, the fire key centerCommand. An
 * entry with neither action nor widget comes back to the current screen as onCommand.
 */
public class ScreenMetrics {
	public static int scale;
	public static int lineHeight;
	public static int fontHeight;
	public MenuItem leftCommand;
	public MenuItem centerCommand;
	public MenuItem rightCommand;

	static {
		Static.regClass(78);
		cinitclone();
	}

	public static void cinitclone() {
		scale = 1;
	}

	public static void clears() {
		scale = 0;
		lineHeight = 0;
		fontHeight = 0;
	}

	public void onShow() {
		PuaruVN.instance.currentScreen = this;
		PuaruVN.instance.menuHandler = this;
	}

	public void update() {
	}

	/**
	 * Draws the labels of the soft commands along the bottom edge.
	 */
	public void paint(Graphics g) {
		int y = PuaruVN.instance.screenHeight - lineHeight - 2;
		if (this.leftCommand != null) {
			PuaruVN.instance.font.drawText(g, this.leftCommand.label, 2, y, 0);
		}
		if (this.centerCommand != null) {
			PuaruVN.instance.font.drawText(g, this.centerCommand.label, PuaruVN.instance.screenWidth / 2, y, 2);
		}
		if (this.rightCommand != null) {
			PuaruVN.instance.font.drawText(g, this.rightCommand.label, PuaruVN.instance.screenWidth - 2, y, 1);
		}
	}

	public void onKeyPressed(int keyCode) {
		int key = PuaruVN.instance.keyIndex(keyCode);
		MenuItem command = key == 10 ? this.leftCommand : key == 11 ? this.rightCommand : key == 5 ? this.centerCommand : null;
		if (command != null) {
			command.select();
		}
	}

	/** The answer of a MenuItem built with this widget. */
	public void onAction(int action) {
	}

	public void onMenuItem(byte type, short value) {
		this.onCommand(type, value);
	}

	public void onCommand(int op, int param) {
	}

	/** A pick from a list menu that this screen opened. */
	public void onMenuAction(int op, int param) {
	}
}
