package app.game;

/**
 * A choice of a server menu (80): its index goes back to the server with the menu's id and kind
 * (37); so does the yes of a server question (94) and the OK of a server text that waits (93).
 */
public final class MenuChoiceAction implements Action {
   private final int menuId;
   private final int kind;
   private final int choice;

   MenuChoiceAction(int menuId, int kind, int choice) {
      this.menuId = menuId;
      this.kind = kind;
      this.choice = choice;
   }

   public void execute() {
      // The order menuId, kind, choice is the order the server reads them in.
      ChatService.getInstance().send((byte)37, new int[] {this.menuId, this.kind, this.choice});
   }
}
