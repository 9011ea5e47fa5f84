package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.io.DataInputStream;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * A private conversation with another player: the server's message opens a tab, the player's
 * answer reaches the other side, and a text with "hack" goes out as a report with the tab's
 * history, answered by the admin in a tab of its own.
 */
public class ChatTest {

    @Test
    public void messagesBothWaysAndAReport() throws Exception {
        server.GameServer server = AppClient.enterWorld();
        // A second client, player2, shown as Lan, talks to Minh.
        ServerPeer lan = new ServerPeer(server.getPort(), "player2", "secret2");
        lan.say(GameMidlet.player.id, "chao Minh");
        HeadlessHost.waitFor("Lan's tab", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                synchronized (GameContext.canvas) {
                    ChatTab tab = ChatWindow.getInstance().getTab(1);
                    return tab != null && tab.messages.contains("Lan: chao Minh");
                }
            }
        });

        // the left soft key opens the menu; its first item is the chat window
        HeadlessHost.key(-6);
        HeadlessHost.waitFor("the menu", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameContext.activePopup == ItemListMenu.getInstance();
            }
        });
        HeadlessHost.key(-6);
        AppClient.waitForScreen("the chat window", ChatWindow.class);
        final ChatWindow chat = ChatWindow.getInstance();
        // The window opens on Lan's tab.
        assertEquals(1, chat.currentTab);
        // -4 moves to tab 0 and -3 back to tab 1, so the answer goes to Lan.
        HeadlessHost.key(-4);
        waitForTab(chat, 0);
        HeadlessHost.key(-3);
        waitForTab(chat, 1);

        ChatWindow.inputField.setText("chao Lan");
        HeadlessHost.key(-5);
        DataInputStream line = lan.await(4);
        // Lan receives the sender's id, name and text, in that order.
        assertEquals(GameMidlet.player.id, line.readInt());
        assertEquals("Minh", line.readUTF());
        assertEquals("chao Lan", line.readUTF());

        // A text containing "hack" goes out as a report, not as a message to Lan.
        ChatWindow.inputField.setText("hack");
        HeadlessHost.key(-5);
        HeadlessHost.waitFor("the admin's answer", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                ChatTab tab = chat.getTab(2);
                return tab != null && "admin".equals(tab.title)
                        && tab.messages.contains("admin: Báo cáo 1: hack Lan: chao MinhMinh: chao LanMinh: hack");
            }
        });
        // Sending the report leaves the chat window open.
        assertTrue(GameContext.currentScreen == chat);
        lan.close();
    }

    /**
     * The switch is not seen at once after the key, so this waits for it.
     */
    private static void waitForTab(final ChatWindow chat, final int tab) throws Exception {
        HeadlessHost.waitFor("tab " + tab, 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return chat.currentTab == tab;
            }
        });
    }
}
