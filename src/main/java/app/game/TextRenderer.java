/*
 * Text drawing, measuring, wrapping and string helpers behind one interface. NameTagSprite draws
 * its labels through the instance held in GameContext.textRenderer.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface TextRenderer {

    void drawText(Graphics g, String text, int x, int y, int anchor);

    int getTextWidth(String text);

    String[] wrapText(String text, int maxWidth);

    Vector wrapTextLines(String text, int maxWidth);

    String replaceText(String original, String search, String replacement);

    String[] splitText(String text, String delimiter);
    
    int getLineCount();
}
