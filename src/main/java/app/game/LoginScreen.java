/*
 * Keeps one login screen whose two fields sit on either side of the list area's middle. edit()
 * makes exactly one field active and labels the centre soft key with the other field's name. Keys
 * go to the active field. Action 0 sends the credentials, and any other action swaps the fields.
 * Sending pops this screen and writes a -2 message with the user name and then the password.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

/**
 * The login screen: user name and password, and the session they open. The typed keys go to the
 * field being edited; the right soft key moves to the other field, the left one logs in.
 */
public final class LoginScreen extends BaseScreen {
   private static LoginScreen instance;
   public TextInput usernameField;
   public TextInput passwordField;
   /**
    * Always one of the two fields, set in the constructor before any key can arrive.
    */
   private TextInput editing;

   static {
      Static.regClass(28);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static LoginScreen getInstance() {
      if (instance == null) {
         instance = new LoginScreen();
      }
      return instance;
   }

   private LoginScreen() {
      this.usernameField = new TextInput();
      this.passwordField = new TextInput();
      this.usernameField.x = this.passwordField.x = 10;
      this.usernameField.width = this.passwordField.width = GameContext.screenWidth - 20;
      // The user field ends 5 pixels above the middle, and the password field starts a font height
      // plus 5 below it, leaving room for the password label drawn above it.
      this.usernameField.y = GameContext.listHeight / 2 - this.usernameField.height - 5;
      this.passwordField.y = GameContext.listHeight / 2 + Panel.fontHeight + 5;
      this.leftItem = new MenuItem(Strings.loginLabel, 0);
      this.edit(this.usernameField);
   }

   private void edit(TextInput field) {
      this.editing = field;
      this.usernameField.setActive(field == this.usernameField);
      this.passwordField.setActive(field == this.passwordField);
      this.centerItem = new MenuItem(field == this.usernameField ? Strings.passwordLabel : Strings.usernameLabel, 1);
   }

   public void clearSession() {
      ServerConnection.getInstance().ready = false;
   }

   /**
    * Logs in (again) with what the screen holds (-2), on a new connection when it was closed.
    */
   public void reset() {
      // Nothing happens unless the user name field reports finished, so the screen stays up.
      if (this.usernameField.isFinished()) {
         GameContext.popScreen();
         ChatService service = ChatService.getInstance();
         service.connect();
         // The order counts: the -2 header, then user name, then password, and send() completes
         // the message.
         service.begin((byte)-2);
         service.writeString(this.usernameField.getText());
         service.writeString(this.passwordField.getText());
         service.send();
      }
   }

   public final void handleAction(int action, int arg) {
      if (action == 0) {
         this.reset();
      } else {
         this.edit(this.editing == this.usernameField ? this.passwordField : this.usernameField);
      }
   }

   public final void keyPressed(int keyCode) {
      this.editing.keyPressed(keyCode);
   }

   public final void update() {
      this.usernameField.update();
      this.passwordField.update();
      super.update();
   }

   public final void paint(Graphics g) {
      GameContext.renderer.drawBackground(g);
      GameContext.textRenderer.drawText(g, Strings.usernameLabel, 10, this.usernameField.y - Panel.fontHeight - 2, 0);
      this.usernameField.paint(g);
      GameContext.textRenderer.drawText(g, Strings.passwordLabel, 10, this.passwordField.y - Panel.fontHeight - 2, 0);
      this.passwordField.paint(g);
      GameGridScreen.drawFrame(g, this.leftItem, this.rightItem, this.centerItem);
   }
}
