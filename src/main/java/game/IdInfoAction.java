/*
 * Shows the id of the currently selected object as a message; it needs a selection to exist.
 */
package game;

import game.PuaruVN.GameUi;

public final class IdInfoAction implements MenuAction {
   IdInfoAction() {
   }

   public void execute() {
      String prefix = " ID : ";
      GameObject selected;
      int id = (selected = (GameObject)GameState.selectedObject).id;
      String text = prefix + String.valueOf(id);
      GameUi.showMessage(text);
   }
}
