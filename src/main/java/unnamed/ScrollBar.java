/*
 * Vertical scroll indicator kept as a lazily built singleton. setRange sizes the bar from the
 * content and viewport heights, setScroll places it, and paint draws it. setScroll and paint act
 * only when the bar is not hidden and the view has moved more than 5, is being dragged, or is
 * touched.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar {
	private static ScrollBar instance = null;
	private boolean hidden = false;
	private int barHeight;
	private int trackHeight;
	private int offsetY;
	private int maxValue;
	private int startPos;
	private int endPos;

	public static ScrollBar getInstance() {
		if (instance == null) {
			return instance = new ScrollBar();
		}

		return instance;
	}

	public final void setRange(int totalSize, int viewportSize) {
		if (totalSize < viewportSize) {
			this.hidden = true;
			return;
		}

		this.hidden = false;
		this.maxValue = totalSize;
		this.trackHeight = viewportSize;
		// Bar length is the viewport's share of the content: a viewport of 200 over content of 800
		// gives 50, and the result is never less than 1.
		this.barHeight = viewportSize * viewportSize / totalSize;
		if (this.barHeight <= 0) {
			this.barHeight = 1;
		}
	}

	public final void setScroll(int startY, int endY) {
		this.startPos = startY;
		this.endPos = endY;
		if (!this.hidden && (MathUtil.abs(this.endPos - this.startPos) > 5
				|| PuaruVN.instance.getDragDistance() != 0 || PuaruVN.instance.touchHeld)) {
			// offset is kept in hundredths of a pixel
			this.offsetY = startY * 100 / (this.maxValue * 100 / 100)
					* (this.trackHeight * 100 / 100);
		}
	}

	public final void paint(Graphics g, int x) {
		if (!this.hidden && (MathUtil.abs(this.endPos - this.startPos) > 5
				|| PuaruVN.instance.getDragDistance() != 0 || PuaruVN.instance.touchHeld)) {
			g.setColor(0x5ea09b);
			g.setClip(x - 1, -1, 6, this.trackHeight + 2);
			// The offset is divided by 100 to get back to pixels, and the bar is drawn inside the
			// clipped 6 px strip.
			g.fillRect(x, 0 + this.offsetY / 100, 4, this.barHeight);
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}

	static {
		Static.regClass(39);
		cinitclone();
	}
}
