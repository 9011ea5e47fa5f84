/*
 * Builds a four-entry menu, each entry tied to its own action object, and hands the list to
 * ItemListMenu.showList with argument 1.
 */
package app.game;

import java.util.Vector;

public final class NpcMenuAction implements Action {

      public final void execute() {
         Vector items = new Vector();
		items.addElement(new MenuItem("Săn NPC", new AutoNpcMenuCommand(-1)));
		items.addElement(new MenuItem("Nhận quà báo danh", new FarmToggleCommand()));
		items.addElement(new MenuItem("Khu NPC Event", new AreaMenu(0)));
		items.addElement(new MenuItem("Rương đồ", new SaveAndCloseAction()));
         ItemListMenu.getInstance().showList(items, 1);
      }
   }
