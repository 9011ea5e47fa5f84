/*
 * Buys the first held item whose zone template has type 5 and a positive price, and whose category
 * matches the shop found from the callback's shopId. The purchase is made for the callback's
 * player. On success it clears the callback's waiting flag and posts 10 to the owner. Otherwise it
 * shows the no-trade message and sends 8.
 */
package app.game;

import app.game.PuaruVN.GameContext;

public final class TradeItemAction implements Action {

  private GameWorld owner;

  private final Mob callback;

  TradeItemAction(GameWorld game, Mob mob) {
    owner = game;
    callback = mob;
  }

  public final void execute() {
    boolean found = false;
    // The shop is fetched once, and its category is then compared against each held item's
    // template.
    Quest shop = DataTable.getShop(callback.shopId);
    ItemRecord slot;
    ZoneInfo template;
    // The first matching item is bought, in one trade. callback must be a GameState, or the cast
    // fails.
    for (int i = 0; i < GameWorld.items.size(); i++) {
      slot = (ItemRecord) GameWorld.items.elementAt(i);
      template = GameWorld.findZone(slot.itemId);
      if (template.category == shop.category && template.type == 5 && slot.price > 0) {
        found = true;
        callback.waiting = false;
        GameWorld.buy(template.id, ((GameState) callback).playerId);
        owner.post(10, -1);
        break;
      }
    }
    if (!found) {
      GameContext.showMessage(Strings.noTradeMsg);
      owner.send(8, -1);
    }
  }
}
