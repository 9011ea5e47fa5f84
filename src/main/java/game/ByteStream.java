package game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * One message: its command byte and the payload written after it.
 */
public final class ByteStream {
    public final byte type;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(this.buffer);

    public ByteStream(byte type) {
        this.type = type;
    }

    public DataOutputStream writer() {
        return this.out;
    }
}
