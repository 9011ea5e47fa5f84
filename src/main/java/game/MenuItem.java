/*
 * Menu entry with a label and one of several handlers. activate tries them in a fixed order: the
 * MenuAction if one is set, then the panel's key handler with the category, then the text input
 * screen once it has been submitted, and finally the game UI's menu handler with category and
 * param. param stays -1 unless the three-argument int constructor sets it.
 */
package game;

import game.PuaruVN.GameUi;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
   public BaseScreen panel;
   public String label;
   public MenuAction action;
   public byte category;
   public short param = -1;

   public MenuItem(String label, MenuAction action) {
      this.label = label;
      this.action = action;
   }

   public MenuItem(String label, int category) {
      this.label = label;
      this.category = (byte)category;
   }

   public MenuItem(String label, int category, BaseScreen panel) {
      this.label = label;
      this.category = (byte)category;
      this.panel = panel;
   }

   public MenuItem(String label, int category, int param) {
      this.label = label;
      this.category = (byte)category;
      // The value is cut to a byte before it widens to short, so 200 becomes -56 and only
      // -128..127 keep their value.
      this.param = (short)((byte)param);
   }

   public final void activate() {
      if (this.action != null) {
         this.action.execute();
      } else if (this.panel != null) {
         this.panel.onKey(this.category);
      } else if (TextInputScreen.submitted) {
         TextInputScreen.getInstance().onCommand(this.category, this.param);
      } else {
         GameUi.onMenuSelect(this.category, this.param);
      }
   }

   public void perform() {
   }

   public void draw(Graphics g, int x, int y) {
      GameUi.textRenderer.drawText(g, this.label, x, y, 2);
   }
}
