/*
 * Menu action for ranking lists. Type -1, or any code other than 0..2, shows three choices. Each
 * choice closes the dialog and requests one ranking from the chat service, with codes 0, 1 and 2
 * mapped to request ids 2, 1 and 3.
 */
package game;

import game.PuaruVN.GameUi;

import java.util.Vector;

public final class TopRankMenu implements MenuAction {
   private int type;

   TopRankMenu(int type) {
      this.type = type;
   }

   public void execute() {
      switch(this.type) {
         case 0:
            GameUi.closeDialog();
            ChatService.getInstance().requestTop(2);
            break;
         case 1:
            GameUi.closeDialog();
            ChatService.getInstance().requestTop(1);
            break;
         case 2:
            GameUi.closeDialog();
            ChatService.getInstance().requestTop(3);
            break;
         default:
            Vector menu = new Vector();
            menu.addElement(new MenuItem("Top Câu Cá", new TopRankMenu(0)));
            menu.addElement(new MenuItem("Top Cao Thủ", new TopRankMenu(1)));
            menu.addElement(new MenuItem("Top Farm", new TopRankMenu(2)));
            ItemMenu.getInstance().showList(menu, 2);
      }

   }
}
