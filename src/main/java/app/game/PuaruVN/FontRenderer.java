package app.game.PuaruVN;

import app.game.TextRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * TextRenderer over one MIDP font and colour. Anchors: 0 left, 1 right, 2 centred, each from
 * the top of the line.
 */
public final class FontRenderer implements TextRenderer {
   private final Font font;
   private final int color;

   public FontRenderer(Font font, int color) {
      this.font = font;
      this.color = color;
   }

   public void drawText(Graphics g, String text, int x, int y, int anchor) {
      // Any anchor other than 1 or 2 draws from the left.
      int flags = Graphics.TOP | Graphics.LEFT;
      if (anchor == 1) {
         flags = Graphics.TOP | Graphics.RIGHT;
      } else if (anchor == 2) {
         flags = Graphics.TOP | Graphics.HCENTER;
      }
      g.setFont(this.font);
      g.setColor(this.color);
      g.drawString(text, x, y, flags);
   }

   public int getTextWidth(String text) {
      return this.font.stringWidth(text);
   }

   public String[] wrapText(String text, int maxWidth) {
      Vector lines = this.wrapTextLines(text, maxWidth);
      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }

   /**
    * Breaks at spaces and at "\n"; a word wider than maxWidth keeps a line of its own.
    */
   public Vector wrapTextLines(String text, int maxWidth) {
      Vector lines = new Vector();
      String[] paragraphs = this.splitText(text, "\n");
      for (int p = 0; p < paragraphs.length; ++p) {
         String[] words = this.splitText(paragraphs[p], " ");
         String line = "";
         for (int i = 0; i < words.length; ++i) {
            // The first word of a line is taken without a width check, so a word too wide for
            // maxWidth still gets a line of its own.
            String next = line.length() == 0 ? words[i] : line + " " + words[i];
            // The width is measured with this renderer's font, so the lines fit only when drawn in
            // the same font.
            if (line.length() > 0 && this.font.stringWidth(next) > maxWidth) {
               lines.addElement(line);
               line = words[i];
            } else {
               line = next;
            }
         }
         // Every paragraph adds its last line, even an empty one. "a\n\nb" gives three lines, and
         // an empty text gives one empty line.
         lines.addElement(line);
      }
      return lines;
   }

   public String replaceText(String original, String search, String replacement) {
      StringBuffer result = new StringBuffer();
      int from = 0;
      int at;
      // An empty search returns the original unchanged and does not loop.
      while (search.length() > 0 && (at = original.indexOf(search, from)) != -1) {
         result.append(original.substring(from, at)).append(replacement);
         from = at + search.length();
      }
      return result.append(original.substring(from)).toString();
   }

   public String[] splitText(String text, String delimiter) {
      Vector parts = new Vector();
      int from = 0;
      int at;
      while ((at = text.indexOf(delimiter, from)) != -1) {
         // Delimiters next to each other give empty parts: "a  b" split on " " gives "a", "", "b".
         parts.addElement(text.substring(from, at));
         from = at + delimiter.length();
      }
      parts.addElement(text.substring(from));
      String[] result = new String[parts.size()];
      parts.copyInto(result);
      return result;
   }

   /**
    * The height of one line.
    */
   public int getLineCount() {
      return this.font.getHeight();
   }
}
