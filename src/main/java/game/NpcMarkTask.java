/*
 * Sends the type-specific treatment task to every NPC session flagged needsCare on a fresh thread,
 * and marks each flagged session with a bubble. The type-to-task mapping matches the one in
 * NpcBatchTask. Unlike the other tasks, it has no running guard, so repeated taps start parallel
 * threads. The closing message depends on whether any session was flagged at all, whether or not
 * its type had a treatment.
 */
package game;

public final class NpcMarkTask implements MenuAction, Runnable {
  NpcMarkTask() {
  }

  public final void execute() {
    new Thread(this).start();
  }

  public final void run() {
    PuaruVN.canvas.showMessage(BotStrings.feedMessages[1][0]);
    int ownerId = Inventory.ownerId;
    int npcCount = Inventory.sessions.size();
    boolean alerted = false;
    for (int i = 0; i < npcCount; i++) {
      Session session = (Session) Inventory.sessions.elementAt(i);
      if (session.needsCare) {
        alerted = true;
        int treatmentTab = -1;
        switch (session.type) {
          case 50:
            treatmentTab = 117;
            break;
          case 51:
            treatmentTab = 118;
            break;
          case 52:
            treatmentTab = 118;
            break;
          case 53:
            treatmentTab = 119;
            break;
          case 54:
            treatmentTab = 116;
            break;
          case 55:
            treatmentTab = 118;
            break;
          case 56:
            treatmentTab = 117;
            break;
        }
        if (treatmentTab != -1) {
          // The second argument is npcCount*3; for example, 4 sessions give 12.
          Quest.updateProgress(treatmentTab, npcCount * 3, 1);
          Server.getInstance().sendTask(ownerId, session.id, treatmentTab);
          session.bubble = new SpeechBubble(25, BotStrings.feedMessages[0][1], (byte) 0);
          session.bubble.setPosition(session.x, session.y - 45);
        } else {
          session.bubble = new SpeechBubble(25, BotStrings.feedMessages[0][3], (byte) 0);
          session.bubble.setPosition(session.x, session.y - 45);
        }
      }
    }
    if (alerted) {
      PuaruVN.canvas.showMessage(BotStrings.feedMessages[1][1]);
    } else {
      PuaruVN.canvas.showMessage(BotStrings.feedMessages[1][2]);
    }
  }
}
