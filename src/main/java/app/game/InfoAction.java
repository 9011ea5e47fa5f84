package app.game;

import app.game.main.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

/**
 * A help text under its title on the device's own screen, kept until dismissed; the game's
 * canvas shows again after it.
 */
public final class InfoAction implements Action {
   private final String title;
   private final String text;

   public InfoAction(String title, String text) {
      this.title = title;
      this.text = text;
   }

   public void execute() {
      Alert help = new Alert(this.title, this.text, null, null);
      // FOREVER keeps the alert up until the player dismisses it.
      help.setTimeout(Alert.FOREVER);
      // The alert has no image and no alert type.
      Display.getDisplay(GameMidlet.midlet).setCurrent(help);
   }
}
