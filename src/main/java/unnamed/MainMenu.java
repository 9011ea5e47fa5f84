package unnamed;

import java.util.Vector;

public final class MainMenu implements MenuAction {
   public final void execute() {
      Vector items = new Vector();
      items.addElement(new MenuItem("Auto ăn bánh mì", new AutoEatMenu(-1)));
      items.addElement(new MenuItem("Auto Đánh", new AutoFightMenu(-1)));
      items.addElement(new MenuItem("Auto click", new AutoClickAction()));
      items.addElement(new MenuItem("Speed vs Light", new LightSettingsForm()));
      items.addElement(new MenuItem("Top Ten", new RankMenu(-1)));
      items.addElement(new MenuItem("Xem Thông Tin", new InfoAction()));
      MenuPanel.getInstance().show(items, 1);
   }
}
