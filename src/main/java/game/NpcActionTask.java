/*
 * Sends one item action (itemId) for each eligible animal on a background thread, and keeps making
 * passes until the animals stop changing. A static running flag lets only one instance work at a
 * time. It is set in execute before the thread starts, so a second tap cannot start a second
 * thread, and it is cleared when run ends or when cinitclone or clears is called. If
 * Limits.hasRoom() stops the passes early, a dialog offers to start a fresh task with the same
 * item.
 */
package game;

public final class NpcActionTask implements MenuAction, Runnable {
  private final int itemId;

  private static boolean running = false;

  static {
    Static.regClass(79);
    cinitclone();
  }

  public static void cinitclone() {
    running = false;
  }

  public NpcActionTask(int itemId) {
    this.itemId = itemId;
  }

  public final void execute() {
    if (!running) {
      running = true;
      new Thread(this).start();
    }
  }

  public final void run() {
    running = true;
    PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][5]);
    boolean completed = false;
    int ownerId = Inventory.ownerId;
    int animalCount = Inventory.animals.size();
    // levels[i] holds the last hunger value acted on for animal i, so an animal gets the item
    // again only after its hunger has changed.
    int[] levels = new int[animalCount];
    boolean lastCycle;
    boolean hasPending;
    // repeat until no hunger value changes; after a pass that sent tasks, stop if the limit check fails
    do {
      lastCycle = true;
      hasPending = false;
      Quest.updateProgress(itemId, animalCount, 1);
      for (int i = 0; i < animalCount; i++) {
        Animal animal = (Animal) Inventory.animals.elementAt(i);
        // Animals with kind -1 and animals with status 6 or higher are skipped. Status-5 animals
        // count only while ageMinutes is at most maturity plus 15 minutes; for example, a 2-hour
        // animal qualifies up to 135 minutes.
        if (animal.kind != -1 && animal.status < 6 && (animal.status != 5
            || animal.ageMinutes <= Sprites.animalInfo(animal.kind).maturityHours * 60 + 15)) {
          // Item ids up to 112 act on hunger and can trigger repeat passes. Higher ids never clear
          // lastCycle, so the do-while runs a single pass for them.
          if (itemId <= 112) {
            if (animal.hunger > 0 && animal.hunger < 100 && levels[i] != animal.hunger) {
              levels[i] = animal.hunger;
              hasPending = true;
              lastCycle = false;
              completed = true;
              Server.getInstance().sendTask(ownerId, i, itemId);
            }
          } else {
            long durationMs = (Sprites.animalInfo(animal.kind).maturityHours * 60 * 60) - animal.lastSeen;
            long timeLeft = (Sprites.animalInfo(animal.kind).maturityHours * 60) - animal.ageMinutes;
            // The item is sent only when both the minutes left to maturity and the seconds derived
            // from lastSeen are positive and under half the maturity span. For example, with 4
            // hours this means 1 to 119 minutes and 1 to 7199 seconds.
            if (timeLeft > 0 && timeLeft < (Sprites.animalInfo(animal.kind).maturityHours * 60) / 2
                && durationMs > 0 && durationMs < ((Sprites.animalInfo(animal.kind).maturityHours * 60 * 60) / 2)) {
              hasPending = true;
              completed = true;
              Server.getInstance().sendTask(ownerId, i, itemId);
            }
          }
        }
      }
    } while ((!hasPending || Limits.hasRoom()) && !lastCycle);
    running = false;
    // A finished run shows a message that depends on whether anything was sent. Stopping early
    // because of the limit instead shows a dialog that offers to run again.
    if (lastCycle) {
      if (completed) {
        PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[1][5]);
      } else {
        PuaruVN.canvas.showMessage(BotStrings.harvestMessages[1]);
      }
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new NpcActionTask(itemId));
    }
  }

  public static void clears() {
    running = false;
  }
}
