/*
 * Menu action for the pet-race auto-betting settings, chosen by a type code. Any code outside
 * 0..19, such as -1, builds the top menu with the on/off toggle, the current odds and the current
 * bet. Codes 1 and 2 open sub-menus whose entries are new instances of this class with codes 3..10
 * and 11..19, and those codes store AutoSupport.multiplier or AutoSupport.betAmount. The
 * AutoSupport worker loop reads these values when it places bets.
 */
package game;

import java.util.Vector;

public final class AutoSettingsMenu implements MenuAction {
   /**
    * Selects the behaviour in execute: 0 toggles auto-betting, 1 and 2 open sub-menus, 3..19 store
    * a value, and anything else shows the top menu.
    */
   private int type;

   public AutoSettingsMenu(int type) {
      this.type = type;
   }

   public void execute() {
      switch(this.type) {
         case 0:
            AutoSupport.autoPet = !AutoSupport.autoPet;
            AutoSupport.logMessage(AutoSupport.statusText(AutoSupport.autoPet) + "auto đua pet.");
            break;
         case 1:
            Vector oddsMenu = new Vector();
            oddsMenu.addElement(new MenuItem("Từ x2 trở lên", new AutoSettingsMenu(3)));
            oddsMenu.addElement(new MenuItem("Từ x3 trở lên", new AutoSettingsMenu(4)));
            oddsMenu.addElement(new MenuItem("Từ x4 trở lên", new AutoSettingsMenu(5)));
            oddsMenu.addElement(new MenuItem("Từ x5 trở lên", new AutoSettingsMenu(6)));
            oddsMenu.addElement(new MenuItem("Từ x6 trở lên", new AutoSettingsMenu(7)));
            oddsMenu.addElement(new MenuItem("Từ x7 trở lên", new AutoSettingsMenu(8)));
            oddsMenu.addElement(new MenuItem("Từ x8 trở lên", new AutoSettingsMenu(9)));
            // Code 10 sets multiplier 9, and the worker bets only on pets whose odds are at least
            // the multiplier, so only odds of 9 or more get a bet.
            oddsMenu.addElement(new MenuItem("x9", new AutoSettingsMenu(10)));
            ItemMenu.getInstance().showList(oddsMenu, 1);
            break;
         case 2:
            Vector betMenu = new Vector();
            betMenu.addElement(new MenuItem("100 xu", new AutoSettingsMenu(11)));
            betMenu.addElement(new MenuItem("500 xu", new AutoSettingsMenu(12)));
            betMenu.addElement(new MenuItem("1.000 xu", new AutoSettingsMenu(13)));
            betMenu.addElement(new MenuItem("2.000 xu", new AutoSettingsMenu(14)));
            betMenu.addElement(new MenuItem("5.000 xu", new AutoSettingsMenu(15)));
            betMenu.addElement(new MenuItem("10.000 xu", new AutoSettingsMenu(16)));
            betMenu.addElement(new MenuItem("20.000 xu", new AutoSettingsMenu(17)));
            betMenu.addElement(new MenuItem("30.000 xu", new AutoSettingsMenu(18)));
            betMenu.addElement(new MenuItem("50.000 xu", new AutoSettingsMenu(19)));
            ItemMenu.getInstance().showList(betMenu, 1);
            break;
         // Codes 3..10 store the code minus 1 as the multiplier; for example, code 6 gives 5.
         case 3:
            AutoSupport.multiplier = 2;
            break;
         case 4:
            AutoSupport.multiplier = 3;
            break;
         case 5:
            AutoSupport.multiplier = 4;
            break;
         case 6:
            AutoSupport.multiplier = 5;
            break;
         case 7:
            AutoSupport.multiplier = 6;
            break;
         case 8:
            AutoSupport.multiplier = 7;
            break;
         case 9:
            AutoSupport.multiplier = 8;
            break;
         case 10:
            AutoSupport.multiplier = 9;
            break;
         // Codes 11..19 store the bet per pet in xu, matching the labels built in case 2.
         case 11:
            AutoSupport.betAmount = 100;
            break;
         case 12:
            AutoSupport.betAmount = 500;
            break;
         case 13:
            AutoSupport.betAmount = 1000;
            break;
         case 14:
            AutoSupport.betAmount = 2000;
            break;
         case 15:
            AutoSupport.betAmount = 5000;
            break;
         case 16:
            AutoSupport.betAmount = 10000;
            break;
         case 17:
            AutoSupport.betAmount = 20000;
            break;
         case 18:
            AutoSupport.betAmount = 30000;
            break;
         case 19:
            AutoSupport.betAmount = 50000;
            break;
         default:
            // The labels read the current flags, so reopening this menu after a change shows the
            // new state.
            Vector mainMenu;
            (mainMenu = new Vector()).addElement(new MenuItem((AutoSupport.autoPet ? "Tắt" : "Bật") + " auto", new AutoSettingsMenu(0)));
            mainMenu.addElement(new MenuItem("Tỉ lệ: X" + AutoSupport.multiplier, new AutoSettingsMenu(1)));
            mainMenu.addElement(new MenuItem("Đặt cược: " + AutoSupport.betAmount, new AutoSettingsMenu(2)));
            ItemMenu.getInstance().showList(mainMenu, 1);
      }

   }
}
