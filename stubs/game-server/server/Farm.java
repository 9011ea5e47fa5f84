/*
 * Part of the stand-in game server (stubs/game-server): the farm (map 25). Each player has one:
 * plots, animals, the items held, the warehouse and the eggs laid; its clock runs one farm minute a
 * second. The messages are in stubs/game-server/README.md ("The farm").
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Farm {

    static final int MAP = 25;
    static final byte TASK = 40;
    static final byte SELL = 41;
    static final byte HARVEST = 42;
    static final byte STATE = 43;
    static final byte SELL_STOCK = 47;
    static final byte TABLES = 51;
    static final byte COMMAND = 56;
    static final byte BUY = 70;
    /** Item 100: tills an untilled plot, clears a withered one, waters a growing one. */
    static final int CARE = 100;
    static final int TONIC = 122;
    static final int PESTICIDE = 123;
    static final int HERBICIDE = 124;
    static final int FLU = 120;
    static final int DIARRHOEA = 121;
    /** Real milliseconds per farm minute. */
    static final long MINUTE = 1000;
    /** Farm minutes a watering lasts, and an animal stays fed. */
    static final int WATER_LASTS = 60;
    static final int FED_LASTS = 90;
    static final int WAREHOUSE_PRICE = 50;
    static final int COLUMNS = 6;
    static final int ROWS = 12;

    /** Plants: kind (also its seed's item id), hours to ripen, name, price of a seed. */
    private static final Object[][] PLANTS = {
        {1, 2, "Cà rốt", 20}, {2, 3, "Bắp cải", 30}, {3, 4, "Cà chua", 40}, {4, 6, "Dưa hấu", 60},
        {5, 8, "Lúa", 80}};
    /** Breeds: type, hours to grow up, name, price of a young one (a grown one sells for twice). */
    private static final Object[][] BREEDS = {
        {50, 2, "Gà", 100}, {52, 4, "Heo", 300}, {54, 3, "Cá", 150}, {56, 2, "Vịt", 120}, {58, 6, "Bò", 500}};
    /** Items: id, name, price; fertilisers 111 to 115 add their share of the growing time. */
    private static final Object[][] ITEMS = {
        {111, "Phân chuồng", 10}, {112, "Phân xanh", 20}, {113, "Phân lân", 30}, {114, "Phân đạm", 40},
        {115, "Phân NPK", 50}, {116, "Thức ăn cá", 10}, {117, "Thóc", 10}, {118, "Cám", 15},
        {119, "Cỏ khô", 15}, {FLU, "Thuốc cúm", 30}, {DIARRHOEA, "Thuốc tiêu chảy", 30},
        {TONIC, "Thuốc bổ", 25}, {PESTICIDE, "Thuốc trừ sâu", 15}, {HERBICIDE, "Thuốc diệt cỏ", 15}};

    final int owner;
    final List<Plot> plots = new ArrayList<Plot>();
    final List<Animal> animals = new ArrayList<Animal>();
    /** Items held: id to count, in the order first held. */
    final Map<Integer, Integer> items = new LinkedHashMap<Integer, Integer>();
    int warehouse;
    int eggs;
    /** Dishes cooked (FarmKitchen): id to count. */
    final Map<Integer, Integer> products = new LinkedHashMap<Integer, Integer>();
    private int nextAnimal = 1;
    private long clock = System.currentTimeMillis();

    /** A plot: what grows on it and for how long, its water, its pests and weeds. */
    static final class Plot {
        int kind = -1;
        int grown;
        int water;
        boolean tilled = true;
        boolean withered;
        boolean pests;
        boolean weeds;
        final int row;
        final int col;

        Plot(int row, int col) {
            this.row = row;
            this.col = col;
        }
    }

    /** An animal: type, age in farm minutes, health, how long it stays fed, its illnesses. */
    static final class Animal {
        final int id;
        final int type;
        int age;
        int health = 100;
        int fed = FED_LASTS;
        boolean diarrhoea;
        boolean flu;
        final int x;
        final int y;

        Animal(int id, int type, int age, int x, int y) {
            this.id = id;
            this.type = type;
            this.age = age;
            this.x = x;
            this.y = y;
        }
    }

    /** A new farm: twelve plots in every state a farm goes through, seven animals, some stock. */
    Farm(int owner) {
        this.owner = owner;
        int[][] plots = {
            // kind, percent grown, watered, pests, weeds
            {1, 100, 0, 0, 0}, {2, 100, 1, 0, 0}, {3, 95, 1, 0, 0}, {4, 50, 0, 1, 0},
            {5, 30, 0, 0, 1}, {1, 60, 1, 1, 1}, {-1, 0, 0, 0, 0}, {-1, 0, 0, 0, 0},
            {3, 40, 0, 0, 0}, {2, 20, 0, 0, 0}, {-1, 0, 0, 0, 0}, {3, 90, 0, 0, 0}};
        for (int i = 0; i < plots.length; i++) {
            Plot plot = new Plot(3 + i / 4, 1 + i % 4);
            plot.kind = plots[i][0];
            if (plot.kind != -1) {
                plot.grown = minutesToRipen(plot.kind) * plots[i][1] / 100;
            }
            plot.water = plots[i][2] * WATER_LASTS;
            plot.pests = plots[i][3] == 1;
            plot.weeds = plots[i][4] == 1;
            this.plots.add(plot);
        }
        this.plots.get(7).tilled = false;
        this.plots.get(10).tilled = false;
        this.plots.get(8).withered = true;
        // grown and healthy; young and hungry; grown, weak, with diarrhoea; grown and hungry;
        // young with flu; a grown cow, hungry; young
        add(50, 150);
        add(50, 30).fed = 0;
        Animal duck = add(56, 130);
        duck.health = 70;
        duck.diarrhoea = true;
        add(52, 300).fed = 0;
        Animal fish = add(54, 60);
        fish.flu = true;
        fish.health = 90;
        add(58, 400).fed = 0;
        add(52, 40);
        int[][] held = {{1, 5}, {2, 3}, {111, 10}, {112, 20}, {113, 3}, {116, 2}, {117, 3}, {118, 2},
            {FLU, 1}, {DIARRHOEA, 1}, {TONIC, 3}, {PESTICIDE, 2}, {HERBICIDE, 2}};
        for (int[] item : held) {
            items.put(item[0], item[1]);
        }
    }

    private Animal add(int type, int age) {
        Animal animal = new Animal(nextAnimal, type, age, 30 + (nextAnimal - 1) % 4 * 50, 180 + (nextAnimal - 1) / 4 * 50);
        nextAnimal++;
        animals.add(animal);
        return animal;
    }

    static int minutesToRipen(int kind) {
        return ((Integer) row(PLANTS, kind)[1]) * 60;
    }

    static int minutesToGrow(int type) {
        return ((Integer) row(BREEDS, type)[1]) * 60;
    }

    private static Object[] row(Object[][] table, int id) {
        for (Object[] row : table) {
            if (((Integer) row[0]) == id) {
                return row;
            }
        }
        return null;
    }

    /** The food of each type, as the client maps it. */
    static int food(int type) {
        switch (type) {
            case 50: case 56: return 117;
            case 51: case 52: case 55: return 118;
            case 53: return 119;
            case 54: return 116;
            default: return -1;
        }
    }

    /** The farm of the session's player, made on first use. */
    static Farm of(Session session) {
        synchronized (session.server().farms) {
            Farm farm = session.server().farms.get(session.account.id);
            if (farm == null) {
                farm = new Farm(session.account.id);
                session.server().farms.put(session.account.id, farm);
            }
            return farm;
        }
    }

    /**
     * A join: the first one to the farm's map puts the client in the farm service (-29 10) and
     * waits; the client loads the farm (51, 43) and joins again, and is on the farm. Leaving the
     * farm puts the client back in the map service (-29 9).
     */
    static void join(Session session, int map, int area, int x, int y) throws IOException {
        if (map == MAP && !session.onFarm && !session.farmEntering) {
            session.farmEntering = true;
            session.send(Session.SERVICE, Session.message().writeByte(10));
            return;
        }
        if (map == MAP) {
            session.farmEntering = false;
            session.onFarm = true;
            session.join(map, area, x, y);
            sendState(session, STATE, null);
            return;
        }
        if (session.onFarm) {
            session.onFarm = false;
            session.send(Session.SERVICE, Session.message().writeByte(9));
        }
        session.join(map, area, x, y);
    }

    static void handle(Session session, byte cmd, DataInputStream data) throws IOException {
        Farm farm = of(session);
        synchronized (farm) {
            farm.advance();
            switch (cmd) {
                case TABLES:
                    data.readInt();
                    session.send(TABLES, tables());
                    session.send(Session.SERVICE, Session.message().writeByte(10));
                    break;
                case STATE:
                    sendState(session, STATE, null);
                    if (session.farmEntering) {
                        session.send(Session.SERVICE, Session.message().writeByte(10));
                    }
                    break;
                case TASK:
                    sendState(session, TASK, data.readInt() == farm.owner && farm.use(data.readInt(), data.readInt()));
                    break;
                case SELL:
                    sendState(session, SELL, data.readInt() == farm.owner && farm.sell(session.account, data.readInt()));
                    session.send(Session.STATUS, status(session.account));
                    break;
                case HARVEST:
                    sendState(session, HARVEST, data.readInt() == farm.owner && farm.harvest(data.readInt()));
                    break;
                case SELL_STOCK:
                    session.account.coins += farm.warehouse * WAREHOUSE_PRICE;
                    farm.warehouse = 0;
                    sendState(session, STATE, null);
                    session.send(Session.STATUS, status(session.account));
                    break;
                case COMMAND:
                    data.readInt();
                    if (data.readInt() != 1) {
                        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Lệnh chưa được hỗ trợ"));
                        break;
                    }
                    farm.warehouse += farm.eggs;
                    farm.eggs = 0;
                    sendState(session, STATE, null);
                    break;
                case BUY:
                    session.send(Session.SERVER_TEXT, Session.message().writeUTF(farm.buy(session.account, data.readInt())));
                    sendState(session, STATE, null);
                    session.send(Session.STATUS, status(session.account));
                    break;
            }
        }
    }

    private static Session.Message status(GameServer.Account account) throws IOException {
        return Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy);
    }

    /** The clock: watered plants grow, water dries, animals age and get hungry. */
    void advance() {
        long now = System.currentTimeMillis();
        int minutes = (int) ((now - clock) / MINUTE);
        clock += minutes * MINUTE;
        for (Plot plot : plots) {
            if (plot.kind != -1 && !plot.withered) {
                int growing = Math.min(minutes, plot.water);
                plot.grown = Math.min(plot.grown + growing, minutesToRipen(plot.kind));
            }
            plot.water = Math.max(0, plot.water - minutes);
        }
        for (Animal animal : animals) {
            animal.age += minutes;
            animal.fed = Math.max(0, animal.fed - minutes);
        }
    }

    /** Uses an item on plot index or animal id; false when it cannot be done or is not held. */
    boolean use(int target, int item) {
        if (item < 116 || item > TONIC) {
            if (target < 0 || target >= plots.size()) {
                return false;
            }
            return usePlot(plots.get(target), item);
        }
        Animal animal = animal(target);
        if (animal == null || !take(item)) {
            return false;
        }
        if (item == TONIC) {
            animal.health = Math.min(100, animal.health + 25);
        } else if (item == FLU) {
            animal.flu = false;
        } else if (item == DIARRHOEA) {
            animal.diarrhoea = false;
        } else if (item == food(animal.type) && animal.fed == 0) {
            animal.fed = FED_LASTS;
            animal.health = Math.min(100, animal.health + 5);
            if ((animal.type == 50 || animal.type == 56) && animal.age >= minutesToGrow(animal.type)) {
                eggs++;
            }
        } else {
            give(item);
            return false;
        }
        return true;
    }

    private boolean usePlot(Plot plot, int item) {
        if (item == CARE) {
            if (plot.withered) {
                plot.withered = false;
                plot.kind = -1;
                plot.grown = 0;
            } else if (!plot.tilled) {
                plot.tilled = true;
            } else {
                plot.water = WATER_LASTS;
            }
            return true;
        }
        if (item < 100) {
            if (plot.kind != -1 || !plot.tilled || plot.withered || row(PLANTS, item) == null || !take(item)) {
                return false;
            }
            plot.kind = item;
            plot.grown = 0;
            plot.pests = false;
            plot.weeds = false;
            return true;
        }
        if (!take(item)) {
            return false;
        }
        if (item == PESTICIDE) {
            plot.pests = false;
        } else if (item == HERBICIDE) {
            plot.weeds = false;
        } else if (plot.kind != -1 && !plot.withered) {
            int ripen = minutesToRipen(plot.kind);
            plot.grown = Math.min(ripen, plot.grown + ripen * (item - 110) * 10 / 100);
        }
        return true;
    }

    boolean harvest(int index) {
        if (index < 0 || index >= plots.size()) {
            return false;
        }
        Plot plot = plots.get(index);
        if (plot.kind == -1 || plot.withered || plot.grown < minutesToRipen(plot.kind)) {
            return false;
        }
        plot.kind = -1;
        plot.grown = 0;
        plot.water = 0;
        warehouse++;
        return true;
    }

    /** Sells a grown animal in health (95 or more) for twice its price. */
    boolean sell(GameServer.Account account, int id) {
        Animal animal = animal(id);
        if (animal == null || animal.age <= minutesToGrow(animal.type) || animal.health < 95) {
            return false;
        }
        animals.remove(animal);
        account.coins += 2 * (Integer) row(BREEDS, animal.type)[3];
        return true;
    }

    /** Buys one of the goods: a seed, an item, or a young animal. The answer is the server's text. */
    String buy(GameServer.Account account, int id) {
        Object[] good = row(PLANTS, id);
        int price = good != null ? (Integer) good[3] : 0;
        String name = good != null ? (String) good[2] : null;
        Object[] breed = row(BREEDS, id);
        Object[] item = row(ITEMS, id);
        if (breed != null) {
            price = (Integer) breed[3];
            name = (String) breed[2];
        } else if (item != null) {
            price = (Integer) item[2];
            name = (String) item[1];
        }
        if (name == null) {
            return "Cửa hàng không bán món này";
        }
        if (account.coins < price) {
            return "Không đủ xu để mua " + name;
        }
        account.coins -= price;
        if (breed != null) {
            add(id, 0);
            return "Đã mua " + name;
        }
        give(id);
        return "Đã mua " + name + " (" + items.get(id) + ")";
    }

    private Animal animal(int id) {
        for (Animal animal : animals) {
            if (animal.id == id) {
                return animal;
            }
        }
        return null;
    }

    private boolean take(int item) {
        Integer held = items.get(item);
        if (held == null || held == 0) {
            return false;
        }
        if (held == 1) {
            items.remove(item);
        } else {
            items.put(item, held - 1);
        }
        return true;
    }

    private void give(int item) {
        Integer held = items.get(item);
        items.put(item, held == null ? 1 : held + 1);
    }

    /** The tables: the farm's slot, the plants, the breeds, and the goods with their prices. */
    private static Session.Message tables() throws IOException {
        Session.Message reply = Session.message().writeByte(0).writeByte(PLANTS.length);
        for (Object[] plant : PLANTS) {
            reply.writeByte((Integer) plant[0]).writeByte((Integer) plant[1]);
        }
        reply.writeByte(BREEDS.length);
        for (Object[] breed : BREEDS) {
            reply.writeByte((Integer) breed[0]).writeByte((Integer) breed[1]);
        }
        reply.writeByte(PLANTS.length + BREEDS.length + ITEMS.length);
        for (Object[] plant : PLANTS) {
            reply.writeShort((Integer) plant[0]).writeUTF((String) plant[2]).writeInt((Integer) plant[3]);
        }
        for (Object[] breed : BREEDS) {
            reply.writeShort((Integer) breed[0]).writeUTF((String) breed[2]).writeInt((Integer) breed[3]);
        }
        for (Object[] item : ITEMS) {
            reply.writeShort((Integer) item[0]).writeUTF((String) item[1]).writeInt((Integer) item[2]);
        }
        FarmKitchen.writeTables(reply);
        return reply;
    }

    /** The farm's state as cmd; an answer to a request (done not null) starts with whether it was done. */
    static void sendState(Session session, byte cmd, Boolean done) throws IOException {
        Farm farm = of(session);
        Session.Message reply = Session.message();
        if (done != null) {
            reply.writeByte(done ? 1 : 0);
        }
        reply.writeInt(farm.owner).writeByte(COLUMNS).writeByte(ROWS).writeByte(farm.plots.size());
        for (Plot plot : farm.plots) {
            int ripen = plot.kind == -1 ? 1 : minutesToRipen(plot.kind);
            int percent = plot.kind == -1 ? 0 : plot.grown * 100 / ripen;
            int status = plot.withered ? 6 : plot.kind == -1 ? 0 : percent >= 100 ? 5 : percent * 5 / 100;
            int stage = !plot.tilled ? 0 : plot.water > 0 ? 2 : 1;
            int tile = !plot.tilled || plot.withered ? 38 : stage == 2 ? 123 : 37;
            reply.writeByte(plot.kind).writeByte(status).writeByte(percent).writeShort(plot.grown)
                .writeInt(plot.grown * 60).writeShort(tile).writeByte(stage).writeByte(plot.row).writeByte(plot.col)
                .writeByte((plot.tilled ? 0 : 1) | (plot.pests ? 2 : 0) | (plot.weeds ? 4 : 0));
        }
        reply.writeByte(farm.animals.size());
        for (Animal animal : farm.animals) {
            reply.writeByte(animal.id).writeByte(animal.type).writeShort(animal.age).writeByte(animal.health)
                .writeShort(animal.x).writeShort(animal.y)
                .writeByte((animal.diarrhoea ? 1 : 0) | (animal.flu ? 2 : 0) | (animal.fed == 0 ? 4 : 0));
        }
        reply.writeByte(farm.items.size());
        for (Map.Entry<Integer, Integer> item : farm.items.entrySet()) {
            reply.writeShort(item.getKey()).writeShort(item.getValue());
        }
        reply.writeShort(farm.warehouse).writeShort(farm.eggs);
        FarmKitchen.writeDishes(farm, reply);
        session.send(cmd, reply);
    }
}
