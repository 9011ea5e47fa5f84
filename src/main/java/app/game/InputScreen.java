/*
 * A one-line text field at the bottom of the screen whose send key hands the text to a registered
 * listener. requestInput feeds keys in and records the listener once there is text. update runs
 * the field and the text filter, and paint draws the grid frame or the base panel beneath the
 * field.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

public final class InputScreen extends Panel {
   public static InputScreen instance;
   public TextInput inputField;
   public static boolean submitted;
   public InputListener listener;
   private long lastSubmitTime;

   static {
      Static.regClass(85);
      cinitclone();
   }

   public static void cinitclone() {
      submitted = false;
   }

   public final void handleAction(int action, int arg) {
      switch (action) {
         case 0:
            inputField.setText("");
            submitted = false;
            inputField.setActive(true);
            break;
         case 1:
            long now;
            // A send within 2000 ms of the last accepted one is dropped. With no listener nothing
            // is sent and the clock is not restarted.
            if ((now = System.currentTimeMillis()) - lastSubmitTime < 2000L) {
               return;
            }

            if (listener != null) {
               listener.onSubmit(inputField.getText());
               inputField.setText("");
               submitted = false;
               inputField.setActive(true);
               lastSubmitTime = now;
            }
      }

   }

   protected InputScreen() {
      leftItem = new MenuItem(Strings.labelSelect, 0);
      rightItem = new MenuItem(Strings.labelSend, 1);
      inputField = new TextInput();
      inputField.visible = false;
      inputField.setActive(true);
      this.layoutInput();
      // layoutInput has already set the width to the screen width minus 10, so x comes out as 5.
      inputField.x = (GameContext.screenWidth - inputField.width) / 2;
      inputField.layout();
      centerItem = inputField.getItem();
   }

   public final void layoutInput() {
      // The field rests 5 pixels above the soft keys, and 2 more per scale step while the grid is
      // enabled.
      inputField.y = GameContext.screenHeight - GameContext.softKeyHeight - inputField.height - 5;
      if (GameGridScreen.enabled) {
         inputField.y -= 2 * Panel.scale;
      }

      inputField.width = GameContext.screenWidth - 10;
   }

   public static InputScreen getInstance() {
      return instance == null ? (instance = new InputScreen()) : instance;
   }

   public final void requestInput(int key, InputListener listener) {
      if (GameContext.activePopup == null) {
         inputField.keyPressed(key);
         // The listener is replaced only once the field holds text, and the layout is refreshed
         // after every key.
         if (!inputField.getText().equals("")) {
            this.listener = listener;
            submitted = true;
         }

         this.layoutInput();
      }
   }

   public final void update() {
      inputField.update();
      // While the filter has pending work, the text is passed through it again each frame.
      if (TextFilter.pendingCount > 0) {
         inputField.setText(TextFilter.filter(inputField.getText()));
      }

      if (GameGridScreen.enabled && GameContext.mode != 0) {
         GameContext.renderer.drawMenuItems(leftItem, rightItem, centerItem);
      } else {
         super.update();
      }

   }

   public final void paint(Graphics graphics) {
      if (GameGridScreen.enabled) {
         GameGridScreen.drawFrame(graphics, leftItem, rightItem, centerItem);
      } else {
         super.paint(graphics);
      }

      inputField.paint(graphics);
   }

   public static void clears() {
      instance = null;
      submitted = false;
   }
}
