/*
 * Uses the first held item whose zone type is 6 on the player named by the callback, then posts
 * event 10 to the owner. If no such item is held, it sends 8 and shows the no-select message.
 */
package app.game;

import app.game.PuaruVN.GameContext;

public final class SelectItemAction implements Action {

  private GameWorld owner;

  private final Mob callback;

  SelectItemAction(GameWorld game, Mob mob) {
    owner = game;
    callback = mob;
  }

  public final void execute() {
    boolean found = false;
    ItemRecord slot;
    for (int i = 0; i < GameWorld.items.size(); i++) {
      slot = (ItemRecord) GameWorld.items.elementAt(i);
      if (GameWorld.findZone(slot.itemId).type == 6) {
        // callback must be a GameState, or this cast throws.
        NetSender.getInstance().sendUseItem(GameWorld.player, ((GameState) callback).playerId, slot.itemId);
        found = true;
        owner.post(10, -1);
        break;
      }
    }

    if (!found) {
      GameWorld.getInstance().send(8, -1);
      GameContext.showMessage(Strings.noSelectMsg);
    }
  }
}
