package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

/**
 * The map screen and the state of the game around it: the area the player stands in (map id in
 * GameMap.levelId, area in zoneId), the player who walks with the keys 2, 4, 6 and 8, the
 * notice and status lines. The left soft key opens the options, # the chat line (a mod command
 * runs and is not said), fire selects the next character of the area.
 */
public final class MapScreen extends ScreenMetrics implements ChatHandler {
	private static MapScreen instance;
	public static boolean autoMode;
	public static int pendingRoom;
	public static byte zoneId;
	public static MapObject selectedAvatar;
	public static int score;
	public static byte scoreA;
	public static byte scoreB;
	private static String status;
	private static String notice;
	private static long noticeTime;
	public MenuItem optionsCommand;
	private int sentX;
	private int sentY;

	static {
		Static.regClass(104);
		cinitclone();
	}

	public static void cinitclone() {
		// -1 while no room waits to be entered.
		pendingRoom = -1;
		// -1 until an area is joined; the header shows zoneId + 1.
		zoneId = -1;
	}

	public static void clears() {
		instance = null;
		autoMode = false;
		selectedAvatar = null;
		status = null;
		notice = null;
	}

	public static MapScreen getInstance() {
		if (instance == null) {
			instance = new MapScreen();
		}
		return instance;
	}

	private MapScreen() {
		// Action 0 opens the options; the centre key runs action 2 and picks the next character.
		this.optionsCommand = new MenuItem(ScreenTexts.textOptions, 0, this);
		this.centerCommand = new MenuItem("", 2, this);
	}

	/** Clears the area: nobody stands on the map until the next area arrives. */
	public static void disconnect() {
		GameMap.players.removeAllElements();
		GameMap.drawables.removeAllElements();
		// -1: nothing has focus.
		GameMap.focusIndex = -1;
		selectedAvatar = null;
	}

	/** Opens a new connection to the server, which logs in again on its own. */
	public static void reconnect() {
		// The old connection is cleared before a new one opens to the same address.
		ServerConnection.getInstance().clear();
		ServerConnection.getInstance().connect(ServerConnection.getInstance().address);
	}

	/** Back on the map screen after a change of area. */
	public static void login() {
		getInstance().onShow();
	}

	/** Puts the player at x, y facing that way, in that state, and tells the server. */
	public static void moveTo(int x, int y, int facing, int state) {
		MapObject p = GameMidlet.player;
		// The target is set to the same spot, so the player stands still there.
		p.x = p.targetX = x;
		((Actor) p).y = p.targetY = y;
		p.facing = (byte) facing;
		p.actionState = (byte) state;
		NetworkService.getInstance().sendMove(x, y);
	}

	public static void sendState(byte state) {
		// Sets it on the player only; nothing is sent.
		GameMidlet.player.actionState = state;
	}

	/** Forgets the choice and the notice of the last map. */
	public static void reset() {
		selectedAvatar = null;
		notice = null;
	}

	/** Stops the player where it stands. */
	public static void resetPlayer(MapObject p) {
		p.targetX = p.x;
		// p must be an Actor, or the cast throws.
		p.targetY = ((Actor) p).y;
		p.actionState = 0;
	}

	/** Feeds every animal on the farm that waits for food. */
	public static void doAutoFeed() {
		for (int i = 0; i < GameMap.players.size(); i++) {
			Object d = GameMap.players.elementAt(i);
			// Only animals that are waiting get fed; each gets its own FeedTask, run at once.
			if (d instanceof FarmObject && ((FarmObject) d).waiting) {
				new FeedTask(Farm.getInstance(), (FarmObject) d).execute();
			}
		}
	}

	/** The line under the map, also shown under the farm item info. */
	public static String getHintText() {
		// Never null: empty while no status is set.
		return status == null ? "" : status;
	}

	public static void setStatus(String text) {
		status = text;
	}

	/** A line shown over the map for three seconds. */
	public static void showNotice(String text) {
		notice = text;
		// The three seconds count from here; paint checks the age against this time.
		noticeTime = System.currentTimeMillis();
	}

	public final void onShow() {
		super.onShow();
		PuaruVN.instance.hideLoading();
		this.refresh();
		MapObject p = GameMidlet.player;
		// The sent position starts at the player's spot, so update does not send it again at once.
		this.sentX = p.x;
		this.sentY = ((Actor) p).y;
		// The camera jumps to the player, in screen pixels.
		Camera.getInstance().moveTo(p.x * ScreenMetrics.scale, ((Actor) p).y * ScreenMetrics.scale);
		Camera.getInstance().setMode(0);
	}

	/** The soft keys of the map: options on the left. */
	public final void refresh() {
		this.leftCommand = this.optionsCommand;
		this.optionsCommand.label = ScreenTexts.textOptions;
	}

	/** Opens the chest of the channel chosen before (35): the server sends it as a menu (80). */
	public final void close() {
		PuaruVN.instance.closeMenu();
		Effects.getInstance().open(2000000024);
	}

	public final void openMenu() {
		Vector items = new Vector();
		// Only map 25 gets the farm rows, ops 3 to 6, which onMenuAction passes to Farm.
		if (GameMap.levelId == 25) {
			items.addElement(new MenuItem(GameTexts.menuLabels[0][1], 3));
			items.addElement(new MenuItem(GameTexts.menuLabels[1][0], 4));
			items.addElement(new MenuItem(GameTexts.menuLabels[1][1], 5));
			items.addElement(new MenuItem(GameTexts.menuLabels[1][2], 6));
		}
		items.addElement(new MenuItem(GameTexts.utilityMenuLabels[0][0], new MainMenu()));
		items.addElement(new MenuItem(GameTexts.utilityMenuLabels[1][4], new AutoSettingsMenu(-1)));
		// The label names what the pick will do: "Tắt" while auto reply is on, "Bật" while it is
		// off.
		items.addElement(new MenuItem((AutoBot.autoReplyEnabled ? "T\u1eaft" : "B\u1eadt") + " auto tr\u1ea3 l\u1eddi", new AutoReplyToggleAction()));
		items.addElement(new MenuItem("Nh\u1eadn qu\u00e0 b\u00e1o danh", new CheckinToggleAction()));
		items.addElement(new MenuItem("R\u01b0\u01a1ng \u0111\u1ed3", new SaveLightAction()));
		items.addElement(new MenuItem(GameTexts.utilityMenuLabels[1][3], new PgDtShortcut(1)));
		items.addElement(new MenuItem("Nh\u00e0", new HomeShortcut()));
		MenuPanel.getInstance().show(items, 0);
	}

	/** A pick without an action of its own: the farm's rows (3 to 6) and the entries of their grids. */
	public final void onMenuAction(int op, int param) {
		Farm.getInstance().onMenuAction(op, param);
	}

	/** Asks for a tab of the bag (4 and 5: food); its items come as a menu (80), the title until then. */
	public final void openDialog(String title, int kind) {
		Effects.getInstance().requestTab(kind);
		showNotice(title);
	}

	/** One entry a transferable item, its index as the value. */
	public final Vector toMenuItems(Vector items, int ownerId, int type) {
		Vector result = new Vector();
		for (int i = 0; i < items.size(); i++) {
			InventoryItem item = (InventoryItem) items.elementAt(i);
			// An item that belongs to someone other than ownerId gets a '*'.
			result.addElement(new MenuItem(item.ownerId == ownerId ? item.name : item.name + "*", type, i));
		}
		return result;
	}

	/** The command that moves the chosen entry of the bag or storage tab across. */
	public final MenuItem createTransferCommand(Vector items, int from, int to, boolean all) {
		return new MenuItem(ScreenTexts.textMove, 1, this);
	}

	/**
	 * 0: the options; 2: select the next character of the area, the player aside; 1: move the entry
	 * chosen in the transfer tabs to the other tab (122: tab, index).
	 */
	public final void onAction(int action) {
		if (action == 0) {
			this.openMenu();
			return;
		}
		if (action == 2) {
			// With no choice, start is -1, so the search begins at index 0.
			int start = GameMap.players.indexOf(selectedAvatar);
			// Each entry is looked at once, the current one last; with only the player on the map
			// the choice stays as it was.
			for (int i = 1; i <= GameMap.players.size(); i++) {
				Object d = GameMap.players.elementAt((start + i) % GameMap.players.size());
				if (d != GameMidlet.player) {
					selectedAvatar = (MapObject) d;
					return;
				}
			}
			return;
		}
		// Any action other than 0 and 2 is the transfer.
		RoomService writer = RoomService.getInstance();
		writer.begin((byte) 122);
		try {
			writer.data().writeByte(TabListScreen.selectedTab);
			writer.data().writeShort(TabListScreen.selectedIndex);
		} catch (java.io.IOException e) {
		}
		writer.send();
		PuaruVN.instance.showLoading();
	}

	/**
	 * Walks the player with the held keys and tells the server where it went: every 8 frames while
	 * walking, and once where it stops. The others walk toward where the server last put them.
	 */
	public final void update() {
		MapObject p = GameMidlet.player;
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		// Left wins over right and up over down when both are held.
		int dx = this.isDown(4) ? -1 : this.isDown(6) ? 1 : 0;
		int dy = this.isDown(2) ? -1 : this.isDown(8) ? 1 : 0;
		// The player cannot walk while a dialog or popup is open.
		boolean walking = (dx != 0 || dy != 0) && canvas.dialog == null && canvas.activePopup == null;
		if (walking) {
			// Each step moves 4 map pixels; a blocked step leaves the player in place but still
			// turns it.
			int nx = p.x + dx * 4;
			int ny = ((Actor) p).y + dy * 4;
			if (GameMap.isWalkable(nx, ny)) {
				p.x = p.targetX = nx;
				((Actor) p).y = p.targetY = ny;
				// Sorted again after each step, so the draw order follows the new position.
				GameMap.sortByDepth(GameMap.drawables);
			}
			if (dx != 0) {
				p.facing = dx < 0 ? MapCharacter.leftFacing : 0;
			}
		}
		// While walking, the position is sent only on every 8th frame; on stopping it is sent at
		// once, so the final spot always reaches the server.
		if ((p.x != this.sentX || ((Actor) p).y != this.sentY) && (!walking || canvas.frameCounter % 8 == 0)) {
			this.sentX = p.x;
			this.sentY = ((Actor) p).y;
			NetworkService.getInstance().sendMove(this.sentX, this.sentY);
		}
		canvas.scene.update();
		// A frozen camera keeps its place but is still updated.
		if (!Camera.frozen) {
			Camera.getInstance().moveTo(p.x * ScreenMetrics.scale, ((Actor) p).y * ScreenMetrics.scale);
		}
		Camera.getInstance().update();
	}

	public final void onKeyPressed(int keyCode) {
		// The sub-menu sees the key before the screen's own handling does.
		SubMenuScreen.getInstance().dispatch(keyCode, this);
		super.onKeyPressed(keyCode);
	}

	public final void sendChat(String text) {
		if (!AutoBot.handleChatCommand(text)) {
			NetworkService.getInstance().sendChat(text);
		}
	}

	/** Held, or pressed and let go within this frame: a short press is one step. */
	private boolean isDown(int key) {
		return PuaruVN.instance.isKeyHeld(key) || PuaruVN.instance.isKeyPressed(key);
	}

	public final void paint(Graphics g) {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		// Drawn back to front: ground, farm, selection mark, objects, overlay, texts, dialogs,
		// then the soft keys.
		canvas.scene.paintBack(g);
		Farm.paint(g);
		if (selectedAvatar != null) {
			// the red mark under the selected character
			g.setColor(0xff0000);
			// The mark is 20 by 8 pixels, not scaled, and centred under the feet.
			g.fillArc(selectedAvatar.x * ScreenMetrics.scale - Camera.getInstance().x - 10,
					((Actor) selectedAvatar).y * ScreenMetrics.scale - Camera.getInstance().y - 4, 20, 8, 0, 360);
		}
		canvas.scene.paintFront(g);
		GameMap.paintOverlay(g);
		// The area is counted from 1: zoneId 0 reads "Khu 1".
		canvas.font.drawText(g, "Map " + GameMap.levelId + " - Khu " + (zoneId + 1), canvas.screenWidth - 2, 2, 1);
		if (notice != null && System.currentTimeMillis() - noticeTime < 3000L) {
			canvas.alertFont.drawText(g, notice, canvas.screenWidth / 2, canvas.screenHeight / 2 - 40, 2);
		}
		if (status != null) {
			// Two lines plus 4 pixels above the bottom of the screen.
			canvas.smallFont.drawText(g, status, canvas.screenWidth / 2, canvas.screenHeight - 2 * ScreenMetrics.lineHeight - 4, 2);
		}
		canvas.paintDialogs(g);
		super.paint(g);
	}
}
