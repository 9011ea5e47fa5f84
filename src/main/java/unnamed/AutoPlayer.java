package unnamed;

import main.GameMidlet;

/**
 * Background routine started from an incoming message.
 * <p>
 * When a message containing "phải có mồi" arrives, a new thread runs a
 * fixed sequence of game actions, repeating a step until a message
 * containing "Rương đã đầy" clears the {@link #running} flag, and then
 * returns to the saved state.
 * <p>
 * <b>Static initializer:</b> Calls {@link Static#regClass(int)} with
 * ID 14 and then {@link #cinitclone()}.
 */
public class AutoPlayer implements Runnable {

  /** True while the step loop in {@link #run()} should continue. */
  public static volatile boolean running;

  // =========================================================================
  // Static initializer
  // =========================================================================

  static {
    Static.regClass(14);
    cinitclone();
  }

  /**
   * Checks a received message. A message containing "phải có mồi"
   * starts a new AutoPlayer thread; a message containing "Rương đã đầy"
   * stops the running loop.
   *
   * @param message the message text to check
   * @return true if the "Rương đã đầy" message was found, false otherwise
   */
  public static boolean onMessage(String message) {
    // Both checks run, so a single message can start a thread and also stop the loop.
    // The flag is set before the thread starts, so a stop in the same message or before the thread
    // runs is kept, and a start while a worker runs starts no other.
    if (message.indexOf("phải có mồi") != -1 && !running) {
      running = true;
      new Thread(new AutoPlayer()).start();
    }
    if (message.indexOf("Rương đã đầy") != -1) {
      running = false;
      return true;
    }
    return false;
  }

  // =========================================================================
  // Runnable
  // =========================================================================

  /**
   * Saves the current session and state values, starts the sequence via
   * Leaderboard, calls Leaderboard.step(1) until {@link #running}
   * is cleared, and then restores the saved values.
   */
  public void run() {
    // Saved before the sequence begins so the final rejoin can return to them.
    byte savedMap = GameMap.levelId;
    byte savedZone = MapScreen.zoneId;
    int savedX = GameMidlet.player.x;
    int savedY = GameMidlet.player.y;

    Leaderboard.getInstance().prepare();
    // Fixed sleeps give each action time to take effect before the next one.
    ResumeThread.sleep(1500L);

    Leaderboard.getInstance().rejoin(13, -1, 100, 100);
    ResumeThread.sleep(3000L);

    // Runs until onMessage or clears() sets running to false.
    while (running) {
      Leaderboard.getInstance().step(1);
      ResumeThread.sleep(100L);
    }

    Effects.getInstance().play(448, 1);
    ResumeThread.sleep(1500L);

    Leaderboard.getInstance().rejoin(
        savedMap, savedZone, savedX, savedY);
    ResumeThread.sleep(1500L);

    // Reapplied after the rejoin so the saved values are in place before the session is reset and
    // restored.
    GameMidlet.player.x = savedX;
    GameMidlet.player.y = savedY;
    MapScreen.login();
    ResumeThread.sleep(1500L);

    MapScreen.moveTo(savedX, savedY, 0, 1);
    ResumeThread.sleep(1500L);

    MapScreen.sendState((byte) 2);
    ResumeThread.sleep(1500L);

    Leaderboard.getInstance().refresh();
    ResumeThread.sleep(1000L);
    Leaderboard.getInstance().resume();
  }

  // =========================================================================
  // Static helpers
  // =========================================================================

  public static void cinitclone() {
  }

  public static void clears() {
    running = false;
  }
}
