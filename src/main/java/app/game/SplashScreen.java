/*
 * Shows a logo for a short start-up run before the game grid appears. onShow empties the screen
 * history, resets the page index, updates the screen mode, turns the grid on and loads the logo.
 * animate counts frames and hands over to the grid.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends BaseScreen {
   public static SplashScreen instance;
   public int frameCount = 0;
   public static Image logoImage;

   static {
      Static.regClass(94);
      cinitclone();
   }

   public static SplashScreen getInstance() {
      if (instance == null) {
         instance = new SplashScreen();
      }

      return instance;
   }

   public final void onShow() {
      GameContext.history.removeAllElements();
      GameContext.pageIndex = 0;
      GameContext.canvas.updateScreenMode();
      GameGridScreen.enabled = true;

      try {
         // A failed load is only printed, and logoImage keeps its earlier value.
         logoImage = Image.createImage(Strings.getResourcePath() + "/on/logo.on");
      } catch (IOException e) {
         e.printStackTrace();
      }

      super.onShow();
   }

   /**
    * Frame 0 prepares the renderer. After 22 frames, timing gets the game start and frame times,
    * and the game grid is shown.
    */
   public final void animate() {
      if (frameCount > 21) {
         GameState.baseTime = GameContext.canvas.startTime;
         GameState.offset = GameContext.canvas.frameTime;
         GameGridScreen.getInstance().onShow();
      } else if (frameCount == 0) {
         GameContext.renderer.reset();
      }

      ++frameCount;
   }

   public final void paint(Graphics graphics) {
      GameContext.renderer.drawBackground(graphics);
      // The logo appears once two frames have been counted, after frame 0 has reset the renderer.
      if (frameCount > 1) {
         graphics.drawImage(logoImage, GameContext.centerX, GameContext.screenHeight / 2, 3);
      }

   }

   public static void cinitclone() {
   }

   public static void clears() {
      // This also drops the logo that GameGridScreen shares.
      instance = null;
      logoImage = null;
   }
}
