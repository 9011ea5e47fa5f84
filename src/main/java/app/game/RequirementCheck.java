/*
 * Checks that each required entry is held with enough amount before sending the requirement's
 * target and closing the UI. Ids below 100 are looked up as items and all others as cards. The
 * first shortfall shows a need message naming that entry and returns without sending anything.
 */
package app.game;

import app.game.PuaruVN.GameContext;

public final class RequirementCheck implements Action {

  private final Requirement requirement;

  RequirementCheck(Requirement requirement) {
    this.requirement = requirement;
  }

  public final void execute() {
    for (int i = 0; i < requirement.itemIds.length; i++) {
      ItemRecord item;
      String name = "";
      // Ids under 50 take their name from item data. Ids 50 to 99 use the shop title, prefixed
      // with the level or skill label by category; other categories leave the name empty.
      if (requirement.itemIds[i] < 100) {
        item = GameWorld.findItem(requirement.itemIds[i]);
        if (requirement.itemIds[i] < 50) {
          name = DataTable.getItemData(requirement.itemIds[i]).name;
        } else if (DataTable.getShop(requirement.itemIds[i]).category == 1) {
          name = Strings.levelLabel + " " + DataTable.getShop(requirement.itemIds[i]).title;
        } else if (DataTable.getShop(requirement.itemIds[i]).category == 2) {
          name = Strings.skillLabel + " " + DataTable.getShop(requirement.itemIds[i]).title;
        }
      } else {
        item = GameWorld.findCard(requirement.itemIds[i]);
        name = GameWorld.findZone(requirement.itemIds[i]).name;
      }
      // A missing record fails this check, as does a price below counts[i]; for example, a count
      // of 5 against a price of 3 stops here.
      if (item == null || item.price < requirement.counts[i]) {
        GameContext.showMessage(new StringBuffer(String.valueOf(Strings.needLabel)).append(name).toString());
        return;
      }
    }

    NetSender.getInstance().sendRequirement(requirement.target);
    UiManager.getInstance().close();
  }
}
