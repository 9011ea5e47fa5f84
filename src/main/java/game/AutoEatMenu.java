package game;

import java.util.Vector;

/**
 * Auto eat (bread): type 0 switches AutoSupport.autoHarvest, with which the loop eats when the
 * energy falls under its threshold; any other type shows the menu.
 */
public final class AutoEatMenu implements MenuAction {
   private int type;

   AutoEatMenu(int type) {
      this.type = type;
   }

   public void execute() {
      if (this.type == 0) {
         AutoSupport.autoHarvest = !AutoSupport.autoHarvest;
         AutoSupport.logMessage(AutoSupport.statusText(AutoSupport.autoHarvest) + "auto ăn bánh mì.");
      } else {
         Vector menu = new Vector();
         menu.addElement(new MenuItem((AutoSupport.autoHarvest ? "Tắt" : "Bật") + " auto", new AutoEatMenu(0)));
         ItemMenu.getInstance().showList(menu, 1);
      }
   }
}
