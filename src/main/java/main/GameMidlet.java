package main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AutoBot;
import unnamed.PlayerCharacter;
import unnamed.PuaruVN;
import unnamed.ServerConnection;
import unnamed.Static;

/**
 * The MIDlet of package unnamed. It shows the game canvas, starts its frame loop, and connects
 * to the server that the suite's setting Game-Server names; the connection logs in on its own.
 * The mod's loop (AutoBot) starts with it.
 */
public class GameMidlet extends MIDlet {
	public static GameMidlet instance;
	public static PlayerCharacter player;
	public static int state;

	static {
		Static.regClass(70);
		cinitclone();
	}

	public static void cinitclone() {
		state = 0;
	}

	public static void clears() {
		instance = null;
		// After this, instance stays null until a new GameMidlet is constructed.
		player = null;
		state = 0;
	}

	public GameMidlet() {
		instance = this;
	}

	protected void startApp() {
		// Only the first start builds the canvas, but every start, including a resume, shows it.
		if (PuaruVN.instance == null) {
			PuaruVN.GameCanvas canvas = new PuaruVN.GameCanvas();
			// All three references point to the one canvas.
			PuaruVN.app = PuaruVN.game = PuaruVN.instance = canvas;
			PuaruVN.GameCanvas.screen = canvas;
			canvas.showLoading();
			// the connection is made before the frame loop, which then takes its messages
			ServerConnection.getInstance().connect(this.getAppProperty("Game-Server"));
			new Thread(canvas).start();
			new Thread(AutoBot.getInstance()).start();
		}
		Display.getDisplay(instance).setCurrent(PuaruVN.GameCanvas.screen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		PuaruVN.instance.stop();
		ServerConnection.getInstance().clear();
	}

	/** The whole body of an HTTP GET. */
	public static byte[] downloadBytes(String url) throws IOException {
		// The cast fails for an address that does not open an HTTP connection.
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try {
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			// Reads 512 bytes at a time until the end of the stream.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// The connection closes even when reading throws.
			connection.close();
		}
	}
}
