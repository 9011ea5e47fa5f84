package game;

import game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Auto eat (bread): type 0 switches AutoSupport.autoEat, with which the loop eats when the
 * energy falls under its threshold; type 1 shows SettingsForm's form, which sets that threshold;
 * any other type shows the menu.
 */
public final class AutoEatMenu implements MenuAction {
   private int type;

   AutoEatMenu(int type) {
      this.type = type;
   }

   public void execute() {
      if (this.type == 0) {
         // Each pick flips the switch; the message gives the new state.
         AutoSupport.autoEat = !AutoSupport.autoEat;
         AutoSupport.logMessage(AutoSupport.statusText(AutoSupport.autoEat) + "auto ăn bánh mì.");
      } else if (this.type == 1) {
         SettingsForm.form = new Form("Auto ăn bánh mì");
         // At most 3 characters; the form shows the current threshold.
         SettingsForm.valueField = new TextField("Ăn khi năng lượng dưới:", String.valueOf(AutoSupport.energyThreshold), 3, TextField.NUMERIC);
         SettingsForm.form.append(SettingsForm.valueField);
         SettingsForm.form.addCommand(SettingsForm.saveCommand);
         SettingsForm.form.addCommand(SettingsForm.cancelCommand);
         SettingsForm.form.setCommandListener(SettingsForm.getInstance());
         // The form takes the screen; SettingsForm's listener handles save and cancel.
         Display.getDisplay(GameMidlet.instance).setCurrent(SettingsForm.form);
      } else {
         Vector menu = new Vector();
         // The label offers the opposite of the current state.
         menu.addElement(new MenuItem((AutoSupport.autoEat ? "Tắt" : "Bật") + " auto", new AutoEatMenu(0)));
         menu.addElement(new MenuItem("Năng lượng < " + AutoSupport.energyThreshold, new AutoEatMenu(1)));
         ItemMenu.getInstance().showList(menu, 1);
      }
   }
}
