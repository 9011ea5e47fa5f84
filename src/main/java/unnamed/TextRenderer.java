/*
 * Declares text drawing, measuring, wrapping, replacing and splitting operations for
 * implementations to supply; nothing here defines their behavior.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface TextRenderer {
	void drawText(Graphics g, String text, int x, int y, int maxWidth);

	int textWidth(String text);

	String[] wrapText(String text, int maxWidth);

	Vector wrapLines(String text, int maxWidth);

	String replaceText(String text, String target, String replacement);

	String[] splitText(String text, String delimiter);

	int getLineHeight();
}
