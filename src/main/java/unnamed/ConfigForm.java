package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

public final class ConfigForm extends Thread implements CommandListener {
   public static Form form;
   public static TextField nameField;
   public static Command saveCommand;
   public static Command cancelCommand;
   private static ConfigForm instance;

   private ConfigForm() {
      saveCommand = new Command("Lưu", 4, 1);
      cancelCommand = new Command("Hủy", 7, 1);
   }

   public static ConfigForm getInstance() {
      return instance;
   }

   public final void commandAction(Command cmd, Displayable screen) {
      if (cmd == saveCommand && screen == form) {
         // a field that holds no number keeps the threshold
         try {
            AutoBot.healThreshold = Integer.parseInt(nameField.getString());
         } catch (NumberFormatException e) {
         }
      }

      Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.GameCanvas.screen);

   }

   public static void clears() {
      form = null;
      nameField = null;
      saveCommand = null;
      cancelCommand = null;
      instance = null;
   }

   static {
      Static.regClass(106);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new ConfigForm();
   }
}
