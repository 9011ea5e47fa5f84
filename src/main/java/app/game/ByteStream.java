/*
 * Wraps an in-memory byte buffer tagged with a one-byte message kind, for writing or for reading.
 * The one-argument constructor sets up only the output side, which toByteArray and getDataOut use.
 * The two-argument constructor sets up only the input side over the given buffer. close closes
 * whichever side exists and ignores any IOException.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStream {

  private ByteArrayOutputStream bytesOut = null;
  private DataOutputStream dataOut = null;

  private ByteArrayInputStream bytesIn = null;
  private DataInputStream dataIn = null;

  public byte kind;

  public ByteStream() {
  }

  public ByteStream(byte message) {
    kind = message;
    bytesOut = new ByteArrayOutputStream();
    dataOut = new DataOutputStream(bytesOut);
  }

  public ByteStream(byte kind, byte[] buffer) {
    this.kind = kind;
    bytesIn = new ByteArrayInputStream(buffer);
    dataIn = new DataInputStream(bytesIn);
  }

  /**
   * Only works on a stream built with the one-argument constructor, since bytesOut is null
   * otherwise.
   */
  public final byte[] toByteArray() {
    return bytesOut.toByteArray();
  }

  public final void close() {
    try {
      if (dataIn != null) {
        dataIn.close();
      }

      if (dataOut != null) {
        dataOut.close();
      }

    } catch (IOException ex) {
    }
  }

  public final DataInputStream getDataIn() {
    return dataIn;
  }

  public final DataOutputStream getDataOut() {
    return dataOut;
  }
}
