/*
 * Wraps a byte array for either writing or reading binary data, tagged with a one-byte type. The
 * one-argument constructor sets up an output buffer whose bytes toByteArray returns later. The
 * two-argument constructor sets up a reader over a given array. Each instance works one way only:
 * the unused side stays null, so toByteArray on a reading instance throws NullPointerException.
 * closeStreams closes whichever streams exist and ignores IOException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStream
{
    /**
     * Leaves both sides null and type at its default of 0, so this instance can neither read nor
     * write.
     */
    public ByteStream() {
        this.bufferOut = null;
        this.dataOut = null;
        this.bufferIn = null;
        this.dataIn = null;
    }
    
    public ByteStream(final byte type) {
        this.bufferOut = null;
        this.dataOut = null;
        this.bufferIn = null;
        this.dataIn = null;
        this.type = type;
        this.bufferOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.bufferOut);
    }
    
    public ByteStream(final byte type, final byte[] buf) {
        this.bufferOut = null;
        this.dataOut = null;
        this.bufferIn = null;
        this.dataIn = null;
        this.type = type;
        this.bufferIn = new ByteArrayInputStream(buf);
        this.dataIn = new DataInputStream(this.bufferIn);
    }
    
    public final byte[] toByteArray() {
        return this.bufferOut.toByteArray();
    }
    
    public final DataInputStream getDataInput() {
        return this.dataIn;
    }
    
    public final DataOutputStream getDataOutput() {
        return this.dataOut;
    }
    
    public final void closeStreams() {
        try {
            if (this.dataIn != null) {
                this.dataIn.close();
            }
            if (this.dataOut != null) {
                this.dataOut.close();
            }
        }
        catch (IOException ex) {}
    }
    
    public byte type;
    private ByteArrayOutputStream bufferOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream bufferIn;
    private DataInputStream dataIn;
}
