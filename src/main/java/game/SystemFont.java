/*
 * Draws, measures and wraps text in one font and colour; wrapText returns splitLines as an array,
 * which uses splitBy for newlines and measureWidth for fitting.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas's text renderer over a device font. Anchor 0 is left, 1 right and 2 centred; y is the
 * top of the line.
 */
public final class SystemFont implements TextRenderer {
    private final Font font;
    private final int color;

    public SystemFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public void drawText(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(this.font);
        g.setColor(this.color);
        // Any anchor other than 1 or 2 falls back to left alignment.
        int align = anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT;
        g.drawString(text, x, y, align | Graphics.TOP);
    }

    public int measureWidth(String text) {
        return this.font.stringWidth(text);
    }

    public String[] wrapText(String text, int maxWidth) {
        Vector lines = splitLines(text, maxWidth);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Breaks at newlines, then at the last space that keeps a line within maxWidth; a word wider
     * than maxWidth is cut where it overflows.
     */
    public Vector splitLines(String text, int maxWidth) {
        Vector lines = new Vector();
        String[] paragraphs = splitBy(text, "\n");
        for (int p = 0; p < paragraphs.length; ++p) {
            String rest = paragraphs[p];
            // A line is cut only while it is too wide and longer than one character, so one wide
            // character ends up on its own line.
            while (measureWidth(rest) > maxWidth && rest.length() > 1) {
                int end = rest.length() - 1;
                // Shortens end one character at a time until the prefix fits, never below 1, so
                // each pass removes at least one character.
                while (end > 1 && measureWidth(rest.substring(0, end)) > maxWidth) {
                    --end;
                }
                int space = rest.lastIndexOf(' ', end);
                // Example: for "ab cd" where only "ab c" fits, end is 4 and the space at 2 gives
                // the line "ab" and rest "cd"; a space at index 0 is not used.
                int cut = space > 0 ? space : end;
                lines.addElement(rest.substring(0, cut));
                rest = rest.substring(space > 0 ? cut + 1 : cut);
            }
            lines.addElement(rest);
        }
        return lines;
    }

    public String replaceAll(String text, String find, String replace) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        // An empty find would match forever, so the text comes back unchanged.
        while (find.length() > 0 && (at = text.indexOf(find, from)) != -1) {
            out.append(text.substring(from, at)).append(replace);
            from = at + find.length();
        }
        return out.append(text.substring(from)).toString();
    }

    public String[] splitBy(String text, String delimiter) {
        Vector parts = new Vector();
        int from = 0;
        int at;
        // Two delimiters in a row give an empty part between them, and a trailing one gives an
        // empty last part.
        while ((at = text.indexOf(delimiter, from)) != -1) {
            parts.addElement(text.substring(from, at));
            from = at + delimiter.length();
        }
        parts.addElement(text.substring(from));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public int getLineHeight() {
        return this.font.getHeight();
    }
}
