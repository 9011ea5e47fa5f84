package unnamed;

import java.io.DataOutputStream;

/**
 * Base of the services: begin starts one message, the service writes its data, send hands it to
 * the connection.
 */
public class MessageWriter {
	protected ByteStream message;

	/**
	 * Each begin drops the previous message; call begin before data and send.
	 */
	public final void begin(byte cmd) {
		this.message = new ByteStream(cmd);
	}

	protected final DataOutputStream data() {
		return this.message.getDataOutput();
	}

	public final void send() {
		ServerConnection.getInstance().send(this.message);
		// The streams close after sending, so the next message needs a new begin.
		this.message.closeStreams();
	}
}
