package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
   public String label;
   public MenuAction action;
   public byte type;
   public ScreenMetrics extra;
   public short value = -1;

   public MenuItem(String label_, MenuAction action_) {
      this.label = label_;
      this.action = action_;
   }

   public MenuItem(String label_, int type_) {
      this.label = label_;
      this.type = (byte)type_;
   }

   public MenuItem(String label_, int type_, ScreenMetrics extra_) {
      this.label = label_;
      this.type = (byte)type_;
      this.extra = extra_;
   }

   public MenuItem(String label_, int type_, int val) {
      this.label = label_;
      this.type = (byte)type_;
      this.value = (byte)val;
   }

   // Runs the action if set, otherwise hands the item type to whichever screen handles it
   public final void select() {
      if (this.action != null) {
         this.action.execute();
      } else if (this.extra != null) {
         this.extra.onAction(this.type);
      } else if (SubMenuScreen.isOpen) {
         SubMenuScreen.getInstance().onMenuItem(this.type, this.value);
      } else {
         PuaruVN.instance.menuHandler.onMenuItem(this.type, this.value);
      }
   }

   public void onSelect() {
   }

   public void draw(Graphics g, int x, int y) {
      PuaruVN.instance.font.drawText(g, this.label, x, y, 2);
   }
}
