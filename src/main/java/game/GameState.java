package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import game.main.GameMidlet;

/**
 * The in-world screen and the state of the game in progress: where the player is, what is
 * selected, what waits to be done. Its left soft key opens the mod's menu and its right one the
 * chat input; what is typed there goes through accept.
 */
public final class GameState extends AbstractScreen implements StringListener {
    private static GameState instance;
    public static byte stage;
    public static byte level;
    public static int selectedGame;
    public static PlayState selectedObject;
    public static int homeMapIndex;
    public static int hintId;
    public static int lastScreen;
    public static int returnScreen;
    public static int returnMapId;
    public static int pendingTask;
    public static int pendingRequest;
    public static int pendingAction;
    public static String chatText;
    private static Vector path;
    public boolean inGame;
    private boolean walking;
    private static final int WALK_STEP = 4;

    static { Static.regClass(104); cinitclone(); }

    /**
     * Each id starts at -1. The path is built here again because clears sets it to null.
     */
    public static void cinitclone() {
        selectedGame = -1;
        homeMapIndex = -1;
        returnScreen = -1;
        returnMapId = -1;
        pendingTask = -1;
        pendingRequest = -1;
        pendingAction = -1;
        chatText = "";
        path = new Vector();
    }

    public static GameState getInstance() {
        return instance == null ? (instance = new GameState()) : instance;
    }

    private GameState() {
        // Ids 0 and 1 match the branches of onCommand.
        this.leftButton = new MenuItem(Texts.menuLabel, 0);
        this.centerButton = new MenuItem(Texts.chatLabel, 1);
    }

    /**
     * 0 opens the mod's menu, 1 the chat input above the bar, 6 buys the farm shop's good param.
     */
    public void onCommand(int command, int param) {
        if (command == 6) {
            Inventory.getInstance().buy(param);
        } else if (command == 0) {
            new ModMenu().execute();
        } else if (command == 1) {
            TextInputScreen input = TextInputScreen.getInstance();
            input.callback = this;
            input.textBox.setVisible(true);
            // While it is set, handleInput and paint pass to the input screen.
            TextInputScreen.submitted = true;
        }
    }

    /**
     * Drops what belonged to the old map; the player's own fields stay.
     */
    public static void resetState() {
        selectedObject = null;
        pendingAction = -1;
        MapManager.pendingMap = -1;
        MapManager.objects.removeAllElements();
        path.removeAllElements();
    }

    /**
     * Back to the game picker, to log in again from there.
     */
    public static void reconnect() {
        resetState();
        Navigator.getInstance().goHome();
    }

    public static void restock() {
        Server.getInstance().requestItems();
    }

    /**
     * One round of the auto kiss: a kiss for the selected character.
     */
    public static void autoTick() {
        if (selectedObject != null) {
            ChatService.getInstance().sendInteract(selectedObject.id, (byte) 1, 0);
        }
    }

    public static void clearPath() {
        path.removeAllElements();
    }

    public static void refresh() {
        Camera.getInstance().reset();
        PuaruVN.app.refreshScreen();
    }

    /**
     * Walks the player to (x, y), facing direction; steps is the pixels per frame.
     */
    public static void moveTo(int x, int y, int direction, int steps) {
        GameMidlet.player.direction = direction;
        // Queued, not started: update walks the queue one entry at a time. The facing applies at
        // once.
        path.addElement(new int[] { x, y, steps });
    }

    public static void setPhase(byte phase) {
        GameMidlet.player.actionState = phase;
    }

    public static String text() {
        return Texts.levelLabel + " " + stage + " - " + level;
    }

    public void openLogin() {
        Navigator.getInstance().show();
    }

    public void enterMap() {
        inGame = true;
        // Home maps start at 57: homeMapIndex 2 loads map 59.
        MapManager.loadMap(57 + homeMapIndex);
        show();
    }

    public void restoreView() {
        inGame = true;
        show();
    }

    /**
     * Opens the chest of the current channel.
     */
    public void save() {
        ChatService.getInstance().sendCommand(2000000024);
    }

    /**
     * Asks for a tab of the player's bag (4 and 5 hold food); the server shows its items as a menu
     * under the tab's name, title until then.
     */
    public void openTab(String title, int tab) {
        ChatService.getInstance().requestTab(tab);
        PuaruVN.app.showMessage(title);
    }

    /**
     * A mod command (AutoSupport.handleCommand) runs and is not sent; other text is said in the
     * area.
     */
    public void accept(String text) {
        if (!AutoSupport.handleCommand(text)) {
            // Stored only when the text is said in the area; a mod command leaves the last said
            // text.
            chatText = text;
            Clipboard.getInstance().say(text);
        }
    }

    public void update() {
        Inventory.update();
        for (int i = 0; i < MapManager.objects.size(); ++i) {
            Object object = MapManager.objects.elementAt(i);
            // A bubble whose updateTimer reports done is dropped.
            if (object instanceof PlayState && ((PlayState) object).bubble != null && ((PlayState) object).bubble.updateTimer()) {
                ((PlayState) object).bubble = null;
            }
        }
        if (path.size() > 0) {
            int[] step = (int[]) path.elementAt(0);
            CharacterInfo player = GameMidlet.player;
            // Moves at most step[2] pixels a frame and lands exactly: from x 10 with step 4, a
            // target of 13 moves 3 and a target of 30 moves 4.
            player.x += MathUtil.abs(step[0] - player.x) <= step[2] ? step[0] - player.x : (step[0] > player.x ? step[2] : -step[2]);
            player.y += MathUtil.abs(step[1] - player.y) <= step[2] ? step[1] - player.y : (step[1] > player.y ? step[2] : -step[2]);
            // A point is dropped only when both axes match; the next frame starts on the next
            // point.
            if (player.x == step[0] && player.y == step[1]) {
                path.removeElementAt(0);
            }
        }
    }

    /**
     * The arrow keys (or 2, 4, 6, 8) walk the player while held, on the screen's area; the server
     * hears where the player stopped. While the chat input is open, the keys are its own.
     */
    public void handleInput() {
        if (TextInputScreen.submitted) {
            TextInputScreen.getInstance().handleInput();
            return;
        }
        CharacterInfo player = GameMidlet.player;
        // Opposite keys cancel out: 4 and 6 held together give dx 0.
        int dx = (isHeld(6) ? 1 : 0) - (isHeld(4) ? 1 : 0);
        int dy = (isHeld(8) ? 1 : 0) - (isHeld(2) ? 1 : 0);
        if (dx != 0 || dy != 0) {
            if (dx != 0) {
                // Walking only up or down keeps the current facing.
                player.direction = dx > 0 ? 0 : GameObject.leftDirection;
            }
            // 4 pixels a frame, kept to x 0..width and y 20..areaHeight.
            player.x = Math.max(0, Math.min(player.x + dx * WALK_STEP, PuaruVN.app.width));
            player.y = Math.max(20, Math.min(player.y + dy * WALK_STEP, PuaruVN.app.areaHeight));
            this.walking = true;
        } else if (this.walking) {
            this.walking = false;
            Clipboard.getInstance().walk(player.x, player.y);
        }
        if (PuaruVN.app.isKeyDown(5)) {
            // fire selects the next character of the area, the player aside
            int from = MapManager.objects.indexOf(selectedObject);
            for (int i = 1; i <= MapManager.objects.size(); ++i) {
                Object next = MapManager.objects.elementAt((from + i) % MapManager.objects.size());
                if (next != player && next instanceof PlayState) {
                    selectedObject = (PlayState) next;
                    break;
                }
            }
        }
        super.handleInput();
    }

    private static boolean isHeld(int key) {
        // A latched key walks as if held.
        return PuaruVN.app.isKeyDown(key) || PuaruVN.app.keysLatched[key];
    }

    public void paint(Graphics g) {
        PuaruVN.app.commandBar.drawBackground(g);
        // Inventory paints only on map 25, before the characters so they draw over it.
        if (MapManager.mapId == 25) {
            Inventory.paint(g, Camera.getInstance().offsetX, Camera.getInstance().offsetY);
        }
        for (int i = 0; i < MapManager.objects.size(); ++i) {
            Object object = MapManager.objects.elementAt(i);
            if (object instanceof PlayState) {
                PlayState character = (PlayState) object;
                character.draw(g, character.x - Camera.getInstance().offsetX, character.y - Camera.getInstance().offsetY, true);
                if (character == selectedObject) {
                    // the selected character: a mark under its feet
                    int x = character.x - Camera.getInstance().offsetX;
                    int y = character.y - Camera.getInstance().offsetY;
                    g.setColor(0xFF0000);
                    // A red triangle, 8 * scale wide and tall, with its point just under the feet.
                    g.fillTriangle(x, y + 2, x - 4 * BaseScreen.scale, y + 8 * BaseScreen.scale, x + 4 * BaseScreen.scale, y + 8 * BaseScreen.scale);
                }
                if (character.bubble != null) {
                    // what the character said, above its name
                    character.bubble.setPosition(character.x - Camera.getInstance().offsetX, character.y - Camera.getInstance().offsetY - 20 * BaseScreen.scale - BaseScreen.lineHeight);
                    character.bubble.render(g);
                }
            }
        }
        // The footer, then the base screen, then the chat input on top of everything.
        PuaruVN.app.commandBar.drawFooter(g);
        super.paint(g);
        if (TextInputScreen.submitted) {
            TextInputScreen.getInstance().paint(g);
        }
    }

    public static void clears() {
        // The path stays null until cinitclone runs again, which resetState and clearPath need
        // first.
        instance = null;
        selectedObject = null;
        chatText = null;
        path = null;
    }
}
