package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Only the save command on this form changes the energy threshold; either command goes back to
 * the game.
 */
public final class SettingsForm extends Thread implements CommandListener {
   public static Form form;
   public static TextField valueField;
   public static Command saveCommand;
   public static Command cancelCommand;
   private static SettingsForm instance;

   static {
      Static.regClass(106);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new SettingsForm();
   }

   private SettingsForm() {
      saveCommand = new Command("Lưu", Command.OK, 1);
      cancelCommand = new Command("Hủy", Command.EXIT, 1);
   }

   public static SettingsForm getInstance() {
      return instance;
   }

   public void commandAction(Command command, Displayable displayable) {
      Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.Game.view);
      if (command == saveCommand && displayable == form) {
         // Byte.parseByte accepts -128..127. Anything else, or text that is not a number, leaves
         // the threshold unchanged.
         try {
            AutoSupport.energyThreshold = Byte.parseByte(valueField.getString());
         } catch (NumberFormatException e) {
         }
      }

   }

   public static void clears() {
      form = null;
      valueField = null;
      saveCommand = null;
      cancelCommand = null;
      instance = null;
   }
}
