package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameMidlet;

/**
 * The home's own requests: -87 opens the storage; 116 resets the home, 117 sends to a player.
 * read hands the home's messages from the server to the home's screen (TileMapEditor).
 */
public final class RoomService extends MessageWriter {
	private static RoomService instance;

	public static RoomService getInstance() {
		if (instance == null) {
			instance = new RoomService();
		}
		return instance;
	}

	public final void sendRequest(int request) {
		this.begin((byte) 116);
		try {
			this.data().writeByte(request);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendMessage(String name) {
		this.begin((byte) 117);
		try {
			this.data().writeUTF(name);
		} catch (IOException e) {
		}
		this.send();
	}

	/**
	 * 126 the furniture catalogue; 112 the sync (int type, int mode, short sheet version, homes);
	 * 118 the homes (short n, n x (int id, UTF name, byte mode)); -73 the tile sheet (short
	 * blockedLimit, short n, n PNG bytes); 115 the home (byte mode, int owner, short n tiles, byte
	 * width, short n furniture (short template, byte x, byte y, byte direction), short n people as
	 * in an area); -43 the tiles to lay (short n, n x (UTF name, int price, int priceAlt)); 113 the
	 * answer to the tiles laid (short result, UTF text); 123 and 124 a piece bought and one taken
	 * away (short template, byte x, byte y, and 123 its direction); -87 the bag and the storage
	 * (each byte n, n x (UTF name, int owner); int size, byte flag); 122 a move between them (bool
	 * done, UTF why not); 121 a shop's rows (byte type, UTF title, byte n, n x (UTF name, short
	 * image, short row, UTF mode, UTF module, int param, short count)).
	 */
	static void read(byte type, DataInputStream data) throws IOException {
		TileMapEditor home = TileMapEditor.getInstance();
		switch (type) {
			case 126:
				ItemCatalog.read(data);
				break;
			case 112: {
				int kind = data.readInt();
				int mode = data.readInt();
				short sheet = data.readShort();
				home.onSync(kind, mode, sheet, readHomes(data));
				break;
			}
			case 118:
				PlayerListScreen.entries = readHomes(data);
				PuaruVN.instance.hideLoading();
				if (PlayerListScreen.loadMode == 2) {
					home.openPendingList();
				}
				break;
			case -73: {
				int blocked = data.readShort();
				byte[] png = new byte[data.readShort()];
				data.readFully(png);
				home.saveTileMap(png, blocked);
				break;
			}
			case 115: {
				byte mode = data.readByte();
				int owner = data.readInt();
				short[] tiles = new short[data.readShort()];
				for (int i = 0; i < tiles.length; i++) {
					tiles[i] = data.readShort();
				}
				byte width = data.readByte();
				Vector items = new Vector();
				for (int n = data.readShort(); n > 0; n--) {
					items.addElement(new PlacedItem(data.readShort(), data.readByte() * 24, data.readByte() * 24, data.readByte()));
				}
				Vector players = new Vector();
				for (int n = data.readShort(); n > 0; n--) {
					players.addElement(ServerConnection.readObject(data));
				}
				// the area left: only the player stays; the home's codes are made from its tiles
				MapScreen.disconnect();
				GameMap.addActor(GameMidlet.player);
				GameMap.collision = new short[tiles.length];
				home.loadMap(mode, owner, tiles, width, items, players);
				break;
			}
			case -43: {
				TileOption[] options = new TileOption[data.readShort()];
				for (int i = 0; i < options.length; i++) {
					options[i] = new TileOption();
					options[i].name = data.readUTF();
					options[i].price = data.readInt();
					options[i].priceAlt = data.readInt();
				}
				home.setObjects(options);
				break;
			}
			case 113:
				home.onResult(data.readShort(), data.readUTF());
				break;
			case 123:
				home.addItem(new PlacedItem(data.readShort(), data.readByte() * 24, data.readByte() * 24, data.readByte()));
				break;
			case 124:
				home.removeItem(new PlacedItem(data.readShort(), data.readByte(), data.readByte(), (byte) 0));
				break;
			case -87: {
				Vector bag = readItems(data);
				Vector storage = readItems(data);
				home.showTransferDialog(bag, storage, data.readInt(), data.readByte());
				break;
			}
			case 122:
				home.onConfirm(data.readBoolean(), data.readUTF());
				break;
			case 121: {
				byte shop = data.readByte();
				String title = data.readUTF();
				int n = data.readByte();
				String[] names = new String[n];
				short[] images = new short[n];
				short[] rows = new short[n];
				String[] modes = new String[n];
				String[] modules = new String[n];
				int[] params = new int[n];
				short[] counts = new short[n];
				for (int i = 0; i < n; i++) {
					names[i] = data.readUTF();
					images[i] = data.readShort();
					rows[i] = data.readShort();
					modes[i] = data.readUTF();
					modules[i] = data.readUTF();
					params[i] = data.readInt();
					counts[i] = data.readShort();
				}
				home.loadObjects(shop, title, names, images, rows, modes, modules, params, counts);
				break;
			}
		}
	}

	/** The homes: each a character with its owner's id and name, and the home's mode. */
	private static Vector readHomes(DataInputStream data) throws IOException {
		Vector homes = new Vector();
		for (int n = data.readShort(); n > 0; n--) {
			MapCharacter owner = new MapCharacter(data.readInt(), data.readUTF());
			owner.mapType = data.readByte();
			homes.addElement(owner);
		}
		return homes;
	}

	private static Vector readItems(DataInputStream data) throws IOException {
		Vector items = new Vector();
		for (int n = data.readByte(); n > 0; n--) {
			InventoryItem item = new InventoryItem();
			item.name = data.readUTF();
			item.ownerId = data.readInt();
			items.addElement(item);
		}
		return items;
	}
}
