package app.game;

import app.game.main.GameMidlet;

import javax.microedition.lcdui.Display;

/**
 * Vibrates once to call the player's attention.
 */
public final class Notifier implements Runnable {
   public void run() {
      // Vibrates for 500 ms. The result is ignored, so a device that cannot vibrate does nothing.
      Display.getDisplay(GameMidlet.midlet).vibrate(500);
   }
}
