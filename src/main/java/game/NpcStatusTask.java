/*
 * On a fresh thread, checks both alert flags on every NPC session. For each raised flag it shows a
 * bubble and sends the matching task: 121 for alert 0 and 120 for alert 1. When both flags are
 * set, the second bubble replaces the first. It has no running guard, and the final message
 * depends only on whether any flag was raised.
 */
package game;

public final class NpcStatusTask implements MenuAction, Runnable {
  NpcStatusTask() {
  }

  public final void execute() {
    new Thread(this).start();
  }

  public final void run() {
    PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][0]);
    int ownerId = Inventory.ownerId;
    int npcCount = Inventory.sessions.size();
    boolean alerted = false;
    for (int i = 0; i < npcCount; i++) {
      Session session = (Session) Inventory.sessions.elementAt(i);
      if (session.alerts[0] || session.alerts[1]) {
        alerted = true;
      }
      if (session.alerts[0]) {
        session.bubble = new SpeechBubble(25, BotStrings.healthMessages[1][0], (byte) 0);
        session.bubble.setPosition(session.x, session.y - 45);
        Server.getInstance().sendTask(ownerId, session.id, 121);
      }
      if (session.alerts[1]) {
        session.bubble = new SpeechBubble(25, BotStrings.healthMessages[1][2], (byte) 0);
        session.bubble.setPosition(session.x, session.y - 45);
        Server.getInstance().sendTask(ownerId, session.id, 120);
      }
    }
    if (alerted) {
      PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][1]);
    } else {
      PuaruVN.canvas.showMessage(BotStrings.healthMessages[0][2]);
    }
  }
}
