package app.game.main;

import app.game.PuaruVN.GameContext;
import app.game.Actor;
import app.game.AutoBot;
import app.game.Dialog;
import app.game.GameTexts;
import app.game.MathUtil;
import app.game.ReconnectThread;
import app.game.SplashScreen;
import app.game.Static;
import app.game.LocalPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet of package app.game. startApp builds the main canvas once, shows it and starts its
 * frame loop on the splash screen, and the mod's loop (AutoBot).
 */
public final class GameMidlet extends MIDlet {
   public static GameMidlet midlet;
   // The local player's character; it also holds the account's name, points and balances.
   public static LocalPlayer player;
   // The character that the "cp" command copies the selected one's look onto: the local player's.
   public static Actor selection;

   static {
      Static.regClass(70);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Resets the statics, so a new run starts with no midlet, player or selection.
    */
   public static void clears() {
      midlet = null;
      player = null;
      selection = null;
   }

   protected void startApp() {
      // startApp is called again after a pause; the check builds the canvas and starts the threads
      // only once.
      if (GameContext.canvas == null) {
         midlet = this;
         // the game speed kept from the last run (Speed vs Light, sp)
         String speed = MathUtil.loadSetting(GameTexts.speedTexts[0]);
         // No saved speed gives a frame delay of 0; a value that isn't a number throws
         // NumberFormatException.
         Dialog.frameDelay = speed == null ? 0L : Long.parseLong(speed);
         GameContext.canvas = new GameContext();
         // The canvas is shown before its frame loop starts.
         Display.getDisplay(this).setCurrent(GameContext.canvas);
         SplashScreen.getInstance().onShow();
         // Two threads: the canvas's frame loop, then the bot's loop.
         new Thread(GameContext.canvas).start();
         new Thread(AutoBot.getInstance()).start();
      }
   }

   protected void pauseApp() {
   }

   /**
    * Stops the frame loop and the auto login, so that an ended MIDlet logs in no more.
    */
   protected void destroyApp(boolean unconditional) {
      if (GameContext.canvas != null) {
         // Only the flags are cleared; the loops that read them stop on their own.
         GameContext.canvas.running = false;
      }
      ReconnectThread.running = false;
   }

   /**
    * Ends the MIDlet, as the game picker's Thoát asks: MicroEmulator's launcher lists the suite
    * again, and its Start loads the suite anew.
    */
   public static void exit() {
      // Calls destroyApp itself, since notifyDestroyed does not call it. midlet is set only by
      // startApp.
      midlet.destroyApp(true);
      midlet.notifyDestroyed();
   }

   /**
    * Hands the address (the top-up page) to the device to open; where it can't, it is shown.
    */
   public static void showMessage(String url) {
      try {
         // Throws ConnectionNotFoundException when the device can't handle the address; it is then
         // shown as text.
         midlet.platformRequest(url);
      } catch (ConnectionNotFoundException e) {
         GameContext.showMessage(url);
      }
   }

   /**
    * HTTP GET of the whole body.
    */
   public static byte[] fetchBytes(String url) throws IOException {
      HttpConnection connection = (HttpConnection)Connector.open(url);
      try {
         InputStream in = connection.openInputStream();
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];
         int read;
         // Reads until end of stream in chunks of up to 1024 bytes; a 2500-byte body takes at
         // least three reads.
         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
         in.close();
         return out.toByteArray();
      } finally {
         // The connection is closed whether the read succeeds or throws.
         connection.close();
      }
   }
}
