/*
 * Builds one outgoing message at a time in a shared field: startMessage opens it with a command
 * byte, the write methods append fields through its writer, and sendMessage hands it to the
 * network and clears it, so writes need a started message.
 */
package game;

import java.io.IOException;

/**
 * Base of the message senders: a message is started with its command, written and then handed
 * to the network.
 */
public class Service {
    protected ByteStream message;

    public final void startMessage(byte command) {
        this.message = new ByteStream(command);
    }

    public final void writeByte(int value) {
        try {
            // An IOException is only printed, so a failed write leaves the message short but it
            // can still be sent.
            this.message.writer().writeByte(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void writeShort(int value) {
        try {
            this.message.writer().writeShort(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void writeValue(int value) {
        try {
            this.message.writer().writeInt(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void writeString(String value) {
        try {
            this.message.writer().writeUTF(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void sendMessage() {
        Network.getInstance().send(this.message);
        this.message = null;
    }

    /**
     * A whole message of int values.
     */
    protected final void send(int command, int[] values) {
        // The cast keeps the low eight bits of command; values go out in array order, and an empty
        // array sends the command alone.
        startMessage((byte) command);
        for (int i = 0; i < values.length; ++i) {
            writeValue(values[i]);
        }
        sendMessage();
    }
}
