package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field of a form. Type 1 takes digits only. The focused field has a light frame.
 */
public final class OptionField {
	private String text = "";
	public int type;
	public boolean focused;

	public final void setType(int type) {
		this.type = type;
	}

	public final void setFocused(boolean focused) {
		this.focused = focused;
	}

	public final String getText() {
		return this.text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void paint(Graphics g, int x, int y, int w) {
		g.setColor(0xffffff);
		// drawRect covers width+1 by height+1 pixels, so w-1 and lineHeight+1 keep the frame
		// inside the filled w by lineHeight+2 box.
		g.fillRect(x, y, w, ScreenMetrics.lineHeight + 2);
		g.setColor(this.focused ? 0xa0e0ba : 0x5ea09b);
		g.drawRect(x, y, w - 1, ScreenMetrics.lineHeight + 1);
		PuaruVN.instance.textFont.drawText(g, this.text, x + 2, y + 1, 0);
	}
}
