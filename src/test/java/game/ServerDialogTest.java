package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * The server's questions: logging in to an account in use elsewhere is asked first and accepting
 * takes it over; the cashier's menu closes on cancel without an answer.
 */
public class ServerDialogTest {

    /** Logs in to the server as user straight through a socket; the socket stays open. */
    private static Socket logInElsewhere(int port, String user, String password) throws Exception {
        // The 10 s read timeout makes a silent server fail the test instead of hanging it.
        Socket socket = new Socket("localhost", port);
        socket.setSoTimeout(10000);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        out.write(new byte[] {-27, 0, 0});
        // The reply's first byte and a two-byte length are skipped, then a length byte gives the
        // key's size.
        in.readByte();
        in.readUnsignedShort();
        byte[] key = new byte[in.readByte()];
        in.readFully(key);
        // Each byte is XORed with the already-updated byte before it, so key[i] ends as the XOR of
        // bytes 0 to i.
        for (int i = 1; i < key.length; i++) {
            key[i] ^= key[i - 1];
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        new DataOutputStream(data).writeUTF(user);
        new DataOutputStream(data).writeUTF(password);
        // The frame is one byte, the payload length as two bytes (high byte first), then the
        // payload. For player1/secret1 each writeUTF gives 2 + 7 bytes, so the payload is 18 bytes
        // and the frame 21.
        byte[] frame = new byte[3 + data.size()];
        frame[0] = -2;
        frame[1] = (byte) (data.size() >> 8);
        frame[2] = (byte) data.size();
        System.arraycopy(data.toByteArray(), 0, frame, 3, data.size());
        // The whole frame, header included, is XORed with the key, which repeats from its start
        // every key.length bytes.
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[i % key.length];
        }
        out.write(frame);
        out.flush();
        // the login's answer has come once the server has sent something
        in.readByte();
        return socket;
    }

    @Test
    public void loginQuestionTakesTheAccountOverAndMenuCancelClosesIt() throws Exception {
        int port = new server.GameServer(0).start().getPort();
        // While this socket is open player1 stays logged in, so the client's login finds the
        // account in use.
        Socket elsewhere = logInElsewhere(port, "player1", "secret1");
        GameClient.start(port);
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        CashierSteps.waitFor("the login question", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == ItemMenu.getInstance();
            }
        });
        assertEquals("Tài khoản đang đăng nhập ở nơi khác. Đăng nhập lại?", ItemMenu.title);
        assertSame(Navigator.getInstance(), PuaruVN.Game.currentScreen);
        // "Đồng ý": logged in here, the other one put out
        CashierSteps.press(-5);
        GameClient.waitForScreen("the map screen", GameState.class);
        int read;
        // Reading to end of stream shows the server closed the other login: it was put out.
        do {
            read = elsewhere.getInputStream().read();
        } while (read != -1);
        elsewhere.close();
        // the cashier's menu: cancel (the right soft key) closes it, no shop opens
        CashierSteps.toCashier(12);
        CashierSteps.press(-7);
        // Cancel removes the popup at once, and the second of waiting checks that no shop screen
        // arrives late.
        assertNull(PuaruVN.Game.popup);
        Thread.sleep(1000);
        assertSame(GameState.getInstance(), PuaruVN.Game.currentScreen);
    }
}
