package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The session's listener: it takes what the server sends on the connection's reader thread, under
 * the canvas's lock so that no frame is updated or painted halfway through a message, and hands
 * each message to the screen it is for.
 */
public final class SessionListener {
   private static SessionListener instance;
   // The first area after a login has come.
   private boolean inWorld;

   static {
      Static.regClass(43);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static SessionListener getInstance() {
      if (instance == null) {
         instance = new SessionListener();
      }
      return instance;
   }

   public void onPacket(ByteStream packet) throws IOException {
      DataInputStream in = packet.getDataIn();
      // Every case runs inside this lock, so painting never sees half-applied state.
      synchronized (GameContext.canvas) {
         switch (packet.kind) {
            case -29:
               this.handleEvent(in.readByte());
               break;
            case -26: {
               LoadingPopup.hideLoading();
               // the fishing texts run the auto bait; the chest's full one only ends its buying
               String text = in.readUTF();
               if (!AutoBaitTask.handleMessage(text)) {
                  GameContext.showMessage(AutoBot.addCorrectCount(text));
               }
               break;
            }
            case -2:
               this.loggedIn(in);
               break;
            case 50:
               this.enterArea(in);
               break;
            case 52: {
               Creature object = readObject(in);
               // An object already known under this id is replaced, keeping one entry per id; a
               // new id is just added.
               GameState.objects.removeElement(findObject(object.id));
               GameState.objects.addElement(object);
               break;
            }
            case 53:
               // An unknown id finds null, and removing it leaves the list as it was.
               GameState.objects.removeElement(findObject(in.readInt()));
               break;
            case 54: {
               Creature object = findObject(in.readInt());
               // Both coordinates are read before the null check, so the fields are taken even for
               // an unknown object.
               int x = in.readShort();
               int y = in.readShort();
               if (object != null) {
                  object.x = x;
                  object.y = y;
               }
               break;
            }
            case 55:
               // Same field order as the login message: balance 0, balance 2, then energy.
               GameMidlet.player.balances[0] = in.readInt();
               GameMidlet.player.balances[2] = in.readInt();
               GameMidlet.player.energy = in.readByte();
               break;
            case 3: {
               int id = in.readInt();
               String name = in.readUTF();
               String text = in.readUTF();
               // Another's line may be the witch's question, which the quiz's auto answer takes;
               // her start line arms the next round.
               if (id == GameMidlet.player.id || !AutoBot.answerQuestion(text)) {
                  GameContext.showMessage(name + ": " + text);
               }
               // Runs for every line, whether shown or taken.
               AutoBot.checkStart(name, text);
               break;
            }
            case 4: {
               int conversation = in.readInt();
               String name = in.readUTF();
               ChatWindow.getInstance().addMessage(conversation, name, in.readUTF());
               break;
            }
            case 101:
               this.showRooms(in);
               break;
            case 102:
               this.enterRoom(in);
               break;
            case 61: {
               // the pet race: each pet's id, odds and the player's bet on it
               Pet[] pets = PetManager.getInstance().pets;
               // Entries fill pets from index 0; slots past n keep the pets they held before.
               for (int i = 0, n = in.readByte(); i < n; ++i) {
                  Pet pet = new Pet();
                  pet.id = in.readInt();
                  pet.odds = in.readByte();
                  pet.bet = in.readInt();
                  pets[i] = pet;
               }
               break;
            }
            case 80:
               this.showMenu(in);
               break;
            case 51:
               DataTable.load(in);
               break;
            case 43:
               GameWorld.load(in);
               break;
            case 40:
            case 41:
            case 42: {
               // a farm request's answer: whether it was done, then the farm as it is now
               boolean done = in.readByte() == 1;
               GameWorld.load(in);
               // Called after the load, so the farm is current when Throttle is told.
               Throttle.answered(done);
               break;
            }
            case 91:
               this.showShop(in);
               break;
            case 92:
               // the account is in use elsewhere: yes logs in again with the text as the password
               LoadingPopup.hideLoading();
               // Java evaluates arguments left to right, so the question text is read before the
               // password.
               GameContext.showConfirm(in.readUTF(), new ReloginAction(in.readUTF()));
               break;
            case 93: {
               // a server text; one that waits has its OK answered
               LoadingPopup.hideLoading();
               String text = in.readUTF();
               // The flag follows the text on the wire, so the text must be read first.
               if (in.readBoolean()) {
                  GameContext.showConfirm(text, new MenuChoiceAction(-1, 0, 0));
               } else {
                  GameContext.showMessage(text);
               }
               break;
            }
            case 94: {
               // type 0 asks yes or no, and yes is answered; any other type is a message
               LoadingPopup.hideLoading();
               // The fields come in the order id, type, text; the id is handed back with the yes
               // answer.
               byte id = in.readByte();
               byte type = in.readByte();
               String text = in.readUTF();
               if (type == 0) {
                  GameContext.showConfirm(text, new MenuChoiceAction(id, 1, 1));
               } else {
                  GameContext.showMessage(text);
               }
               break;
            }
            case 95:
               this.offerSong(in.readByte(), in.readUTF());
               break;
            case 96: {
               byte slot = in.readByte();
               // The length prefix is a short read just ahead of the bytes.
               byte[] song = new byte[in.readShort()];
               in.readFully(song);
               MusicPlayer.store.put(slot, song);
               break;
            }
            case 90: {
               // a top list: its title, then one line a player with its value
               LoadingPopup.hideLoading();
               // The leading byte is read only to keep the stream in step.
               in.readByte();
               StringBuffer text = new StringBuffer(in.readUTF());
               // Numbering starts at 1, e.g. two entries give "\n1. A: 50\n2. B: 40" after the
               // title.
               for (int i = 1, n = in.readByte(); i <= n; ++i) {
                  text.append('\n').append(i).append(". ").append(in.readUTF()).append(": ").append(in.readInt());
               }
               GameContext.showMessage(text.toString());
               break;
            }
         }
      }
   }

   /**
    * The server puts the client in a service: 3 the login, 9 the map (the player's area is joined
    * again, unless a join is on its way), 10 the farm (its tables once, then the farm, then its map),
    * 11 the game rooms.
    */
   private void handleEvent(int service) {
      switch (service) {
         case 3:
            LoginScreen.getInstance().onShow();
            break;
         case 9:
            // -1 means no join is on its way; enterArea sets it back to -1 when the area comes.
            if (GameState.pendingArea == -1) {
               // worldId -1 means no world is known yet, so world 0 is joined.
               AreaService.getInstance().connect(Game.worldId == -1 ? 0 : Game.worldId, Game.channelId, -1, -1);
            }
            break;
         case 10:
            // Only the first missing piece is asked for: the tables, then the items, then the farm
            // itself.
            if (DataTable.zones.length == 0) {
               ChatService.getInstance().send((byte)51, new int[] {GameMidlet.player.id});
            } else if (GameWorld.items == null) {
               ChatService.getInstance().send((byte)43);
            } else {
               ParkService.getInstance().sendAction(25, 0);
            }
            break;
         case 11:
            RoomService.getInstance().requestRooms();
            break;
      }
   }

   private void loggedIn(DataInputStream in) throws IOException {
      // The player object outlives a relogin; only the first login creates it.
      if (GameMidlet.player == null) {
         GameMidlet.player = new LocalPlayer();
      }
      LocalPlayer player = GameMidlet.player;
      player.id = in.readInt();
      player.name = in.readUTF();
      player.balances[0] = in.readInt();
      player.balances[2] = in.readInt();
      // ready is set only after the player's fields are filled in.
      ServerConnection.getInstance().ready = true;
      GameMidlet.selection = player;
      // Cleared so that the first area after this login asks for the status again.
      this.inWorld = false;
      // the first login starts the auto login
      if (!ReconnectThread.running) {
         ReconnectThread.running = true;
         new Thread(new ReconnectThread()).start();
      }
   }

   /**
    * The map and area the player now stands in, the player's place and everyone else there. The
    * first area after the login asks for the player's status.
    */
   private void enterArea(DataInputStream in) throws IOException {
      GameState.currentScreen = in.readByte();
      // Clearing this lets service 9 join an area again.
      GameState.pendingArea = -1;
      Game.worldId = (byte)GameState.currentScreen;
      Game.channelId = in.readByte();
      GameMidlet.player.saveSlot = Game.channelId;
      // Runs after the new ids are stored and before the area's objects are added.
      Game.leaveWorld();
      // The position and the tile take the same value from the server.
      GameMidlet.player.x = GameMidlet.player.tileX = in.readShort();
      GameMidlet.player.y = GameMidlet.player.tileY = in.readShort();
      for (int n = in.readShort(); n > 0; --n) {
         GameState.objects.addElement(readObject(in));
      }
      if (!this.inWorld) {
         this.inWorld = true;
         // Only the first area after a login gets here, and it asks for the status.
         AreaService.getInstance().exit();
      }
      // The chat window stays open across an area change; any other screen gives way to the map.
      if (GameContext.currentScreen != MainScreen.getInstance() && GameContext.currentScreen != ChatWindow.instance) {
         MainScreen.getInstance().onShow();
      }
   }

   /**
    * The rooms of the game picked in the game picker, each with its group.
    */
   private void showRooms(DataInputStream in) throws IOException {
      Vector rooms = new Vector();
      for (int n = in.readByte(); n > 0; --n) {
         // Each entry is two bytes, the room id then its group.
         rooms.addElement(new RoomEntry(in.readByte(), in.readByte()));
      }
      RoomScreen.selectRoom(Game.selectedTab, null);
      RoomScreen.getInstance().setItems(rooms);
      RoomScreen.getInstance().onShow();
   }

   /**
    * The room the player entered and who is in it; the player goes back to the world.
    */
   private void enterRoom(DataInputStream in) throws IOException {
      GameMidlet.player.roomId = in.readByte();
      // The byte after the room id is skipped.
      in.readByte();
      // Without a room name the text starts with " - ", e.g. name "Phòng", room 3 and players A, B
      // give "Phòng - 3: A B".
      StringBuffer text = new StringBuffer(RoomScreen.roomName == null ? "" : RoomScreen.roomName).append(" - ").append(GameMidlet.player.roomId).append(":");
      for (int n = in.readShort(); n > 0; --n) {
         text.append(' ').append(in.readUTF());
      }
      MainScreen.getInstance().onShow();
      GameContext.showMessage(text.toString());
   }

   /**
    * A server menu: one row per option, each answering its index (37); with a title it shows in
    * the list chooser with its hint, else as a plain list.
    */
   private void showMenu(DataInputStream in) throws IOException {
      int menuId = in.readInt();
      byte kind = in.readByte();
      Vector items = new Vector();
      for (int i = 0, n = in.readByte(); i < n; ++i) {
         // Each option answers with its own index i in menu menuId.
         items.addElement(new MenuItem(in.readUTF(), new MenuChoiceAction(menuId, kind, i)));
      }
      String title = in.readUTF();
      String hint = in.readUTF();
      // The enabled flags come after the title and hint, one per option, so their count is taken
      // from the items.
      boolean[] enabled = new boolean[items.size()];
      for (int i = 0; i < enabled.length; ++i) {
         enabled[i] = in.readBoolean();
      }
      // Any open menu is closed before the new one shows.
      GameContext.closeMenus();
      // An empty title picks the plain list, which shows neither the hint nor the enabled flags.
      if (title.length() > 0) {
         ListPopup.getInstance().open(items, menuId, title, hint, enabled);
      } else {
         ItemListMenu.getInstance().showList(items, 0);
      }
   }

   /**
    * The cashier's shop rows (91): each one's label, what it opens and the text it sends. The
    * top-up menu opens over the map with them.
    */
   private void showShop(DataInputStream in) throws IOException {
      Vector items = new Vector();
      for (int n = in.readByte(); n > 0; --n) {
         ShopEntry entry = new ShopEntry();
         entry.title = in.readUTF();
         entry.url = in.readUTF();
         entry.payload = in.readUTF();
         items.addElement(entry);
      }
      TopUpMenu menu = TopUpMenu.getInstance();
      menu.setItems(items);
      menu.open(MainScreen.getInstance());
   }

   /**
    * A song offered (95): refused once, none plays; accepted once, it plays at once; else the
    * player is asked.
    */
   private void offerSong(byte slot, String question) {
      MusicPlayer slots = MusicPlayer.store;
      // State 1 means accepted before and -1 means the player is asked; any other state means
      // refused, and nothing plays.
      if (slots.state == 1) {
         new SlotLoadTask(slots, slot).execute();
      } else if (slots.state == -1) {
         Vector items = new Vector();
         items.addElement(new MenuItem(GameTexts.dialogButtonTexts[2], new SlotLoadTask(slots, slot)));
         items.addElement(new MenuItem(GameTexts.dialogButtonTexts[3], new ResetFlagTask(slots)));
         GameContext.closeMenus();
         // The slot serves as the popup's id.
         ListPopup.getInstance().open(items, slot, "", question, new boolean[] {true, true});
      }
   }

   private static Creature readObject(DataInputStream in) throws IOException {
      Creature object = new Creature();
      object.id = in.readInt();
      object.kind = in.readByte();
      object.name = in.readUTF();
      object.x = in.readShort();
      object.y = in.readShort();
      return object;
   }

   /**
    * Linear search: the first object with this id is returned, or null if there is none.
    */
   private static Creature findObject(int id) {
      for (int i = 0; i < GameState.objects.size(); ++i) {
         Creature object = (Creature)GameState.objects.elementAt(i);
         if (object.id == id) {
            return object;
         }
      }
      return null;
   }

   /**
    * The server could not be reached, or went away at once.
    */
   public void onDisconnect() {
      this.leave(Strings.connectFailed);
   }

   /**
    * The connection dropped.
    */
   public void onTimeout() {
      this.leave(Strings.connectionLost);
   }

   /**
    * Back to the game picker with the message; a pick connects again. After the picker's Thoát
    * the server has let the player go, and the MIDlet ends instead.
    */
   private void leave(String text) {
      synchronized (GameContext.canvas) {
         // Disconnect first, so nothing more goes out while the screens change.
         ServerConnection.disconnect(ServerConnection.getInstance());
         // the map and area stay for the auto login to go back to
         Game.cleanup();
         this.inWorld = false;
         // 1 is the picker's Thoát, and the MIDlet ends without showing the message.
         if (GameGridScreen.pendingAction == 1) {
            GameMidlet.exit();
            return;
         }
         GameGridScreen.getInstance().onShow();
         GameContext.showMessage(text);
      }
   }
}
