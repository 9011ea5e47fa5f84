/*
 * Sends an attack for every qualifying NPC session of one type, or of all five handled types when
 * animalType is -1, on a background thread. Each matching session gets a speech bubble telling
 * which of three cases applied: too young, health under 95, or targeted. The static running flag
 * works the same way as in the other tasks, letting only one instance run at a time. After the
 * attacks, Limits.isFull() decides between offering a re-run and handing off to NpcRefreshTask.
 */
package game;

import java.util.Vector;

public final class NpcAttackTask implements MenuAction, Runnable {
  private final int animalType;

  private static boolean running = false;

  static {
    Static.regClass(88);
    cinitclone();
  }

  public static void cinitclone() {
    running = false;
  }

  public NpcAttackTask(int animalType) {
    this.animalType = animalType;
  }

  public final void execute() {
    if (!running) {
      running = true;
      new Thread(this).start();
    }
  }

  public final void run() {
    running = true;
    PuaruVN.canvas.showMessage(BotStrings.sellMessages[0]);
    int ownerId = Inventory.ownerId;
    Vector targets = new Vector();
    for (int i = 0; i < Inventory.sessions.size(); i++) {
      Session session = (Session) Inventory.sessions.elementAt(i);
      // Only the even types 50 to 58 are handled; any other session type is ignored and gets no
      // bubble.
      if (session.type == 50 || session.type == 52 || session.type == 54 || session.type == 56 || session.type == 58) {
        if (animalType == session.type || animalType == -1) {
          // A session counts as too young while its age is at most durationHours*60 minutes; for
          // example, a 3-hour type is too young until 180 minutes.
          if (session.age <= Sprites.npcInfo(session.type).durationHours * 60) {
            session.bubble = new SpeechBubble(25, BotStrings.sellMessages[3], (byte) 0);
            session.bubble.setPosition(session.x, session.y - 45);
          } else if (session.health < 95) {
            session.bubble = new SpeechBubble(25, BotStrings.sellMessages[4], (byte) 0);
            session.bubble.setPosition(session.x, session.y - 45);
          } else {
            targets.addElement(session);
            session.bubble = new SpeechBubble(25, BotStrings.sellMessages[5], (byte) 0);
            session.bubble.setPosition(session.x, session.y - 45);
          }
        }
      }
    }
    if (!targets.isEmpty()) {
      for (int i = 0; i < targets.size(); i++) {
        Session session = (Session) targets.elementAt(i);
        // The session id is cast to byte, so ids above 127 wrap to negative values.
        Server.getInstance().sendAttack(ownerId, (byte) session.id);
      }
      // While the limit is not full, a dialog offers another run. When it is full and an owner id
      // is set, a message is shown and NpcRefreshTask runs at once.
      if (!Limits.isFull()) {
        ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new NpcAttackTask(animalType));
      } else if (ownerId > 0) {
        PuaruVN.canvas.showMessage(BotStrings.sellMessages[1]);
        new NpcRefreshTask().execute();
      }
    } else {
      PuaruVN.canvas.showMessage(BotStrings.sellMessages[6]);
    }
    running = false;
  }

  public static void clears() {
    running = false;
  }
}
