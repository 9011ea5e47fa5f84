package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Handler of the server's messages while the farm is open; GameFlow installs it. It takes the
 * farm's tables, its state, and the answers to the farm's requests, each of which carries the farm
 * as it is after the request. The farm is a map too: the map's messages go on to the map handlers.
 */
public final class InventoryHandler implements MessageHandler {
    public static InventoryHandler instance;
    /**
     * Messages the farm does not handle go on to this handler, so the map keeps updating.
     */
    private final MapHandlers map = new MapHandlers();

    public void onMessage(ByteStream message) throws IOException {
        DataInputStream in = message.dataInput();
        switch (message.type) {
            case 51:
                readTables(in);
                break;
            case 40:
            case 41:
            case 42: {
                // In the message the flag comes before the farm's data.
                boolean done = in.readByte() == 1;
                readFarm(in);
                // The farm is stored first, so a thread woken by the answer sees the farm as it is
                // after its request.
                Limits.answered(done);
                break;
            }
            case 43:
                readFarm(in);
                break;
            default:
                // Every type not handled above goes here, including 50, where a new area arrives.
                this.map.onMessage(message);
        }
    }

    /**
     * The farm's slot, how long each plant takes to ripen and each breed to grow, and the goods
     * with their names and shop prices.
     */
    private static void readTables(DataInputStream in) throws IOException {
        Sprites.selectedSlot = in.readByte();
        // The count is a signed byte, so a value that reads as negative skips the loop.
        for (int n = in.readByte(); n > 0; --n) {
            Sprites.Info plant = new Sprites.Info();
            int kind = in.readByte();
            plant.maturityHours = in.readByte();
            Sprites.plants.put(new Integer(kind), plant);
        }
        for (int n = in.readByte(); n > 0; --n) {
            Sprites.Info breed = new Sprites.Info();
            int type = in.readByte();
            breed.durationHours = in.readByte();
            Sprites.breeds.put(new Integer(type), breed);
        }
        // Masked to 0..255, so up to 255 item kinds fit.
        for (int n = in.readByte() & 0xFF; n > 0; --n) {
            ItemInfo info = new ItemInfo();
            info.id = in.readShort();
            info.name = in.readUTF();
            info.price = in.readInt();
            Inventory.itemInfos.put(new Integer(info.id), info);
        }
    }

    /**
     * The farm: its owner and field, the plots (changed in place), the animals (one that stays keeps
     * its object, and so its speech bubble), the items held (price: how many), the crops in the
     * warehouse and the eggs waiting.
     */
    private static void readFarm(DataInputStream in) throws IOException {
        Inventory.ownerId = in.readInt();
        MapManager.columns = in.readByte();
        MapManager.rows = in.readByte();
        int plots = in.readByte();
        // Plots are rebuilt only when their number changes; otherwise each is overwritten in
        // place.
        if (Inventory.animals.size() != plots) {
            Inventory.animals = new Vector();
            for (int i = 0; i < plots; ++i) {
                Inventory.animals.addElement(new Animal());
            }
        }
        for (int i = 0; i < plots; ++i) {
            Animal plot = (Animal) Inventory.animals.elementAt(i);
            plot.kind = in.readByte();
            plot.status = in.readByte();
            plot.hunger = in.readByte();
            plot.ageMinutes = in.readShort();
            plot.lastSeen = in.readInt();
            plot.tile = in.readShort();
            plot.stage = in.readByte();
            plot.row = in.readByte();
            plot.col = in.readByte();
            // Bit 0 is dirty, bit 1 needs feed, bit 2 needs care.
            int flags = in.readByte();
            plot.dirty = (flags & 1) != 0;
            plot.needsFeed = (flags & 2) != 0;
            plot.needsCare = (flags & 4) != 0;
        }
        Vector animals = new Vector();
        for (int n = in.readByte(); n > 0; --n) {
            int id = in.readByte();
            Session animal = null;
            // An animal that stays is matched by id, so its speech bubble survives the update.
            for (int i = 0; i < Inventory.sessions.size() && animal == null; ++i) {
                if (((Session) Inventory.sessions.elementAt(i)).id == id) {
                    animal = (Session) Inventory.sessions.elementAt(i);
                }
            }
            if (animal == null) {
                animal = new Session();
                animal.id = id;
            }
            animal.type = in.readByte();
            animal.age = in.readShort();
            animal.health = in.readByte();
            animal.x = in.readShort();
            animal.y = in.readShort();
            int flags = in.readByte();
            animal.alerts[0] = (flags & 1) != 0;
            animal.alerts[1] = (flags & 2) != 0;
            animal.needsCare = (flags & 4) != 0;
            animals.addElement(animal);
        }
        // Animals the server no longer lists drop out here.
        Inventory.sessions = animals;
        Vector items = new Vector();
        for (int n = in.readByte(); n > 0; --n) {
            ItemData item = new ItemData();
            item.id = in.readShort();
            // The count is read into price; count() reads it back from there.
            item.price = in.readShort();
            items.addElement(item);
        }
        Inventory.items = items;
        Inventory.stock.count = in.readShort();
        Inventory.pendingCount = in.readShort();
        // Must run last: it needs columns, rows and the new plots.
        Inventory.prepare();
    }
}
