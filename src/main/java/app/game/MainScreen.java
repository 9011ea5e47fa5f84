/*
 * Each frame, update() either hands control to the chat input bar while InputScreen.submitted is
 * set, or moves the local player by the held direction keys. When movement stops it reports the
 * final position once with message 54. paint() draws the header and login info, the farm on map
 * 25, every object in GameState.objects, and the player as a red disc, then either the input bar
 * or the soft key frame. handleAction dispatches soft key and menu ids, and chat text returns
 * through onSubmit.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The map screen: the area the player stands in, the others there and the local player, who walks
 * with the arrow keys (the server hears where the player stopped). A typed character opens the
 * chat input bar, whose text runs as a mod command (AutoBot.handleCommand) or else is said in the
 * area. Fire selects the next character of the area. The left soft key opens the menu: the chat
 * window, the game rooms, the list of areas and the mod's rows (on the farm, map 25, its rows too,
 * and the map shows the farm's plots and animals).
 */
public final class MainScreen extends BaseScreen implements InputListener {
   public static MainScreen instance;
   /**
    * True while a direction key was held on the previous update; its fall triggers the single
    * position report.
    */
   private boolean walking;

   static {
      Static.regClass(80);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static MainScreen getInstance() {
      if (instance == null) {
         instance = new MainScreen();
      }
      return instance;
   }

   private MainScreen() {
      this.leftItem = new MenuItem(Strings.menu, 0);
      this.rightItem = new MenuItem(Strings.select, 6);
   }

   public final void handleAction(int action, int arg) {
      switch (action) {
         case 0:
            Vector items = new Vector();
            items.addElement(new MenuItem(Strings.globalChat, 1));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[1][3], 2));
            items.addElement(new MenuItem(Strings.tabZones, new AreaMenu(-1)));
            // The farm rows exist only on map 25, so the menu's length depends on the area.
            if (GameState.currentScreen == 25) {
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[0][0], new AutoMenuCommand()));
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[0][1], new MobMenuCommand()));
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[0][2], new AutoRunTask()));
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[0][3], new MainMenuCommand()));
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[1][0], new MapListCommand()));
               items.addElement(new MenuItem(GameTexts.farmMenuTitles[1][3], new SowAction()));
            }
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[1][0], 3));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[1][1], 4));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[1][2], 5));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[1][4], new OptionMenuAction(-1)));
            // The label names what the row will do, read from the flag when the menu opens.
            items.addElement(new MenuItem((AutoBot.autoReply ? "Tắt" : "Bật") + " auto trả lời", new AutoReplyAction()));
            items.addElement(new MenuItem("NPC Event", new NpcMenuAction()));
            items.addElement(new MenuItem("Auto Troll", new TrollMenu(1)));
            items.addElement(new MenuItem("NPC Lái buôn", new NpcMenuCommand(1)));
            items.addElement(new MenuItem(GameTexts.autoJewelTexts[0], new SpeedMenu(1)));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[0][2], new AutoMenu()));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[0][1], new ChatSetupMenu(false)));
            items.addElement(new MenuItem("Auto cho", new RepeatCaller(false)));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[0][0], new MainMenuAction()));
            items.addElement(new MenuItem(GameTexts.toolMenuTitles[0][3], new AutoClickCommand()));
            ItemListMenu.getInstance().showList(items, 0);
            break;
         case 1:
            ChatWindow.getInstance().enter(this);
            break;
         case 2:
            GameContext.popScreen();
            ChatService.getInstance().requestScreen(11);
            break;
         case 3:
         case 4:
         case 5:
            // Sao chép, Xem giờ, Thức ăn: the chat commands cp, h and ta
            AutoBot.handleCommand(action == 3 ? "cp" : action == 4 ? "h" : "ta");
            break;
         case 6: {
            int count = GameState.objects.size();
            if (count > 0) {
               // Selects the object after the current one and wraps at the end. With no selection,
               // or one no longer listed, indexOf gives -1 and the first object is chosen.
               // Example: 3 objects with the selection at index 2 gives (2+1)%3 = 0.
               Game.selected = (Actor)GameState.objects.elementAt((GameState.objects.indexOf(Game.selected) + 1) % count);
               GameState.targetId = Game.selected.id;
            }
            break;
         }
      }
   }

   public final void keyPressed(int keyCode) {
      // While the input bar is open, every key goes to its field.
      if (InputScreen.submitted) {
         InputScreen.getInstance().inputField.keyPressed(keyCode);
      } else if (keyCode >= 32 && (keyCode < Canvas.KEY_NUM0 || keyCode > Canvas.KEY_NUM9)) {
         InputScreen.getInstance().requestInput(keyCode, this);
      }
   }

   public void onSubmit(String text) {
      // Text that AutoBot takes as a command is not said in the area; anything else is sent and
      // kept as Game.chatText.
      if (!AutoBot.handleCommand(text)) {
         ParkService.getInstance().sendText(text);
         Game.chatText = text;
      }
   }

   public final void update() {
      if (InputScreen.submitted) {
         InputScreen.getInstance().update();
         return;
      }
      LocalPlayer player = GameMidlet.player;
      // Each axis is -1, 0 or 1, and opposite keys held together cancel.
      int dx = (GameContext.isKeyDown(6) ? 1 : 0) - (GameContext.isKeyDown(4) ? 1 : 0);
      int dy = (GameContext.isKeyDown(8) ? 1 : 0) - (GameContext.isKeyDown(2) ? 1 : 0);
      if (dx != 0 || dy != 0) {
         // A step is a third of a tile: 8 pixels at the default tile size of 24.
         int step = LocalPlayer.tileSize / 3;
         // Clamped to 0 through screenWidth across, and 0 through listHeight minus the title
         // height down.
         player.x = Math.max(0, Math.min(player.x + dx * step, GameContext.screenWidth));
         player.y = Math.max(0, Math.min(player.y + dy * step, GameContext.listHeight - Panel.titleHeight));
         this.walking = true;
      } else if (this.walking) {
         this.walking = false;
         // The stop position becomes the rejoin point before it is sent.
         player.tileX = player.x;
         player.tileY = player.y;
         ParkService park = ParkService.getInstance();
         park.begin((byte)54);
         try {
            DataOutputStream out = park.message.getDataOut();
            out.writeShort(player.x);
            out.writeShort(player.y);
         } catch (IOException e) {
            e.printStackTrace();
         }
         park.send();
      }
      // Reached only on the movement path; the input-bar branch returns before it.
      super.update();
   }

   /**
    * The map's own coordinates start under the header.
    */
   public final void paint(Graphics g) {
      GameContext.renderer.drawBackground(g);
      GameContext.renderer.drawHeader(g, Strings.tabZones + " " + GameState.currentScreen + " - " + Game.channelId, "", "");
      int top = Panel.titleHeight;
      // Shifted so the login info draws 2 pixels inside the map area, then shifted back so the
      // later drawing adds top by hand.
      g.translate(2, top + 2);
      LoginInfo.drawInfo(g);
      g.translate(-2, -top - 2);
      if (GameState.currentScreen == 25) {
         GameWorld.draw(g, top);
      }
      for (int i = 0; i < GameState.objects.size(); ++i) {
         Creature object = (Creature)GameState.objects.elementAt(i);
         // The object whose id matches targetId is drawn highlighted.
         object.draw(g, object.x, top + object.y, object.id == GameState.targetId);
      }
      LocalPlayer player = GameMidlet.player;
      // The disc radius scales with Panel.scale, 10 pixels at scale 1.
      int size = 10 * Panel.scale;
      g.setColor(0xE63946);
      g.fillArc(player.x - size, top + player.y - size, 2 * size, 2 * size, 0, 360);
      GameContext.smallFont.drawText(g, player.name, player.x, top + player.y + size, 2);
      if (InputScreen.submitted) {
         InputScreen.getInstance().paint(g);
      } else {
         GameGridScreen.drawFrame(g, this.leftItem, this.rightItem, this.centerItem);
      }
   }
}
