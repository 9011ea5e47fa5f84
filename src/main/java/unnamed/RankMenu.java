package unnamed;

import java.util.Vector;

public final class RankMenu implements MenuAction {
   private int menuCode;

   RankMenu(int menuCode) {
      this.menuCode = menuCode;
   }

   public final void execute() {
      Vector items;
      switch(this.menuCode) {
      case 0:
         PuaruVN.instance.closeMenu();
         Effects.getInstance().requestTopList(2);
         break;
      case 1:
         PuaruVN.instance.closeMenu();
         Effects.getInstance().requestTopList(1);
         break;
      case 2:
         PuaruVN.instance.closeMenu();
         Effects.getInstance().requestTopList(3);
         break;
      default:
         (items = new Vector()).addElement(new MenuItem("Top Câu Cá", new RankMenu(0)));
         items.addElement(new MenuItem("Top Cao Thủ", new RankMenu(1)));
         items.addElement(new MenuItem("Top Farm", new RankMenu(2)));
         MenuPanel.getInstance().show(items, 2);
      }

   }
}
