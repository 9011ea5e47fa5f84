package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message: its command byte and the payload written after it, or, for a received message,
 * read from it.
 */
public final class ByteStream {
    public final byte type;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(this.buffer);
    /**
     * Null for a message built to send; only the receiving constructor sets it.
     */
    private DataInputStream in;

    public ByteStream(byte type) {
        this.type = type;
    }

    /**
     * A received message; dataInput reads its data in order.
     */
    public ByteStream(byte type, byte[] data) {
        this.type = type;
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataOutputStream writer() {
        return this.out;
    }

    public DataInputStream dataInput() {
        return this.in;
    }

    /**
     * Only what was written through writer(); the type byte is not part of it.
     */
    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }
}
