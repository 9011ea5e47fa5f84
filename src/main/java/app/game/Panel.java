package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

/**
 * Root of the screens and popups: three soft-key items and the size metrics they share. The left
 * soft key runs leftItem, fire runs rightItem and the right soft key runs centerItem.
 */
public class Panel {
   public static int scale;
   public static int fontHeight;
   public static int titleHeight;
   public static int pad;
   public static int borderWidth;
   public static int touchPadding;
   public MenuItem leftItem;
   public MenuItem rightItem;
   public MenuItem centerItem;
   // The status line a game screen shows, such as the ready text of a mini-game.
   public Label label = new Label();

   static {
      Static.regClass(78);
      cinitclone();
   }

   public static void cinitclone() {
      // Starts at 1; clears sets every metric back to 0.
      scale = 1;
   }

   public static void clears() {
      scale = 0;
      fontHeight = 0;
      titleHeight = 0;
      pad = 0;
      borderWidth = 0;
      touchPadding = 0;
   }

   /**
    * Input of one frame. Keys come first; a tap on the soft-key bar is handled by the renderer.
    */
   public void update() {
      // Only one item runs a frame: left soft key first, then fire, then the right soft key.
      if (GameContext.isKeyDown(12)) {
         this.activate(this.leftItem);
      } else if (GameContext.isKeyDown(5)) {
         this.activate(this.rightItem);
      } else if (GameContext.isKeyDown(13)) {
         this.activate(this.centerItem);
      }

      GameContext.renderer.drawMenuItems(this.leftItem, this.rightItem, this.centerItem);
   }

   public void animate() {
   }

   public void paint(Graphics graphics) {
      GameContext.drawBackground(graphics);
      GameContext.renderer.drawFooter(graphics);
      GameContext.renderer.drawMenuBar(graphics, this.leftItem, this.rightItem, this.centerItem);
   }

   /**
    * Commands of this panel's own items, and of menu items that name no handler while this is the
    * current screen.
    */
   public void handleAction(int action, int arg) {
   }

   /**
    * Commands of the soft keys; a screen that keeps them apart from its menu's commands takes them
    * here, the others in handleAction.
    */
   public void handleCommand(int command, int arg) {
      // By default the soft keys' commands go to handleAction, so screens that don't keep them
      // apart get both there.
      this.handleAction(command, arg);
   }

   /**
    * Items built with this panel as handler.
    */
   public void onSelect(int id) {
   }

   /**
    * The raw key code, for screens that edit text.
    */
   public void keyPressed(int keyCode) {
   }

   /**
    * Like MenuItem.activate, except that a command without handler goes to this panel as a soft
    * key's.
    */
   public final void activate(MenuItem item) {
      if (item != null) {
         if (item.action != null) {
            // An item's action comes first, then its handler. The command goes to the open input
            // bar only when neither is set.
            item.action.execute();
         } else if (item.handler != null) {
            item.handler.onSelect(item.param1);
         } else if (InputScreen.submitted) {
            InputScreen.getInstance().handleAction(item.param1, item.param2);
         } else {
            this.handleCommand(item.param1, item.param2);
         }
      }
   }

   public static final class Label {
      /**
       * Empty until a game screen sets it.
       */
      public String text = "";
   }
}
