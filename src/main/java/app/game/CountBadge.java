/*
 * Draws a numbered badge: one frame of a badge sprite, centred on a point, with the number drawn
 * half a font height above that centre. The sprite and font depend on screen width, and a mode
 * above 0 forces the big font. Nothing is drawn if the sprite lookup returns index -1.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

public final class CountBadge {
   private int posX;
   private int posY;
   int number;
   private int frame;

   public CountBadge(int posX, int posY, int number, int frame) {
      this.posX = posX;
      this.posY = posY;
      this.number = number;
      this.frame = frame;
   }

   public final void paint(Graphics graphics) {
      SpriteData sprite;
      if ((sprite = SpriteLibrary.getSprite((short)(GameContext.screenWidth > 200 ? 870 : 871))).index != -1) {
         // Frames are stacked vertically, so frame n starts n frame heights down the image.
         graphics.drawRegion(sprite.image, 0, this.frame * BadgeMetrics.frameHeight, BadgeMetrics.frameWidth, BadgeMetrics.frameHeight, 0, this.posX, this.posY, 3);
         TextRenderer font = GameContext.textRenderer;
         if (GameContext.screenWidth <= 200) {
            font = GameContext.smallFont;
         }

         if (GameContext.mode > 0) {
            font = GameContext.bigFont;
         }

         font.drawText(graphics, String.valueOf(this.number), this.posX, this.posY - Panel.fontHeight / 2, 2);
      }

   }
}
