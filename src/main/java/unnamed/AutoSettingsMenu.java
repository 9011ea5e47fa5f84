package unnamed;

import java.util.Vector;

public final class AutoSettingsMenu implements MenuAction {
   private int menuCode;

   public AutoSettingsMenu(int menuCode) {
      this.menuCode = menuCode;
   }

   public final void execute() {
      Vector items;
      switch(this.menuCode) {
      case 0:
         AutoBot.autoAttack = !AutoBot.autoAttack;
         AutoBot.logMessage(AutoBot.statusText(AutoBot.autoAttack) + "auto đua pet.");
         break;
      case 1:
         (items = new Vector()).addElement(new MenuItem("Từ x2 trở lên", new AutoSettingsMenu(3)));
         items.addElement(new MenuItem("Từ x3 trở lên", new AutoSettingsMenu(4)));
         items.addElement(new MenuItem("Từ x4 trở lên", new AutoSettingsMenu(5)));
         items.addElement(new MenuItem("Từ x5 trở lên", new AutoSettingsMenu(6)));
         items.addElement(new MenuItem("Từ x6 trở lên", new AutoSettingsMenu(7)));
         items.addElement(new MenuItem("Từ x7 trở lên", new AutoSettingsMenu(8)));
         items.addElement(new MenuItem("Từ x8 trở lên", new AutoSettingsMenu(9)));
         items.addElement(new MenuItem("x9", new AutoSettingsMenu(10)));
         MenuPanel.getInstance().show(items, 1);
         break;
      case 2:
         (items = new Vector()).addElement(new MenuItem("100 xu", new AutoSettingsMenu(11)));
         items.addElement(new MenuItem("500 xu", new AutoSettingsMenu(12)));
         items.addElement(new MenuItem("1.000 xu", new AutoSettingsMenu(13)));
         items.addElement(new MenuItem("2.000 xu", new AutoSettingsMenu(14)));
         items.addElement(new MenuItem("5.000 xu", new AutoSettingsMenu(15)));
         items.addElement(new MenuItem("10.000 xu", new AutoSettingsMenu(16)));
         items.addElement(new MenuItem("20.000 xu", new AutoSettingsMenu(17)));
         items.addElement(new MenuItem("30.000 xu", new AutoSettingsMenu(18)));
         items.addElement(new MenuItem("50.000 xu", new AutoSettingsMenu(19)));
         MenuPanel.getInstance().show(items, 1);
         break;
      case 3:
         AutoBot.minLevel = 2;
         break;
      case 4:
         AutoBot.minLevel = 3;
         break;
      case 5:
         AutoBot.minLevel = 4;
         break;
      case 6:
         AutoBot.minLevel = 5;
         break;
      case 7:
         AutoBot.minLevel = 6;
         break;
      case 8:
         AutoBot.minLevel = 7;
         break;
      case 9:
         AutoBot.minLevel = 8;
         break;
      case 10:
         AutoBot.minLevel = 9;
         break;
      case 11:
         AutoBot.bonusAmount = 100;
         break;
      case 12:
         AutoBot.bonusAmount = 500;
         break;
      case 13:
         AutoBot.bonusAmount = 1000;
         break;
      case 14:
         AutoBot.bonusAmount = 2000;
         break;
      case 15:
         AutoBot.bonusAmount = 5000;
         break;
      case 16:
         AutoBot.bonusAmount = 10000;
         break;
      case 17:
         AutoBot.bonusAmount = 20000;
         break;
      case 18:
         AutoBot.bonusAmount = 30000;
         break;
      case 19:
         AutoBot.bonusAmount = 50000;
         break;
      default:
         (items = new Vector()).addElement(new MenuItem((AutoBot.autoAttack ? "Tắt" : "Bật") + " auto", new AutoSettingsMenu(0)));
         items.addElement(new MenuItem("Tỉ lệ: X" + AutoBot.minLevel, new AutoSettingsMenu(1)));
         items.addElement(new MenuItem("Đặt cược: " + AutoBot.bonusAmount, new AutoSettingsMenu(2)));
         MenuPanel.getInstance().show(items, 1);
      }

   }
}
