/*
 * Builds the top-level tools menu and shows it as a list; choosing an entry runs its paired
 * MenuAction, and each of the -1 codes passed to those actions is the same value that TopRankMenu
 * uses to show its own list.
 */
package game;

import java.util.Vector;

public final class MainMenu implements MenuAction {
   public void execute() {
      Vector menu = new Vector();
      menu.addElement(new MenuItem("Auto ăn bánh mì", new AutoEatMenu(-1)));
      menu.addElement(new MenuItem("Auto Đánh", new AutoFightMenu(-1)));
      menu.addElement(new MenuItem("Auto click", new AutoClick()));
      menu.addElement(new MenuItem("Speed vs Light", new BrightnessForm()));
      menu.addElement(new MenuItem("Top Ten", new TopRankMenu(-1)));
      menu.addElement(new MenuItem("Xem Thông Tin", new IdInfoAction()));
      ItemMenu.getInstance().showList(menu, 1);
   }
}
