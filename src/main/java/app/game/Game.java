package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

/**
 * The game session: which world and channel the player is in, the selected character and tab,
 * and the session phase.
 */
public final class Game {
   private static Game instance;
   public static byte worldId;
   public static byte channelId;
   public static byte selectedTab;
   public static byte phase;
   public static Actor selected;
   // The text that SendAction says, the mode of the next position reply, and the area saved
   // before a request.
   public static String chatText;
   public static int pendingMode;
   public static int savedArea;
   public MenuItem bonusItem;

   static {
      Static.regClass(104);
      cinitclone();
   }

   /**
    * -1 means no world or channel yet, while clears writes 0 instead.
    */
   public static void cinitclone() {
      worldId = -1;
      channelId = -1;
      chatText = "";
      savedArea = -1;
   }

   public static void clears() {
      instance = null;
      worldId = 0;
      channelId = 0;
      selectedTab = 0;
      phase = 0;
      selected = null;
      chatText = null;
      pendingMode = 0;
      savedArea = 0;
   }

   public static Game getInstance() {
      if (instance == null) {
         instance = new Game();
      }
      return instance;
   }

   /**
    * Drops what belongs to the session: the world, a join on its way, the selection and the phase.
    */
   public static void reset() {
      // Also cancels a join on its way and, through leaveWorld, empties the map's objects and
      // target.
      worldId = -1;
      channelId = -1;
      GameState.pendingArea = -1;
      selected = null;
      phase = 0;
      leaveWorld();
   }

   public static void leaveWorld() {
      GameState.objects.removeAllElements();
      GameState.targetId = -1;
   }

   public static void clearTargets() {
      selected = null;
      GameState.targetId = -1;
   }

   public static void cleanup() {
      selected = null;
      leaveWorld();
   }

   /**
    * Puts the local player at (x, y) of the map it joins.
    */
   public static void travel(int x, int y, int unused, int step) {
      if (GameMidlet.player != null) {
         GameMidlet.player.x = x;
         GameMidlet.player.y = y;
      }
   }

   public static void setMode(byte mode) {
      phase = mode;
   }

   public static void setTitle(String title) {
      GameContext.canvas.setTitle(title);
   }

   public static String formatScore() {
      // Shows 0 when no player exists.
      return Strings.pointsLabel + ": " + (GameMidlet.player == null ? 0 : GameMidlet.player.points);
   }

   /**
    * Asks for the farm again (43); the loop does it while the kitchen (Nhà bếp) is on.
    */
   public static void rest() {
      ChatService.getInstance().send((byte)43);
   }

   /**
    * Logs out: the auto login stops, the connection closes and the game picker shows.
    */
   public static void logout() {
      // The whole logout runs under the canvas's lock, so code synchronised on the canvas waits
      // until it is done.
      synchronized (GameContext.canvas) {
         // The auto login is stopped before the connection closes.
         ReconnectThread.running = false;
         ServerConnection.disconnect(ServerConnection.getInstance());
         reset();
         GameGridScreen.getInstance().onShow();
      }
   }

   /**
    * One step of the auto kiss: the selected character is kissed (32, kind 1).
    */
   public static void autoStep() {
      // Read once into a local, so a selection cleared meanwhile cannot be dereferenced as null.
      Actor target = selected;
      if (target != null) {
         ChatService.getInstance().interact(target.id, (byte)1, 0);
      }
   }

   /**
    * Asks for a tab of the player's bag (81); the server shows its items as a menu (80), and the
    * tab's title shows until then.
    */
   public void openTab(String title, int tab) {
      // The tab number is the request's only argument.
      ChatService.getInstance().send((byte)81, new int[] {tab});
      GameContext.showMessage(title);
   }

   /**
    * Opens the chest of the channel set before (21).
    */
   public void save() {
      ChatService.getInstance().openNpc(2000000024);
   }
}
