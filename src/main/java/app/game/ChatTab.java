/*
 * Holds one conversation. addMessage stores a message, rewraps every message into display lines
 * and jumps to the newest, and paint draws the visible run of lines starting at scrollPosition.
 * scrollPosition and scrollEnd are static, so all tabs share one scroll state; onSelected rewraps
 * the tab being shown, which recomputes scrollEnd for it.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One conversation of the chat window: its messages, wrapped to the window, the draft being typed
 * and whether news came in. Keys 2 and 8 scroll; scrollEnd is the position that shows the newest
 * lines.
 */
public final class ChatTab {
   public static int scrollPosition;
   public static int scrollEnd;
   public String title;
   public int userId;
   public Vector messages = new Vector();
   public String draft = "";
   public boolean unread;
   public boolean hasInput;
   public MenuItem sendItem;
   public MenuItem inputKey;
   public int topMargin;
   private Vector lines = new Vector();

   public ChatTab(String title, int userId, MenuItem sendItem, MenuItem inputKey, boolean hasInput) {
      this.title = title;
      this.userId = userId;
      this.sendItem = sendItem;
      this.inputKey = inputKey;
      this.hasInput = hasInput;
   }

   public void addMessage(String message) {
      this.messages.addElement(message);
      this.relayout();
      scrollPosition = scrollEnd;
   }

   /**
    * Wraps every message again to the current window width.
    */
   public void relayout() {
      // The wrap width is the screen width less both paddings and 10 more pixels.
      int width = GameContext.screenWidth - 2 * ChatWindow.padding - 10;
      this.lines.removeAllElements();
      for (int i = 0; i < this.messages.size(); ++i) {
         String[] wrapped = GameContext.textRenderer.wrapText((String)this.messages.elementAt(i), width);
         for (int j = 0; j < wrapped.length; ++j) {
            this.lines.addElement(wrapped[j]);
         }
      }
      // For example, 30 lines with 12 visible give a scrollEnd of 18, and fewer lines than fit
      // give 0.
      int end = this.lines.size() - this.visibleLines();
      scrollEnd = end > 0 ? end : 0;
   }

   private int visibleLines() {
      // The room is the tab bar's height less its bar and the top margin, and with an input row
      // also one font line plus 16. A zero font height counts as 1 so the division cannot fail,
      // and at least one line is shown.
      int room = TabBar.getInstance().height - TabBar.barHeight - this.topMargin - (this.hasInput ? Panel.fontHeight + 16 : 0);
      int count = room / (Panel.fontHeight > 0 ? Panel.fontHeight : 1);
      return count > 1 ? count : 1;
   }

   public void onSelected() {
      this.unread = false;
      this.relayout();
   }

   public void update() {
      // Key 2 moves up and key 8 moves down, one line per update, and the position stays between 0
      // and scrollEnd.
      if (GameContext.isKeyDown(2) && scrollPosition > 0) {
         --scrollPosition;
      } else if (GameContext.isKeyDown(8) && scrollPosition < scrollEnd) {
         ++scrollPosition;
      }
   }

   public void paint(Graphics g) {
      int last = scrollPosition + this.visibleLines();
      for (int i = scrollPosition; i < last && i < this.lines.size(); ++i) {
         GameContext.textRenderer.drawText(g, (String)this.lines.elementAt(i), 4, this.topMargin + (i - scrollPosition) * Panel.fontHeight, 0);
      }
   }
}
