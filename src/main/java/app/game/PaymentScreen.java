package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The card top-up form: serial and PIN inputs one under the other, a title and the submit item. It
 * shows over the screen as the active popup; up and down move between the inputs, the typed keys
 * go to the one being edited, the left soft key submits and the right one cancels.
 */
public final class PaymentScreen extends Component {
   public static PaymentScreen instance;
   private TextInput[] inputs = new TextInput[0];
   private String title;
   private String subtitle;
   private int editing;

   public static PaymentScreen getInstance() {
      if (instance == null) {
         instance = new PaymentScreen();
      }
      return instance;
   }

   public void open(TextInput[] inputs, String title, String subtitle, MenuItem submitItem) {
      this.inputs = inputs;
      this.title = title;
      this.subtitle = subtitle;
      // The first input starts under the title lines. With fontHeight 12 it is at y 56, and each
      // next one sits 10 pixels under the one above.
      int y = 20 + 3 * Panel.fontHeight;
      for (int i = 0; i < inputs.length; ++i) {
         inputs[i].x = 15;
         // Leaves a 15-pixel margin on each side.
         inputs[i].width = GameContext.screenWidth - 30;
         inputs[i].y = y;
         y += inputs[i].height + 10;
      }
      this.edit(0);
      // The left soft key runs the caller's submit item, and the cancel item goes in the center
      // slot.
      this.leftItem = submitItem;
      this.centerItem = new MenuItem(Strings.cancel, 0, this);
      GameContext.activePopup = this;
   }

   private void edit(int index) {
      // This wraps both ways: with two inputs, up from 0 gives (-1 + 2) % 2 = 1. An empty inputs
      // array divides by zero here, so open needs at least one input.
      this.editing = (index + this.inputs.length) % this.inputs.length;
      for (int i = 0; i < this.inputs.length; ++i) {
         this.inputs[i].setActive(i == this.editing);
      }
   }

   /**
    * Cancel closes the form.
    */
   public final void onSelect(int id) {
      // The id is ignored, because cancel is the only item this form handles itself.
      GameContext.closeMenus();
   }

   /**
    * The arrows up and down move between the inputs; every other key goes to the one being edited,
    * so a typed 2 or 8 is text.
    */
   public final void keyPressed(int keyCode) {
      int action = 0;
      // Only negative key codes are looked up as game actions, so digit keys can never count as up
      // or down.
      if (keyCode < 0) {
         try {
            // getGameAction throws on a code it does not know, and such a key is then typed into
            // the input.
            action = GameContext.canvas.getGameAction(keyCode);
         } catch (IllegalArgumentException e) {
         }
      }
      if (action == Canvas.UP || action == Canvas.DOWN) {
         this.edit(this.editing + (action == Canvas.UP ? -1 : 1));
      } else {
         this.inputs[this.editing].keyPressed(keyCode);
      }
   }

   public final void update() {
      for (int i = 0; i < this.inputs.length; ++i) {
         this.inputs[i].update();
      }
      // The inputs update first, then the component's own update.
      super.update();
   }

   public final void paint(Graphics g) {
      GameContext.drawBackground(g);
      GameContext.renderer.drawPanel(g, 5, 10, GameContext.screenWidth - 10, GameContext.softKeys[0].y - 15);
      GameContext.textRenderer.drawText(g, this.subtitle, GameContext.centerX, 15, 2);
      GameContext.textRenderer.drawText(g, this.title, GameContext.centerX, 15 + Panel.fontHeight + 2, 2);
      for (int i = 0; i < this.inputs.length; ++i) {
         this.inputs[i].paint(g);
      }
      super.paint(g);
   }
}
