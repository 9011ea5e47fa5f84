/*
 * Keeps one shared form that setup fills by replacing the fields, title, hint and left command.
 * The focused field is found again on each key by scanning the fields' focused flags. paint draws
 * a centred panel sized to the fields. Keys the form does not take go on to the superclass.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A form of text fields over the current screen: 2 and 8 move the focus, fire edits the focused
 * field, the left soft key submits.
 */
public final class FormScreen extends ScreenMetrics {
	private static FormScreen instance;
	private OptionField[] fields = new OptionField[0];
	private String title;
	private String hint;

	public static FormScreen getInstance() {
		if (instance == null) {
			instance = new FormScreen();
		}
		return instance;
	}

	public final void setup(OptionField[] fields, String title, String hint, MenuItem submit) {
		this.fields = fields;
		this.title = title;
		this.hint = hint;
		this.leftCommand = submit;
	}

	/**
	 * The index of the first focused field, or 0 when none is focused.
	 */
	private int focus() {
		for (int i = 0; i < this.fields.length; i++) {
			if (this.fields[i].focused) {
				return i;
			}
		}
		return 0;
	}

	public final void onKeyPressed(int keyCode) {
		int key = PuaruVN.instance.keyIndex(keyCode);
		int focus = this.focus();
		if ((key == 2 || key == 8) && this.fields.length > 0) {
			this.fields[focus].setFocused(false);
			// Adding length - 1 steps back one field: with 3 fields and focus 0, key 2 gives (0 +
			// 2) % 3 = 2, the last field.
			this.fields[(focus + (key == 2 ? this.fields.length - 1 : 1)) % this.fields.length].setFocused(true);
		} else if (key == 5 && this.fields.length > 0) {
			SubMenuScreen.getInstance().edit(this.fields[focus], this.title);
		} else {
			super.onKeyPressed(keyCode);
		}
	}

	public final void paint(Graphics g) {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		// One row for each field, plus one for the title and one for the hint.
		int h = (this.fields.length + 2) * (ScreenMetrics.lineHeight + 6);
		int y = (canvas.screenHeight - h) / 2;
		g.setColor(0xf0e8c8);
		g.fillRect(8, y, canvas.screenWidth - 16, h);
		canvas.textFont.drawText(g, this.title, canvas.screenWidth / 2, y + 3, 2);
		for (int i = 0; i < this.fields.length; i++) {
			this.fields[i].paint(g, 14, y + (i + 1) * (ScreenMetrics.lineHeight + 6), canvas.screenWidth - 28);
		}
		canvas.textFont.drawText(g, this.hint, canvas.screenWidth / 2, y + h - ScreenMetrics.lineHeight - 3, 2);
		super.paint(g);
	}
}
