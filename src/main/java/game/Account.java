package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import game.main.GameMidlet;

/**
 * The account's session: it takes what the server sends. Service switches and server texts are
 * handled here; every other message goes to the handler of the current stage.
 */
public final class Account {
    private static Account instance;
    public Object handler;

    static { Static.regClass(43); cinitclone(); }

    public static void cinitclone() {
    }

    public static Account getInstance() {
        // Created on first use, then always the same one.
        return instance == null ? (instance = new Account()) : instance;
    }

    /**
     * Runs on the connection's reader thread, under the canvas's lock so that no frame is updated
     * or painted halfway through a message.
     */
    public void onMessage(ByteStream message) throws IOException {
        synchronized (PuaruVN.Game.view) {
            switch (message.type) {
                // One event byte for GameFlow.
                case -29:
                    GameFlow.handleEvent(message.dataInput().readByte());
                    break;
                case -26: {
                    // the bait and chest texts run the auto bait; a quiz answer's result is counted
                    String text = message.dataInput().readUTF();
                    // Only texts that StateRestoreTask does not take are shown.
                    if (!StateRestoreTask.handleServerMessage(text)) {
                        GameFlow.showNotice(AutoSupport.decorateReply(text));
                    }
                    break;
                }
                case 80: {
                    // a server menu (an NPC's, the chest, a bag tab): an empty title is the plain list
                    DataInputStream in = message.dataInput();
                    int menuId = in.readInt();
                    byte kind = in.readByte();
                    // The option count is a signed byte, so at most 127 options.
                    String[] options = new String[in.readByte()];
                    for (int i = 0; i < options.length; ++i) {
                        options[i] = in.readUTF();
                    }
                    // Order on the wire: id, kind, options, title, hint, then one flag for each
                    // option.
                    String title = in.readUTF();
                    String hint = in.readUTF();
                    boolean[] enabled = new boolean[options.length];
                    for (int i = 0; i < enabled.length; ++i) {
                        enabled[i] = in.readBoolean();
                    }
                    new GameFlow().showMenu(menuId, kind, options, title.length() == 0 ? null : title, hint, enabled);
                    break;
                }
                case 90: {
                    // a top list: its title, then one line a player
                    DataInputStream in = message.dataInput();
                    // This leading byte is read only to get past it.
                    in.readByte();
                    StringBuffer text = new StringBuffer(in.readUTF());
                    // Numbered from 1, one line each: "1. name: 120".
                    for (int i = 1, n = in.readByte(); i <= n; ++i) {
                        text.append('\n').append(i).append(". ").append(in.readUTF()).append(": ").append(in.readInt());
                    }
                    GameFlow.showNotice(text.toString());
                    break;
                }
                case 91: {
                    // the shop's rows; the shop opens over the screen shown
                    DataInputStream in = message.dataInput();
                    Vector items = new Vector();
                    // Each row is three strings: label, action, data.
                    for (int n = in.readByte(); n > 0; --n) {
                        ShopItem item = new ShopItem();
                        item.label = in.readUTF();
                        item.action = in.readUTF();
                        item.data = in.readUTF();
                        items.addElement(item);
                    }
                    ShopScreen shop = ShopScreen.getInstance();
                    // Entered only when not already shown, so a second list just replaces the
                    // rows.
                    if (PuaruVN.app.currentScreen != shop) {
                        shop.enter((AbstractScreen) PuaruVN.app.currentScreen);
                    }
                    shop.setItems(items);
                    break;
                }
                case 92:
                    // Arguments are read left to right, so the first string read is the first
                    // argument.
                    new GameFlow().showConfirm(message.dataInput().readUTF(), message.dataInput().readUTF());
                    break;
                case 93:
                    new GameFlow().showPrompt(message.dataInput().readUTF(), message.dataInput().readBoolean());
                    break;
                case 94:
                    // The two bytes and the text are read in this order.
                    new GameFlow().showDialog(message.dataInput().readByte(), message.dataInput().readByte(), message.dataInput().readUTF());
                    break;
                case 95:
                    Sound.store.offer(message.dataInput().readByte(), message.dataInput().readUTF());
                    break;
                case 96: {
                    DataInputStream in = message.dataInput();
                    byte slot = in.readByte();
                    // The length is a signed short: at most 32767 bytes; readFully waits for all
                    // of them.
                    byte[] song = new byte[in.readShort()];
                    in.readFully(song);
                    Sound.store.cache(slot, song);
                    break;
                }
                default:
                    // With no MessageHandler set, as after logOut, other types are dropped.
                    if (this.handler instanceof MessageHandler) {
                        ((MessageHandler) this.handler).onMessage(message);
                    }
            }
        }
    }

    /**
     * The server could not be reached, or went away at once.
     */
    public void onClosed() {
        leave(Texts.connectFailed);
    }

    /**
     * The connection dropped.
     */
    public void onTimeout() {
        leave(Texts.connectionLost);
    }

    /**
     * Back to the game picker with the message; a pick connects again. After the picker's Thoát
     * the server has let the player go, and the MIDlet ends instead.
     */
    private void leave(String text) {
        synchronized (PuaruVN.Game.view) {
            // Logs out first; the notice then shows over the game picker.
            logOut();
            // lastAction 1 is the picker's Thoát: the MIDlet ends and no notice is shown.
            if (LevelSelectScreen.lastAction == 1) {
                GameMidlet.exit();
                return;
            }
            GameFlow.showNotice(text);
        }
    }

    /**
     * Closes the connection and goes back to the game picker; a pick connects again.
     */
    public void logOut() {
        synchronized (PuaruVN.Game.view) {
            // Under the same lock as onMessage, so a message is never handled halfway through the
            // reset.
            Network.close(Network.getInstance());
            this.handler = null;
            // handlerId 0 together with a null handler: no stage handler.
            GameMidlet.handlerId = 0;
            GameState.getInstance().inGame = false;
            GameState.resetState();
            // The picker is shown last, after the state is reset.
            LevelSelectScreen.getInstance().show();
        }
    }

    public static void clears() {
        instance = null;
    }
}
