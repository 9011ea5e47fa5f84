/*
 * Opens its own socket to the game server, trades the key message (-27) and logs in (-2) in the
 * constructor, then sends and reads length-framed messages. Once the key is known, each byte in
 * either direction is XORed with it. Sending and reading keep separate positions in the key that
 * wrap at its length. Both positions must advance on every byte, so await reads in full each frame
 * it skips.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * A second player on the game server, speaking the server's protocol directly: the other side of
 * a conversation with the MIDlet.
 */
final class ServerPeer {
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private byte[] key;
    private int readIndex;
    private int writeIndex;

    ServerPeer(int port, String user, String password) throws IOException {
        socket = new Socket("localhost", port);
        // Reads block for at most ten seconds and then fail with a SocketTimeoutException.
        socket.setSoTimeout(10000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        // Sent while key is still null, so this frame goes out plain and the reply is read plain.
        send(-27, new byte[0]);
        DataInputStream keyData = await(-27);
        byte[] chained = new byte[keyData.readByte()];
        keyData.readFully(chained);
        // Each byte is XORed with the already decoded byte before it, so received bytes 1, 2, 4
        // become 1, 3, 7.
        for (int i = 1; i < chained.length; i++) {
            chained[i] ^= chained[i - 1];
        }
        key = chained;
        ByteArrayOutputStream login = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(login);
        data.writeUTF(user);
        data.writeUTF(password);
        send(-2, login.toByteArray());
        await(-2);
    }

    /** A private message (4) to the player with that id. */
    void say(int to, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeInt(to);
        data.writeUTF(text);
        send(4, bytes.toByteArray());
    }

    private void send(int cmd, byte[] data) throws IOException {
        // Frame layout: the command byte, the data length in two bytes with the high byte first,
        // then the data; a length of 300 gives 1 and 44.
        byte[] frame = new byte[data.length + 3];
        frame[0] = (byte) cmd;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        for (int i = 0; key != null && i < frame.length; i++) {
            frame[i] ^= key[writeIndex];
            writeIndex = (writeIndex + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    private byte read() throws IOException {
        byte b = in.readByte();
        if (key == null) {
            return b;
        }
        b ^= key[readIndex];
        readIndex = (readIndex + 1) % key.length;
        return b;
    }

    /** The data of the next message cmd; the messages before it are skipped. */
    DataInputStream await(int cmd) throws IOException {
        while (true) {
            byte kind = read();
            // Rebuilds the length from its two bytes, high byte first; each byte is masked with
            // 0xFF so values above 127 are not sign-extended.
            byte[] data = new byte[(read() & 0xFF) << 8 | (read() & 0xFF)];
            for (int i = 0; i < data.length; i++) {
                data[i] = read();
            }
            // The byte kind is widened to int for the compare, so negative commands such as -27
            // still match.
            if (kind == cmd) {
                return new DataInputStream(new ByteArrayInputStream(data));
            }
        }
    }

    void close() throws IOException {
        socket.close();
    }
}
