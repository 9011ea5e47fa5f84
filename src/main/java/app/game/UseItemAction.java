/*
 * Looks for an item with id 121 among the held items and applies its zone template to the callback
 * through GameWorld.applyItem. Only the first match is used. Without one, it shows the need-item
 * message and sends 8.
 */
package app.game;

import app.game.PuaruVN.GameContext;

public final class UseItemAction implements Action {

  private GameWorld owner;

  private final Mob callback;

  UseItemAction(GameWorld game, Mob mob) {
    owner = game;
    callback = mob;
  }

  public final void execute() {
    boolean found = false;
    ItemRecord slot;
    ZoneInfo template;
    for (int i = 0; i < GameWorld.items.size(); i++) {
      slot = (ItemRecord) GameWorld.items.elementAt(i);
      if (slot.itemId == 121) {
        template = GameWorld.findZone(slot.itemId);
        GameWorld.applyItem(owner, template, slot.itemId, callback);
        found = true;
        break;
      }
    }

    if (!found) {
      GameContext.showMessage(Strings.needItemMsg);
      GameWorld.getInstance().send(8, -1);
    }
  }
}
