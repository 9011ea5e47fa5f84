package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A TextRenderer over the phone's own font. The last argument of drawText places the text: 0 left,
 * 1 right, 2 centred on x.
 */
public final class SystemFont implements TextRenderer {
	private final Font font;
	private final int color;

	public SystemFont(int size, int style, int color) {
		this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	public final void drawText(Graphics g, String text, int x, int y, int align) {
		g.setFont(this.font);
		g.setColor(this.color);
		// Any align other than 1 or 2 falls back to left.
		g.drawString(text, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
	}

	public final int textWidth(String text) {
		return this.font.stringWidth(text);
	}

	public final String[] wrapText(String text, int maxWidth) {
		Vector lines = this.wrapLines(text, maxWidth);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * Breaks at spaces and at '\n'; a word wider than maxWidth stands on a line of its own.
	 */
	public final Vector wrapLines(String text, int maxWidth) {
		Vector lines = new Vector();
		String[] paragraphs = this.splitText(text, "\n");
		for (int i = 0; i < paragraphs.length; i++) {
			String line = "";
			String[] words = this.splitText(paragraphs[i], " ");
			for (int j = 0; j < words.length; j++) {
				// Doubled spaces give empty words, and these stay in the line as extra spaces: "a
				// b" stays "a  b".
				String next = line.length() == 0 ? words[j] : line + " " + words[j];
				// The length check lets the first word of a line stand even when it is too wide.
				if (line.length() > 0 && this.font.stringWidth(next) > maxWidth) {
					lines.addElement(line);
					line = words[j];
				} else {
					line = next;
				}
			}
			// Each paragraph adds its last line, so "" gives [""] and "a\n" gives ["a", ""].
			lines.addElement(line);
		}
		return lines;
	}

	public final String replaceText(String text, String target, String replacement) {
		StringBuffer result = new StringBuffer();
		int start = 0;
		// Occurrences are replaced left to right without overlap: "aaa" with "aa" replaced by "b"
		// gives "ba".
		for (int i = text.indexOf(target); i != -1; i = text.indexOf(target, start)) {
			result.append(text.substring(start, i)).append(replacement);
			start = i + target.length();
		}
		return result.append(text.substring(start)).toString();
	}

	public final String[] splitText(String text, String delimiter) {
		Vector parts = new Vector();
		int start = 0;
		// Empty parts are kept: "a,,b" split on "," gives ["a", "", "b"]. Text with no delimiter
		// comes back whole.
		for (int i = text.indexOf(delimiter); i != -1; i = text.indexOf(delimiter, start)) {
			parts.addElement(text.substring(start, i));
			start = i + delimiter.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	public final int getLineHeight() {
		return this.font.getHeight();
	}
}
