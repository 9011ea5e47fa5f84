/*
 * Counts the animals under 100 health and the tonic held, and stops early when no animal is weak
 * or no tonic is held. Otherwise it sends tonic to the weak animals in list order until tonic runs
 * out. It puts a bubble above each one dosed.
 */
package game;

/**
 * Gives tonic (item 122) to the weak animals, those under full health, while tonic is held;
 * without tonic, or too little, it offers the shop.
 */
public final class FeedTask implements MenuAction {
  public final void execute() {
    int weak = 0;
    for (int i = 0; i < Inventory.sessions.size(); i++) {
      weak += ((Session) Inventory.sessions.elementAt(i)).health < 100 ? 1 : 0;
    }
    int tonic = Inventory.count(122);
    if (weak == 0) {
      PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][5]);
      return;
    }
    if (tonic == 0) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.healthMessages[1][5], new NpcRefreshTask());
      return;
    }
    PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][3] + weak);
    // Quest counts only the doses that will be sent: 3 weak animals with 2 tonic gives 2.
    Quest.updateProgress(122, Math.min(weak, tonic), 1);
    for (int i = 0; i < Inventory.sessions.size() && tonic > 0; i++) {
      Session animal = (Session) Inventory.sessions.elementAt(i);
      if (animal.health < 100) {
        Server.getInstance().sendTask(Inventory.ownerId, animal.id, 122);
        animal.bubble = new SpeechBubble(25, BotStrings.healthMessages[1][4], (byte) 0);
        animal.bubble.setPosition(animal.x, animal.y - 45);
        tonic--;
        weak--;
      }
    }
    // A weak count above zero means tonic ran out first, so NpcRefreshTask is offered again.
    if (weak > 0) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.healthMessages[1][6], new NpcRefreshTask());
    } else {
      PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][4]);
    }
  }
}
