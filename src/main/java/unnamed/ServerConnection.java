package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameMidlet;

/**
 * The connection to the game server. Every message both ways is [cmd][u16 length][data]; the
 * first one asks for the key (-27), and once the key has come every byte is XOR-ed with the key
 * byte at a running position, one position for each direction. enabled is set while the socket
 * is open, loggedIn once the server has taken the account. The reading thread takes the key
 * itself and leaves every other message for the frame loop, which handles them between frames.
 */
public final class ServerConnection implements Runnable {
	private static ServerConnection instance;
	public boolean enabled;
	public boolean loggedIn;
	String address;
	private StreamConnection connection;
	private DataInputStream in;
	private DataOutputStream out;
	private byte[] key;
	private int readPos;
	private int writePos;
	private final Vector inbox = new Vector();

	static {
		Static.regClass(0);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}

	public static ServerConnection getInstance() {
		if (instance == null) {
			instance = new ServerConnection();
		}
		return instance;
	}

	/** Opens the connection on a thread of its own, which then reads the server's messages. */
	public final void connect(String address) {
		this.address = address;
		new Thread(this).start();
	}

	public final void run() {
		StreamConnection opened = null;
		try {
			opened = (StreamConnection) Connector.open(this.address);
			DataInputStream input = opened.openDataInputStream();
			synchronized (this) {
				this.connection = opened;
				this.in = input;
				this.out = opened.openDataOutputStream();
				this.key = null;
				this.readPos = 0;
				this.writePos = 0;
				this.enabled = true;
			}
			this.send(new ByteStream((byte) -27));
			while (true) {
				byte cmd = this.read(input);
				int length = (this.read(input) & 0xFF) << 8 | this.read(input) & 0xFF;
				byte[] data = new byte[length];
				for (int i = 0; i < length; i++) {
					data[i] = this.read(input);
				}
				if (cmd == -27) {
					this.takeKey(new ByteStream(cmd, data).getDataInput());
				} else {
					this.inbox.addElement(new ByteStream(cmd, data));
				}
			}
		} catch (IOException e) {
			// the connection was closed or lost
		}
		synchronized (this) {
			if (this.connection == opened) {
				this.close();
			}
		}
	}

	private byte read(DataInputStream input) throws IOException {
		byte b = input.readByte();
		if (this.key != null) {
			b ^= this.key[this.readPos];
			this.readPos = (this.readPos + 1) % this.key.length;
		}
		return b;
	}

	/**
	 * Writes one message, encoded once the key has come. Until the key has come only its request
	 * goes: the server reads everything after that request encoded.
	 */
	public final synchronized void send(ByteStream message) {
		if (this.out == null || this.key == null && message.type != -27) {
			return;
		}
		byte[] data = message.toByteArray();
		byte[] frame = new byte[3 + data.length];
		frame[0] = message.type;
		frame[1] = (byte) (data.length >> 8);
		frame[2] = (byte) data.length;
		System.arraycopy(data, 0, frame, 3, data.length);
		if (this.key != null) {
			for (int i = 0; i < frame.length; i++) {
				frame[i] ^= this.key[this.writePos];
				this.writePos = (this.writePos + 1) % this.key.length;
			}
		}
		try {
			this.out.write(frame);
			this.out.flush();
		} catch (IOException e) {
			this.close();
		}
	}

	/** Closes the connection and forgets the session. */
	public final synchronized void clear() {
		this.close();
	}

	private void close() {
		this.enabled = false;
		this.loggedIn = false;
		this.key = null;
		this.out = null;
		if (this.connection != null) {
			try {
				this.connection.close();
			} catch (IOException e) {
			}
			this.connection = null;
		}
	}

	/** The key comes chained (k0, k1^k0, ...); once it is set, both ways are encoded. */
	private void takeKey(DataInputStream data) throws IOException {
		byte[] chained = new byte[data.readByte()];
		data.readFully(chained);
		for (int i = 0; i < chained.length - 1; i++) {
			chained[i + 1] ^= chained[i];
		}
		synchronized (this) {
			this.key = chained;
		}
		Effects.getInstance().sendAction(3);
	}

	/** Handles the messages that came since the last frame, in the frame loop. */
	public final void update() throws IOException {
		while (this.inbox.size() > 0) {
			ByteStream message = (ByteStream) this.inbox.elementAt(0);
			this.inbox.removeElementAt(0);
			this.onMessage(message);
		}
	}

	/**
	 * The start runs on the answers: the key asks for the login service (-29 3), the login service
	 * logs in with LoginManager's account, the map service (-29 9) joins an area of the current
	 * map, and the area (50) shows the map screen; after the first area the status is asked (82).
	 * The status (55) sets the player's energy, the pet race (61) fills PetRace, and a song (96) is
	 * kept and played by MusicPlayer. The game rooms (-29 11) are entered through their hall, map
	 * 21. A line said in the area (3) goes to the witch quiz's hooks, and a server text (-26) is
	 * shown with the quiz's count of right answers, unless the auto bait takes it. The first login
	 * starts the auto login (Watchdog). A server menu (80) opens in the choice popup, a top list
	 * (90) is shown, and a song offered (95) is asked about by MusicPlayer. The farm service (-29 10)
	 * loads the farm's tables (51) and state (43), then joins the farm; each answer (40: done, then
	 * the farm) updates it.
	 */
	private void onMessage(ByteStream message) throws IOException {
		DataInputStream data = message.getDataInput();
		switch (message.type) {
			case -29: {
				byte service = data.readByte();
				if (service == 3) {
					LoginService.getInstance().login();
				} else if (service == 9) {
					NetworkService.getInstance().changeArea(GameMap.levelId, -1);
				} else if (service == 11) {
					NetworkService.getInstance().changeArea(21, 0);
				} else if (service == 10) {
					Farm.enter();
				} else if (service == 8) {
					Effects.getInstance().sendRefresh(0);
				}
				break;
			}
			case -2: {
				int id = data.readInt();
				String name = data.readUTF();
				if (GameMidlet.player == null || GameMidlet.player.id != id) {
					GameMidlet.player = new PlayerCharacter(id, name);
					GameMidlet.player.spawn(GameMap.mapWidth * GameMap.tileSize / 2, GameMap.mapHeight * GameMap.tileSize / 2);
				}
				this.loggedIn = true;
				if (!Watchdog.running) {
					Watchdog.running = true;
					new Thread(new Watchdog()).start();
				}
				break;
			}
			case -26: {
				PuaruVN.instance.hideLoading();
				String text = data.readUTF();
				if (!AutoPlayer.onMessage(text)) {
					PuaruVN.instance.showMessage(AutoBot.prefixCorrectCount(text));
				}
				break;
			}
			case 80: {
				int menuId = data.readInt();
				byte kind = data.readByte();
				Vector items = new Vector();
				for (int i = 0, n = data.readByte(); i < n; i++) {
					items.addElement(new MenuItem(data.readUTF(), new ChoiceAnswerAction(menuId, kind, i)));
				}
				String title = data.readUTF();
				String hint = data.readUTF();
				boolean[] enabled = new boolean[items.size()];
				for (int i = 0; i < enabled.length; i++) {
					enabled[i] = data.readBoolean();
				}
				ChoicePopup.getInstance().open(items, menuId, title, hint, enabled);
				break;
			}
			case 90: {
				// the title, then one line a player: rank, name and value
				data.readByte();
				StringBuffer list = new StringBuffer(data.readUTF());
				for (int i = 1, n = data.readByte(); i <= n; i++) {
					list.append('\n').append(i).append(". ").append(data.readUTF()).append(": ").append(data.readInt());
				}
				PuaruVN.instance.showMessage(list.toString());
				break;
			}
			case 95: {
				byte slot = data.readByte();
				MusicPlayer.instance.playWithPrompt(data.readUTF(), slot);
				break;
			}
			case 50: {
				GameMap.levelId = data.readByte();
				MapScreen.zoneId = data.readByte();
				if (GameMap.tiles != null) {
					// a world area after a home: the home's map goes
					GameMap.tiles = null;
					GameMap.collision = null;
					GameMap.tileSet = null;
					GameMap.cinitclone();
					MapCache.invalidate();
				}
				MapScreen.disconnect();
				GameMidlet.player.spawn(data.readShort(), data.readShort());
				for (int n = data.readShort(); n > 0; n--) {
					GameMap.addActor(readObject(data));
				}
				GameMap.addActor(GameMidlet.player);
				boolean first = PuaruVN.instance.currentScreen != MapScreen.getInstance();
				MapScreen.login();
				if (first) {
					Leaderboard.getInstance().resume();
				}
				break;
			}
			case 3: {
				// another's line may be the witch's question; her start line arms the next round
				int id = data.readInt();
				String name = data.readUTF();
				String text = data.readUTF();
				if (id != GameMidlet.player.id) {
					AutoBot.tryAutoReply(text);
				}
				AutoBot.detectGameStart(name, text);
				break;
			}
			case 52:
				GameMap.addActor(readObject(data));
				break;
			case 53: {
				MapObject gone = GameMap.findActor(data.readInt());
				if (gone != null) {
					GameMap.removeActor(gone);
				}
				break;
			}
			case 54: {
				MapObject walker = GameMap.findActor(data.readInt());
				if (walker != null) {
					walker.targetX = data.readShort();
					walker.targetY = data.readShort();
				}
				break;
			}
			case 55:
				data.readInt();
				data.readInt();
				GameMidlet.player.health = data.readByte();
				break;
			case 61: {
				PetEntry[] pets = PetRace.getInstance().pets;
				int n = data.readByte();
				for (int i = 0; i < n; i++) {
					PetEntry pet = new PetEntry();
					pet.id = data.readInt();
					pet.odds = data.readByte();
					pet.bet = data.readInt();
					pets[i] = pet;
				}
				break;
			}
			case 96: {
				byte slot = data.readByte();
				byte[] song = new byte[data.readShort()];
				data.readFully(song);
				MusicPlayer.instance.cacheSong(song, slot);
				break;
			}
			case 51:
				Farm.readTables(data);
				break;
			case 40:
				data.readByte();
				Farm.read(data);
				break;
			case 43:
				Farm.read(data);
				break;
			// the home's messages
			case 126: case 112: case 118: case -73: case 115: case -43: case 113: case 123: case 124: case -87: case 122: case 121:
				RoomService.read(message.type, data);
				break;
		}
	}

	static NpcCharacter readObject(DataInputStream data) throws IOException {
		return new NpcCharacter(data.readInt(), data.readByte(), data.readUTF(), data.readShort(), data.readShort());
	}
}
