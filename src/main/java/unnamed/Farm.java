package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

/**
 * The farm: its owner, the bag's farm items (items) and products (otherItems), the kinds of
 * items, the plots of the field, the margins of the walkable land in tiles, and the state of the
 * farm screen (8: a message is up, 10: waiting for the server). Using an item on an animal sends
 * 40 (owner, target, item). The farm is map 25; its animals stand on it as FarmObjects, which fire
 * selects as it does any character. Its rows in the options open grids whose picks run the
 * farm's tasks.
 */
public final class Farm {
	private static Farm instance;
	public static int ownerId;
	public static Vector items = new Vector();
	public static Vector otherItems = new Vector();
	public static Vector types = new Vector();
	public static ItemRecord info = new ItemRecord();
	public static int leftMargin = 1;
	public static int rightMargin = 1;
	/** The plots: {column, row, soil (0 untilled, 1 dry, 2 watered), plant kind (-1 none), stage (0 to 4 growing, 5 ripe, 6 withered)}. */
	public static Vector plots = new Vector();
	/** What the values of the open grid stand for: the kitchen's recipes, or the shop's animals. */
	private static Vector grid = new Vector();
	public int state;
	public int stateParam;

	public static Farm getInstance() {
		if (instance == null) {
			instance = new Farm();
		}
		return instance;
	}

	public final void setState(int state, int param) {
		this.state = state;
		this.stateParam = param;
	}

	/** The kind of the item with that id, or null. */
	public static ItemType getItemType(short id) {
		// Linear scan where the first match wins. Dishes are added after the goods, so a dish
		// sharing a good's id is never found.
		for (int i = 0; i < types.size(); i++) {
			ItemType type = (ItemType) types.elementAt(i);
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}

	public static ItemRecord findRecord(short id) {
		return ItemRecord.findById(items, id);
	}

	public static ItemRecord findProductRecord(short id) {
		return ItemRecord.findById(otherItems, id);
	}

	public static void useItem(short itemId, int targetId) {
		MessageWriter writer = Effects.getInstance();
		// Request 40 carries the owner, the target and the item, each as a four-byte int; the
		// short item id is widened.
		writer.begin((byte) 40);
		try {
			writer.data().writeInt(ownerId);
			writer.data().writeInt(targetId);
			writer.data().writeInt(itemId);
		} catch (IOException e) {
		}
		writer.send();
	}

	/** Uses the item on the animal and waits for the server. */
	public static void applyItem(Farm owner, ItemType type, short itemId, FarmObject target) {
		// waiting is cleared before the request goes out; state 10 then holds the screen until the
		// server answers.
		target.waiting = false;
		useItem(itemId, target.id);
		owner.setState(10, -1);
	}

	/**
	 * The farm service (-29 10): the tables come first (51), then this player's farm (43), each
	 * answered with the service again; then the farm's map is joined. Travel clears the area before
	 * it joins a map, so the service is taken from no area or on the farm; the one that follows
	 * leaving the farm comes when the next map stands, and is left.
	 */
	public static void enter() {
		// Returns only when the player already stands on a map other than 25.
		if (GameMap.players.contains(GameMidlet.player) && GameMap.levelId != 25) {
			return;
		}
		// An empty plant table means the tables have not arrived yet, so they are asked for first.
		if (GameData.plants.isEmpty()) {
			RequestSender.getInstance().requestTables(GameMidlet.player.id);
		} else if (ownerId != GameMidlet.player.id) {
			RequestSender.getInstance().requestFarm();
		} else {
			NetworkService.getInstance().changeArea(25, -1);
		}
	}

	/**
	 * The tables (51): the farm's slot and how long each plant and breed takes (not used here), the
	 * goods (seeds, young animals, items) with names and prices; then the goods' kinds, categories
	 * and gold prices, each plant's first image and each breed's kind and image (their names are
	 * those of their goods), and the recipes with their dishes' names and prices.
	 */
	public static void readTables(DataInputStream in) throws IOException {
		in.readByte();
		// Each list is a count byte followed by two bytes per entry, so a count of 3 skips 6
		// bytes. A negative count skips nothing.
		in.skipBytes(2 * in.readByte());
		in.skipBytes(2 * in.readByte());
		types.removeAllElements();
		// Only this count is read unsigned (up to 255). The later counts are signed, so a count of
		// 200 reads as -56 and that loop does not run.
		for (int n = in.readByte() & 0xFF; n > 0; n--) {
			types.addElement(readType(in));
		}
		for (int n = in.readByte(); n > 0; n--) {
			// Each id must already be among the goods read above; an unknown id leaves type null,
			// and the next line throws.
			ItemType type = getItemType(in.readShort());
			type.kind = in.readByte();
			type.category = in.readByte();
			type.premiumPrice = in.readInt();
		}
		for (int n = in.readByte(); n > 0; n--) {
			PlantType plant = new PlantType();
			short kind = in.readByte();
			plant.name = getItemType(kind).name;
			plant.imageId = in.readShort();
			// plants and animals are not cleared here, so older entries stay unless the same key
			// replaces them. Recipes, unlike them, are emptied first.
			GameData.plants.put(new Short(kind), plant);
		}
		for (int n = in.readByte(); n > 0; n--) {
			AnimalType animal = new AnimalType();
			short type = in.readByte();
			animal.kind = in.readByte();
			animal.name = getItemType(type).name;
			animal.imageId = in.readShort();
			GameData.animals.put(new Short(type), animal);
		}
		GameData.recipes.removeAllElements();
		for (int n = in.readByte(); n > 0; n--) {
			ItemType dish = readType(in);
			// Dishes join types so that getItemType also finds them by id.
			types.addElement(dish);
			Recipe recipe = new Recipe();
			recipe.id = dish.id;
			// The ingredient count sizes both arrays, which stay parallel: ingredientIds[i] needs
			// amounts[i].
			recipe.ingredientIds = new short[in.readByte()];
			recipe.amounts = new int[recipe.ingredientIds.length];
			for (int i = 0; i < recipe.amounts.length; i++) {
				recipe.ingredientIds[i] = in.readShort();
				recipe.amounts[i] = in.readByte();
			}
			GameData.recipes.addElement(recipe);
		}
	}

	private static ItemType readType(DataInputStream in) throws IOException {
		ItemType type = new ItemType();
		type.id = in.readShort();
		type.name = in.readUTF();
		type.price = in.readInt();
		// -1 means no gold price; the category section later overwrites it for the goods it lists.
		type.premiumPrice = -1;
		return type;
	}

	/**
	 * The farm (43, and each answer after its done byte): the owner, the plots, the animals (one that
	 * stays keeps its object, and so the selection; a hungry one waits for food), the items held,
	 * the warehouse's crops and eggs (not shown here) and the dishes held. The animals stand on the
	 * map while the player is on the farm.
	 */
	public static void read(DataInputStream in) throws IOException {
		ownerId = in.readInt();
		in.skipBytes(2);
		Vector field = new Vector();
		// Each plot takes 15 bytes: kind, stage, 9 skipped bytes, soil, row, column, and one more
		// skipped byte.
		for (int n = in.readByte(); n > 0; n--) {
			int kind = in.readByte();
			int stage = in.readByte();
			in.skipBytes(9);
			int soil = in.readByte();
			int row = in.readByte();
			int column = in.readByte();
			in.readByte();
			field.addElement(new int[] {column, row, soil, kind, stage});
		}
		// The new list replaces the old one only once it is complete.
		plots = field;
		Vector animals = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			int id = in.readByte();
			short type = in.readByte();
			in.skipBytes(3);
			FarmObject animal = null;
			// There is no break, so if two objects share the id, the last one is kept.
			for (int i = 0; i < GameMap.players.size(); i++) {
				Object d = GameMap.players.elementAt(i);
				if (d instanceof FarmObject && ((FarmObject) d).id == id) {
					animal = (FarmObject) d;
				}
			}
			// A new object is made only for an animal not yet on the map. Its kind must be in
			// GameData.animals, or this throws.
			if (animal == null) {
				animal = new FarmObject(id, GameData.getAnimal(type).name, type);
			}
			// Setting both the position and the target makes the animal jump there rather than
			// walk.
			animal.x = animal.targetX = in.readShort();
			animal.y = animal.targetY = in.readShort();
			// Flag value 4 marks an animal waiting for food.
			animal.waiting = (in.readByte() & 4) != 0;
			animals.addElement(animal);
		}
		// Walks backwards because removeActor shrinks players during the loop.
		for (int i = GameMap.players.size() - 1; i >= 0; i--) {
			if (GameMap.players.elementAt(i) instanceof FarmObject) {
				GameMap.removeActor((MapObject) GameMap.players.elementAt(i));
			}
		}
		// The animals are put back only on map 25; elsewhere the ones just read are dropped from
		// the map.
		for (int i = 0; i < animals.size() && GameMap.levelId == 25; i++) {
			GameMap.addActor((MapObject) animals.elementAt(i));
		}
		// items come first, then 4 skipped bytes, then otherItems. Each list is a count byte
		// followed by an id short and a count short per record.
		items = readRecords(in);
		in.skipBytes(4);
		otherItems = readRecords(in);
	}

	private static Vector readRecords(DataInputStream in) throws IOException {
		Vector records = new Vector();
		for (int n = in.readByte(); n > 0; n--) {
			ItemRecord record = new ItemRecord();
			record.itemId = in.readShort();
			record.count = in.readShort();
			records.addElement(record);
		}
		return records;
	}

	/**
	 * The farm's rows (3 the animals, 4 the shop, 5 the storage, 6 the kitchen) open their grids. A
	 * pick in a grid runs its task: 14 feeds the selected animal, 12 cures it, 11 (an item of the
	 * storage) gives it the item held for other farms; 9 cooks the recipe, or asks for the animal, of
	 * that place. The shop offers the first animal of each kind, which asking for the kind gives.
	 */
	public final void onMenuAction(int op, int index) {
		if (op == 9) {
			// In the storage (inventoryMode) a pick with op 9 does nothing.
			if (!MenuPanel.inventoryMode && grid.elementAt(index) instanceof Recipe) {
				new CraftCheckTask((Recipe) grid.elementAt(index)).execute();
			} else if (!MenuPanel.inventoryMode) {
				new DelayedCommand((AnimalType) grid.elementAt(index)).execute();
			}
			return;
		}
		if (op > 9) {
			// Any op above 9 needs a selected animal; without one, a message shows and nothing is
			// sent.
			if (!(MapScreen.selectedAvatar instanceof FarmObject)) {
				PuaruVN.instance.showMessage(GameTexts.harvestMessages[4]);
				return;
			}
			FarmObject target = (FarmObject) MapScreen.selectedAvatar;
			(op == 14 ? new FeedTask(this, target) : op == 12 ? (MenuAction) new UseItemTask(this, target) : new TransferTask(this, target)).execute();
			return;
		}
		Vector entries = new Vector();
		// grid is emptied before the rebuild, so entry indices line up with grid slots.
		grid.removeAllElements();
		MenuPanel.inventoryMode = op == 5;
		if (op == 3) {
			entries.addElement(new FeedMenuEntry(GameTexts.animalActions[1][0]));
			entries.addElement(new CureMenuEntry(GameTexts.animalActions[1][1]));
		} else if (op == 4) {
			for (int i = 0; i < types.size(); i++) {
				ItemType type = (ItemType) types.elementAt(i);
				AnimalType animal = GameData.getAnimal(type.id);
				// A good that is not an animal counts as already offered and is skipped.
				boolean offered = animal == null;
				// Only the first good of each animal kind is listed.
				for (int j = 0; j < grid.size() && !offered; j++) {
					offered = ((AnimalType) grid.elementAt(j)).kind == animal.kind;
				}
				if (!offered) {
					// grid.size() serves both as the entry's index and as the slot the animal
					// takes, so op 9's index finds this animal.
					entries.addElement(new ProductMenuEntry(type.name, grid.size(), type, grid.size()));
					grid.addElement(animal);
				}
			}
		} else if (op == 5) {
			// The storage lists the products from index 0 and then the items from 0 again. grid
			// stays empty here.
			for (int i = 0; i < otherItems.size(); i++) {
				ItemType dish = getItemType(((ItemRecord) otherItems.elementAt(i)).itemId);
				entries.addElement(new ProductMenuEntry(dish.name, i, dish, i));
			}
			for (int i = 0; i < items.size(); i++) {
				ItemRecord record = (ItemRecord) items.elementAt(i);
				ItemType type = getItemType(record.itemId);
				entries.addElement(new ItemMenuEntry(type.name, i, type, i, record));
			}
		} else {
			// Every other op up to 8 opens the kitchen.
			for (int i = 0; i < GameData.recipes.size(); i++) {
				Recipe recipe = (Recipe) GameData.recipes.elementAt(i);
				ItemType dish = getItemType(recipe.id);
				entries.addElement(new ProductMenuEntry(dish.name, i, dish, i));
				grid.addElement(recipe);
			}
		}
		MenuPanel.getInstance().showList(entries, PuaruVN.instance.listStyle, 40, 40);
	}

	/** The plots, under all that stands on the farm: the soil, and the plant at its stage. */
	public static void paint(Graphics g) {
		int size = GameMap.tileSize * ScreenMetrics.scale;
		Camera camera = Camera.getInstance();
		// Off the farm nothing is drawn, though the plots are kept.
		for (int i = 0; i < plots.size() && GameMap.levelId == 25; i++) {
			int[] plot = (int[]) plots.elementAt(i);
			int x = plot[0] * size - camera.x;
			int y = plot[1] * size - camera.y;
			// Any soil value other than 0 or 1 is drawn as watered.
			g.setColor(plot[2] == 0 ? 0xb89a70 : plot[2] == 1 ? 0x8b5a2b : 0x553311);
			// A one-pixel inset on each side leaves a gap line between neighbouring plots.
			g.fillRect(x + 1, y + 1, size - 2, size - 2);
			if (plot[3] != -1) {
				// The plant kind must be in GameData.plants, or this throws.
				GameData.getPlant((short) plot[3]).draw(g, plot[4], x + size / 2, y + size / 2, Graphics.HCENTER | Graphics.VCENTER);
				// the plant's images are blank placeholders: a dot that grows with it, yellow when ripe, grey when withered
				g.setColor(plot[4] == 6 ? 0x909090 : plot[4] == 5 ? 0xf0d020 : 0x40c040);
				// The dot's diameter is 6 + 2 × stage, centred on the plot: stage 0 gives 6 px,
				// stage 5 gives 16 px and stage 6 gives 18 px.
				g.fillArc(x + size / 2 - 3 - plot[4], y + size / 2 - 3 - plot[4], 6 + 2 * plot[4], 6 + 2 * plot[4], 0, 360);
			}
		}
	}
}
