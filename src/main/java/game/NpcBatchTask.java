/*
 * Runs a full maintenance sweep over the owner's animals and NPC sessions on a background thread.
 * A single pass over both lists resets tiles and sends the standard per-animal and per-session
 * tasks, and it collects animals and sessions that need repeated treatment. Two limited loops then
 * repeat item 111 and task 122 on those collected entries. When the local player owns the
 * inventory, FeedTask runs and status-5 animals are collected; the sweep ends in either a restart
 * dialog or a done message.
 */
package game;

import game.main.GameMidlet;

import java.util.Vector;

public final class NpcBatchTask implements MenuAction, Runnable {
  private static boolean running = false;

  static {
    Static.regClass(107);
    cinitclone();
  }

  public static void cinitclone() {
    running = false;
  }

  public final void execute() {
    if (!running) {
      running = true;
      new Thread(this).start();
    }
  }

  public final void run() {
    running = true;
    int ownerId = Inventory.ownerId;
    int animalCount = Inventory.animals.size();
    int npcCount = Inventory.sessions.size();
    Quest.updateProgress(123, animalCount, 1);
    Quest.updateProgress(124, animalCount, 1);
    Quest.updateProgress(121, npcCount, 1);
    Quest.updateProgress(120, npcCount, 1);
    Vector pendingAnimals = new Vector();
    Vector pendingNpcs = new Vector();
    // Stock copying and pending collection happen only when the local player owns the inventory
    // being worked on.
    if (GameMidlet.player.id == Inventory.ownerId) {
      if (Inventory.stock.count > 0) {
        Clipboard.getInstance().copy();
      }
      if (Inventory.pendingCount > 0) {
        Inventory.getInstance().collect();
        if (Inventory.sessionCount <= 0) {
          Inventory.getInstance().sendCommand(2);
        }
        Panel.getInstance().refresh();
      }
    }
    // A single loop covers both lists up to the longer one; each half checks its own bound.
    for (int i = 0; i < animalCount || i < npcCount; i++) {
      if (i < animalCount) {
        Animal animal = (Animal) Inventory.animals.elementAt(i);
        if (animal.status < 5) {
          // Animals with status under 5 get tile 123 at stage 2 and tile 37 otherwise. The tile is
          // written into the flat map array at row*mapWidth+col; for example, row 3 and col 4 on a
          // width-20 map gives index 64.
          if (animal.tile != 37 && animal.tile != 123) {
            if (animal.stage == 2) {
              animal.tile = 123;
            } else {
              animal.tile = 37;
            }
            animal.dirty = false;
            MapManager.tiles[animal.row * MapManager.mapWidth + animal.col] = animal.tile;
          }
          Server.getInstance().sendTask(ownerId, i, 100);
          if (animal.needsFeed) {
            Server.getInstance().sendTask(ownerId, i, 123);
          }
          if (animal.needsCare) {
            Server.getInstance().sendTask(ownerId, i, 124);
          }
        }
        if (animal.kind != -1 && animal.hunger < 100) {
          // An animal is collected when its age lies strictly between maturity minus 30 and
          // maturity plus 15 minutes. For example, a 2-hour animal qualifies from 91 to 134
          // minutes.
          if (Sprites.animalInfo(animal.kind).maturityHours * 60 - 30 < animal.ageMinutes
              && animal.ageMinutes < Sprites.animalInfo(animal.kind).maturityHours * 60 + 15) {
            pendingAnimals.addElement(animal);
          }
        }
      }
      if (i < npcCount) {
        Session session = (Session) Inventory.sessions.elementAt(i);
        if (session.needsCare) {
          int treatmentTab = -1;
          // Maps session type to a treatment task: 50 and 56 give 117, 51, 52 and 55 give 118, 53
          // gives 119, and 54 gives 116. Any other type keeps -1 and only gets the fallback
          // bubble.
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
            Quest.updateProgress(treatmentTab, npcCount * 3, 1);
            Server.getInstance().sendTask(ownerId, session.id, treatmentTab);
            session.bubble = new SpeechBubble(25, BotStrings.feedMessages[0][1], (byte) 0);
            session.bubble.setPosition(session.x, session.y - 45);
          } else {
            session.bubble = new SpeechBubble(25, BotStrings.feedMessages[0][3], (byte) 0);
            session.bubble.setPosition(session.x, session.y - 45);
          }
        }
        if (session.alerts[0]) {
          Server.getInstance().sendTask(ownerId, session.id, 121);
        }
        if (session.alerts[1]) {
          Server.getInstance().sendTask(ownerId, session.id, 120);
        }
        // A session is collected for repeated task 122 when it is within 15 minutes of its type's
        // duration, or past it, and its health is below 100.
        if (session.age > Sprites.npcInfo(session.type).durationHours * 60 - 15 && session.health < 100) {
          pendingNpcs.addElement(session);
        }
      }
    }
    if (!pendingAnimals.isEmpty()) {
      int[] levels = new int[pendingAnimals.size()];
      boolean lastCycle;
      // repeat while some hunger value changed and the limit check allows it
      do {
        lastCycle = true;
        Quest.updateProgress(111, pendingAnimals.size(), 1);
        for (int i = 0; i < levels.length; i++) {
          Animal animal = (Animal) pendingAnimals.elementAt(i);
          if (animal.status < 6 && animal.kind != -1 && animal.hunger > 0) {
            if (animal.hunger < 100 && levels[i] != animal.hunger) {
              levels[i] = animal.hunger;
              lastCycle = false;
              // indexOf turns the collected animal back into its position in Inventory.animals,
              // which is the index that sendTask takes.
              Server.getInstance().sendTask(ownerId, Inventory.animals.indexOf(animal), 111);
            }
          }
        }
      } while ((lastCycle || Limits.hasRoom()) && !lastCycle);
    }
    if (!pendingNpcs.isEmpty()) {
      boolean lastCycle;
      // repeat while some npc is below full health and the limit check allows it
      do {
        lastCycle = true;
        Quest.updateProgress(122, pendingNpcs.size(), 1);
        for (int i = 0; i < pendingNpcs.size(); i++) {
          Session session = (Session) pendingNpcs.elementAt(i);
          if (session.health < 100) {
            lastCycle = false;
            Server.getInstance().sendTask(ownerId, session.id, 122);
          }
        }
      } while ((lastCycle || Limits.hasRoom()) && !lastCycle);
    }
    boolean shouldRestart = false;
    if (GameMidlet.player.id == ownerId) {
      new FeedTask().execute();
      for (int i = 0; i < animalCount; i++) {
        Animal animal = (Animal) Inventory.animals.elementAt(i);
        if (animal.status == 5) {
          Server.getInstance().sendCollect(ownerId, i);
          shouldRestart = true;
        }
      }
      // A restart is offered only if some animal was collected and Limits.hasRoom() still returns
      // true.
      if (shouldRestart && !Limits.hasRoom()) {
        shouldRestart = false;
      }
    }
    // running is cleared before the dialog, so a restart chosen from it can start a new thread.
    running = false;
    if (shouldRestart) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.farmProgressMessages[1][4], new NpcRestartTask());
    } else {
      PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[1][6]);
    }
  }

  public static void clears() {
    running = false;
  }
}
