package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

/**
 * The auto chat's menu: its text and rest typed in the game's prompt or in the device's editor,
 * either of which starts it, and while it runs "Tắt", which stops it (stop true).
 */
public final class ChatSetupMenu implements Action {
   /**
    * True builds the single "Tắt" entry; false builds the full menu.
    */
   private final boolean stop;

   public ChatSetupMenu(boolean stop) {
      this.stop = stop;
   }

   public void execute() {
      if (this.stop) {
         AutoChatRunner.running = false;
         GameContext.showMessage(GameTexts.autoChatTexts[0][7]);
         return;
      }
      Vector items = new Vector();
      items.addElement(new MenuItem(GameTexts.autoChatTexts[0][11], new CodeInput((byte)1)));
      items.addElement(new MenuItem(GameTexts.autoChatTexts[0][10], new CodeTextBox()));
      // The stop row is offered only while the auto chat runs; choosing it clears
      // AutoChatRunner.running and shows a message.
      if (AutoChatRunner.running) {
         items.addElement(new MenuItem(GameTexts.dialogButtonTexts[6], new ChatSetupMenu(true)));
      }
      items.addElement(GameContext.backItem);
      GameContext.showMenu(GameTexts.autoChatTexts[0][1], items);
   }
}
