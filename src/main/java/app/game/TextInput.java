/*
 * Keeps one line of text in a StringBuffer. keyPressed appends or deletes only while the field is
 * active, and update steps a blink counter. paint draws the box, the text shifted so its end
 * shows, and a blinking cursor. Backspace and the delete soft-key item both go through deleteLast.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field drawn on the canvas. While active it takes the keys: digits always,
 * other characters unless the input type is 1 (digits only); clear or backspace deletes.
 */
public final class TextInput {
   public int x;
   public int y;
   public int width;
   public int height;
   public boolean enabled = true;
   // Whether the field's box is drawn under its text.
   public boolean visible = true;
   private boolean active;
   private int inputType;
   private int scroll;
   private int blink;
   private final StringBuffer text = new StringBuffer();
   private final MenuItem deleteItem;

   static {
      Static.regClass(56);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   public TextInput() {
      // One item per field, bound to it, so getItem always returns this same MenuItem.
      this.deleteItem = new MenuItem("Xóa", new DeleteAction(this));
      this.layout();
   }

   public String getText() {
      return this.text.toString();
   }

   public void setText(String value) {
      this.text.setLength(0);
      this.text.append(value);
   }

   public void reset() {
      this.text.setLength(0);
      this.scroll = 0;
   }

   public void layout() {
      this.height = Panel.fontHeight + 6;
   }

   public void setActive(boolean on) {
      this.active = on;
   }

   public void setInputType(int type) {
      this.inputType = type;
   }

   /**
    * True once any character is typed; nothing else is checked.
    */
   public boolean isFinished() {
      return this.text.length() > 0;
   }

   /**
    * The soft-key item that deletes the last character.
    */
   public MenuItem getItem() {
      return this.deleteItem;
   }

   public void scrollTo(int offset) {
      this.scroll = offset;
   }

   public void keyPressed(int keyCode) {
      if (!this.active) {
         return;
      }
      if (keyCode == -8 || keyCode == 8) {
         this.deleteLast();
      } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9 || this.inputType != 1 && keyCode >= 32) {
         this.text.append((char)keyCode);
      }
   }

   void deleteLast() {
      if (this.text.length() > 0) {
         this.text.setLength(this.text.length() - 1);
      }
   }

   public void update() {
      ++this.blink;
   }

   /**
    * Scrolls so that the end of the text, where the cursor is, stays in view.
    */
   public void paint(Graphics g) {
      if (!this.enabled) {
         return;
      }
      if (this.visible) {
         GameContext.renderer.drawPanel(g, this.x, this.y, this.width, this.height);
      }
      int textWidth = GameContext.textRenderer.getTextWidth(this.getText());
      int room = this.width - 8;
      // When the text is wider than the room, the shift is the overflow, so the end meets the
      // right edge: 120 px of text in a 100 px field gives room 92 and shift 28. Otherwise the
      // offset from scrollTo is used.
      int shift = textWidth > room ? textWidth - room : this.scroll;
      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipW = g.getClipWidth();
      int clipH = g.getClipHeight();
      // Clips to the box so shifted text stays inside; the saved clip is restored afterwards so
      // later drawing isn't cut.
      g.clipRect(this.x + 2, this.y, this.width - 4, this.height);
      GameContext.textRenderer.drawText(g, this.getText(), this.x + 4 - shift, this.y + 3, 0);
      // The cursor shows for ten updates, then hides for ten.
      if (this.active && this.blink / 10 % 2 == 0) {
         g.setColor(0xF1FAEE);
         int cursorX = this.x + 4 - shift + textWidth;
         g.drawLine(cursorX, this.y + 3, cursorX, this.y + this.height - 4);
      }
      g.setClip(clipX, clipY, clipW, clipH);
   }

   private static final class DeleteAction implements Action {
      private final TextInput input;

      DeleteAction(TextInput input) {
         this.input = input;
      }

      public void execute() {
         this.input.deleteLast();
      }
   }
}
