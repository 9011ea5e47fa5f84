/*
 * Runs screen flow at a high level. It switches message handlers when a handler byte arrives,
 * resumes play, and builds confirm, prompt, menu and dialog popups whose items wrap callbacks.
 * handleEvent compares the new handler byte with the previous one in GameMidlet.handlerId and
 * stores the new byte only at the end, so its branches can test both. busy is set by showConfirm
 * and cleared by handleEvent or clears.
 */
package game;

import game.main.GameMidlet;

import java.util.Hashtable;
import java.util.Vector;

public final class GameFlow
{
    /**
     * Set while a confirm popup is up; cleared only by handleEvent or clears.
     */
    public static boolean busy;
    
    static {
        Static.regClass(29);
        cinitclone();
    }
    
    public static void showNotice(final String text) {
        PuaruVN.canvas.showMessage(text);
    }
    
    /**
     * Order matters here: the player loads from session data before handlers register. Character
     * info is then requested, or the saved view restored when a map is pending. The character is
     * selected after that.
     */
    public static void resumeGame() {
        GameMidlet.player.load(Navigator.getInstance().session.getCharacterData());
        GameHandlers.register();
        if (Catalog.pendingMapId == -1) {
            CharacterService.getInstance().requestInfo();
        }
        else {
            GameState.getInstance().restoreView();
        }
        CharacterService.getInstance().selectCharacter(GameMidlet.player.id);
        // New empty tables replace both caches, so entries loaded before the resume are no longer
        // found through them.
        Catalog.imageCache = new Hashtable();
        Catalog.templateCache = new Hashtable();
    }
    
    /**
     * Accept runs a LoginCallback with text, and cancel does nothing. busy stays set until
     * handleEvent runs while handlerId is 9.
     */
    public final void showConfirm(final String title, final String text) {
        final LoginCallback action;
        final Vector vector;
        (vector = new Vector()).addElement(new MenuItem(Texts.accept, action = new LoginCallback(text)));
        vector.addElement(new MenuItem(Texts.cancel, new EmptyCallback()));
        TextInputScreen.getInstance().textBox.setVisible(false);
        PuaruVN.canvas.showChoices(title, vector);
        GameFlow.busy = true;
    }
    
    /**
     * withCallback picks a dialog that runs a MessageCallback; otherwise a plain message is shown.
     */
    public final void showPrompt(final String text, final boolean withCallback) {
        if (withCallback) {
            PuaruVN.canvas.showDialog(text, new MessageCallback());
        }
        else {
            PuaruVN.canvas.showMessage(text);
        }
    }
    
    public static void handleEvent(final byte handler) {
        // Checked before handlerId is overwritten at the end, so this tests the previous handler.
        if (GameMidlet.handlerId == 9) {
            GameFlow.busy = false;
        }
        System.out.println("doGetHandler: " + handler + "    " + GameState.homeMapIndex);
        // With no account handler yet, the byte is only recorded and none of the switch runs.
        if (Account.getInstance().handler == null) {
            GameMidlet.handlerId = handler;
            return;
        }
        switch (handler) {
            case 3: {
                LoginHandlers.register();
                GameState.getInstance().openLogin();
                break;
            }
            case 9: {
                MapHandlers.register();
                // A pending map clears the pending action and skips every screen change below.
                if (MapManager.pendingMap != -1) {
                    MapManager.pendingAction = -1;
                    break;
                }
                if (!LevelSelectScreen.layoutReady) {
                    // The previous handler decides where to go: 12 resets tile size to 24 and
                    // reopens the last screen, and 3 resets the camera first.
                    if (GameMidlet.handlerId == 12) {
                        MapManager.tileSize = 24;
                        MapManager.spawnIndex = -1;
                        Clipboard.getInstance().open(GameState.lastScreen, -1);
                        break;
                    }
                    if (GameMidlet.handlerId == 3) {
                        Camera.getInstance().reset();
                        Clipboard.getInstance().open(GameState.lastScreen, -1);
                        break;
                    }
                    if (GameState.homeMapIndex != -1) {
                        GameState.getInstance().enterMap();
                        break;
                    }
                    if (GameState.returnScreen != -1) {
                        PuaruVN.canvas.startLoading();
                        Clipboard.getInstance().open(GameState.returnScreen, -1);
                        GameState.returnScreen = -1;
                        break;
                    }
                    final GameState state;
                    if ((state = GameState.getInstance()).inGame) {
                        state.inGame = true;
                        PuaruVN.canvas.startLoading();
                        if (ModeState.getInstance().mode == 2) {
                            ChatService.getInstance().requestPage((byte)(-1));
                            break;
                        }
                        // The mode indexes a screen-id table of 7 entries; mode 2 never reaches
                        // here, and a mode outside 0..6 throws ArrayIndexOutOfBoundsException.
                        Clipboard.getInstance().open(new byte[] { 0, 13, 20, 9, 23, 11, 17 }[ModeState.getInstance().mode], -1);
                    }
                    break;
                }
                // Reached only when the level layout is ready: the camera resets before the level
                // selector shows.
                Camera.getInstance().reset();
                LevelSelectScreen.getInstance().show();
                PuaruVN.canvas.closeDialog();
                break;
            }
            case 8: {
                GameState.getInstance().inGame = true;
                GameHandlers.register();
                if (GameState.pendingTask != -1) {
                    ChatService.getInstance().requestDetail(GameState.pendingTask);
                    GameState.pendingTask = -1;
                    break;
                }
                if (GameState.homeMapIndex != -1) {
                    // Home maps start at id 57, so homeMapIndex 0 loads map 57, the only map that
                    // shows the first-login hint.
                    MapManager.loadMap(57 + GameState.homeMapIndex);
                    if (PuaruVN.canvas.firstLogin && MapManager.mapId == 57) {
                        (PuaruVN.canvas.hint = new Hint()).show(GameState.hintId);
                    }
                    GameMidlet.player.actionState = 4;
                    PuaruVN.canvas.closeDialog();
                    break;
                }
                GameState.getInstance().restoreView();
                PuaruVN.canvas.closeDialog();
                break;
            }
            // Installs the shared inventory handler, creating it on first use. It then asks the
            // server for data in stages: with no selected slot, message 51 goes out with the
            // account id. With no items loaded, it requests items. Only when both are present does
            // the inventory open.
            case 10: {
                if (InventoryHandler.instance == null) {
                    InventoryHandler.instance = new InventoryHandler();
                }
                Account.getInstance().handler = InventoryHandler.instance;
                if (Sprites.selectedSlot == -1) {
                    final Service service;
                    (service = Server.getInstance()).startMessage((byte)51);
                    service.writeValue(Catalog.accountId);
                    service.sendMessage();
                    break;
                }
                if (Inventory.items == null) {
                    Server.getInstance().requestItems();
                    break;
                }
                Clipboard.getInstance().open(25, 0);
                Inventory.prepare();
                Inventory.getInstance().open(GameMidlet.player.id, false);
                break;
            }
            case 11: {
                LobbyHandlers.register();
                // Setting mapId to -1 marks that no map is active while the lobby screen is open.
                MapManager.mapId = -1;
                Clipboard.getInstance().open(21, 0);
                if (GameState.pendingRequest != -1) {
                    PuaruVN.canvas.startLoading();
                    CharacterService.getInstance().requestList(0);
                    break;
                }
                break;
            }
            // Installs the chat handler, creating it on first use, and sends message 1 with no
            // body while the loading indicator shows.
            case 12: {
                if (ChatHandler.instance == null) {
                    ChatHandler.instance = new ChatHandler();
                }
                Account.getInstance().handler = ChatHandler.instance;
                final Service chat = ChatService.getInstance();
                PuaruVN.canvas.startLoading();
                chat.startMessage((byte)1);
                chat.sendMessage();
                break;
            }
        }
        // Recorded last so the next event sees this byte as the previous handler.
        GameMidlet.handlerId = handler;
    }
    
    /**
     * Each option's callback carries its index with menuId and kind. A non-null title opens the choice
     * popup; otherwise the plain item menu is shown.
     */
    public final void showMenu(final int menuId, final byte kind, final String[] options, final String title, final String hint, final boolean[] enabled) {
        // The active popup is dropped and any dialog closed, so the new menu does not stack over
        // them.
        if (PuaruVN.canvas.activePopup != null) {
            PuaruVN.canvas.activePopup = null;
        }
        PuaruVN.canvas.closeDialog();
        final Vector vector = new Vector();
        // Each callback holds its option index i, so the chosen item can be told apart; entries
        // line up with options order.
        for (int i = 0; i < options.length; ++i) {
            vector.addElement(new MenuItem(options[i], new MenuOptionCallback(i, menuId, kind)));
        }
        if (title != null) {
            ChoiceListPopup.getInstance().open(vector, menuId, title, hint, enabled);
        }
        else {
            ItemMenu.getInstance().showList(vector, 0);
        }
    }
    
    /**
     * kind == 0 asks yes/no with a callback for id; any other value shows a plain message.
     */
    public final void showDialog(final byte id, final byte kind, final String text) {
        if (kind == 0) {
            PuaruVN.canvas.showDialog(text, new DialogCallback(id));
        }
        else {
            PuaruVN.canvas.showMessage(text);
        }
    }
    
    public static void cinitclone() {
    }
    
    /**
     * Resets busy; there is no other static state to clear.
     */
    public static void clears() {
        GameFlow.busy = false;
    }
}
