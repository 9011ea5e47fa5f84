/*
 * Contract for drawing and measuring text, with helpers that wrap or split text to a width, split
 * it by a delimiter, replace substrings and report the line height.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface TextRenderer {
    void drawText(Graphics g, String text, int x, int y, int anchor);
    int measureWidth(String text);
    String[] wrapText(String text, int maxWidth);  
    Vector splitLines(String text, int maxWidth);  
    String replaceAll(String text, String find, String replace);
    String[] splitBy(String text, String delimiter);  
    int getLineHeight();
}
