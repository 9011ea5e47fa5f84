package game;

import java.util.Vector;

/**
 * Auto fight: type 0 switches AutoSupport.attackNpc, with which the NPC hunt attacks the NPC it
 * finds; any other type shows the menu.
 */
public final class AutoFightMenu implements MenuAction {
   private int type;

   AutoFightMenu(int type) {
      this.type = type;
   }

   public void execute() {
      if (this.type == 0) {
         // Each pick flips the switch; the message gives the new state.
         AutoSupport.attackNpc = !AutoSupport.attackNpc;
         AutoSupport.logMessage(AutoSupport.statusText(AutoSupport.attackNpc) + "auto đánh NPC.");
      } else {
         Vector menu = new Vector();
         // The label offers the opposite of the current state.
         menu.addElement(new MenuItem((AutoSupport.attackNpc ? "Tắt" : "Bật") + " auto", new AutoFightMenu(0)));
         ItemMenu.getInstance().showList(menu, 1);
      }
   }
}
