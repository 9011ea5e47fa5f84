/*
 * Part of the stand-in game server (stubs/game-server): each player's home, for main.GameMidlet's
 * home editor. A home is a map of tiles (a frame, a row of wall, the floor, a door at the bottom),
 * the furniture placed in it, its storage and a seller; the people in it share an area of its
 * own. The tile sheet is a strip of flat-coloured blank tiles made here. See README.md.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

final class Home {

    static final byte SHEET = -73;
    static final byte TILE_OPTIONS = -43;
    static final byte STORAGE = -87;
    static final byte MOVE = 110;
    static final byte VISITOR = 111;
    static final byte SYNC = 112;
    static final byte TILES = 113;
    static final byte INVITE = 114;
    static final byte ENTER = 115;
    static final byte LIST = 118;
    static final byte SHOP = 121;
    static final byte TRANSFER = 122;
    static final byte BUY = 123;
    static final byte REMOVE = 124;
    static final byte CATALOGUE = 126;

    static final int WIDTH = 10;
    static final int HEIGHT = 12;
    static final int TILE = 24;
    /** Tiles under BLOCKED are floors, the others walls; the last one marks the door. */
    static final int BLOCKED = 5;
    static final int FRAME = 9;
    static final int DOOR = 11;
    static final int SHEET_VERSION = 1;
    /** Every home here is of mode 0, which lists furniture of kinds 1 (floor) and 2 (wall). */
    static final int MODE = 0;
    static final int STORAGE_SIZE = 10;
    static final int SELLER = 2000000100;

    static final String[] TILE_NAMES = {"Sàn gỗ", "Sàn đá", "Sàn hồng", "Sàn xanh", "Sàn hoa",
        "Tường trắng", "Tường xanh", "Tường gạch", "Tường hoa", "Khung", "Ngoài", "Cửa"};
    static final int[] TILE_COINS = {50, 80, 100, -1, 150, 50, 80, 100, -1, -1, -1, -1};
    static final int[] TILE_GOLD = {-1, -1, -1, 1, 2, -1, -1, -1, 1, -1, -1, -1};
    private static final int[] TILE_COLORS = {0xc8a070, 0xb0b0b0, 0xf0b0c0, 0x80c0a0, 0xf0e080,
        0xf0f0f0, 0x80a0e0, 0xb06040, 0xe0a0e0, 0x404040, 0x000000, 0xe0c000};

    /** The furniture: template id i + 1, image 901 + i. Footprints are (x, y) cells from its own. */
    static final String[] FURNITURE = {"Bàn:Bàn tròn", "Ghế:Sofa", "Ghế:Ghế gỗ", "Tranh:Tranh hoa"};
    static final int[] FURNITURE_KIND = {1, 1, 1, 2};
    static final int[] FURNITURE_COINS = {300, 500, 200, -1};
    static final int[] FURNITURE_GOLD = {-1, 2, -1, 1};
    static final int[][] FOOTPRINTS = {{0, 0}, {0, 0, 1, 0}, {0, 0}, {}};
    static final int[] FURNITURE_OFFSET_Y = {0, 0, 0, -20};

    /** The seller's goods: image 905 + i; bought into the bag. */
    static final String[] GOODS = {"Bình hoa", "Gấu bông", "Đèn ngủ"};
    static final int[] GOODS_COINS = {100, 200, -1};
    static final int[] GOODS_GOLD = {-1, -1, 1};

    private static byte[] sheet;

    final int owner;
    final short[] tiles = new short[WIDTH * HEIGHT];
    /** Each piece: template, x, y (tiles), direction. */
    final List<int[]> pieces = new ArrayList<int[]>();
    final List<String> storage = new ArrayList<String>();
    final int[] stock = {5, 3, 2};
    final GameServer.Area area = new GameServer.Area(-1, 0);
    private final GameServer.Account seller = new GameServer.Account(SELLER, null, null, "Người bán");
    private final Set<Session> nearSeller = new HashSet<Session>();

    Home(int owner) {
        this.owner = owner;
        for (int i = 0; i < tiles.length; i++) {
            int x = i % WIDTH;
            int y = i / WIDTH;
            boolean frame = x == 0 || x == WIDTH - 1 || y == 0 || y == HEIGHT - 1;
            tiles[i] = (short) (y == HEIGHT - 1 && (x == 4 || x == 5) ? DOOR : frame ? FRAME : y == 1 ? BLOCKED : 0);
        }
        pieces.add(new int[] {1, 6, 5, 0});
        storage.add("Gối ôm");
        seller.x = 7 * TILE + 12;
        seller.y = 3 * TILE + 20;
        area.npcs.add(seller);
    }

    static void handle(Session session, byte cmd, DataInputStream data) throws IOException {
        if (cmd == SYNC) {
            sync(session, data.readInt());
        } else if (cmd == SHEET) {
            session.send(SHEET, bytes(Session.message().writeShort(BLOCKED), sheet()));
        } else if (cmd == LIST) {
            session.send(LIST, homes(session, Session.message()));
        } else if (cmd == ENTER) {
            enter(session, data.readInt());
        } else {
            Home home = in(session);
            if (home == null) {
                session.send(Session.SERVER_TEXT, Session.message().writeUTF("Bạn không ở trong nhà"));
                return;
            }
            synchronized (home) {
                home.request(session, cmd, data);
            }
        }
    }

    /** Kind 0 starts the home service (the catalogue, then the sync); 1 lists the homes again. */
    private static void sync(Session session, int kind) throws IOException {
        if (kind == 0) {
            Session.Message catalogue = Session.message().writeShort(FURNITURE.length);
            for (int i = 0; i < FURNITURE.length; i++) {
                catalogue.writeShort(i + 1).writeByte(FURNITURE_KIND[i]).writeUTF(FURNITURE[i])
                        .writeInt(FURNITURE_COINS[i]).writeInt(FURNITURE_GOLD[i]).writeByte(FOOTPRINTS[i].length / 2);
                for (int cell : FOOTPRINTS[i]) {
                    catalogue.writeByte(cell);
                }
                catalogue.writeByte(0).writeShort(901 + i).writeByte(0).writeByte(FURNITURE_OFFSET_Y[i]);
            }
            session.send(CATALOGUE, catalogue);
        }
        session.send(SYNC, homes(session, Session.message().writeInt(kind).writeInt(MODE).writeShort(SHEET_VERSION)));
    }

    /** Every account's home, in id order: id, owner's name, mode. */
    private static Session.Message homes(Session session, Session.Message message) throws IOException {
        TreeMap<Integer, String> owners = new TreeMap<Integer, String>();
        for (GameServer.Account account : session.server().accounts.values()) {
            owners.put(Integer.valueOf(account.id), account.name);
        }
        message.writeShort(owners.size());
        for (Integer id : owners.keySet()) {
            message.writeInt(id.intValue()).writeUTF(owners.get(id)).writeByte(MODE);
        }
        return message;
    }

    /** The player leaves the area for the home: the map, its furniture and the people in it. */
    private static void enter(Session session, int owner) throws IOException {
        GameServer server = session.server();
        Home home;
        synchronized (server) {
            home = server.homes.get(Integer.valueOf(owner));
            boolean account = false;
            for (GameServer.Account each : server.accounts.values()) {
                account |= each.id == owner;
            }
            if (home == null && account) {
                home = new Home(owner);
                server.homes.put(Integer.valueOf(owner), home);
            }
        }
        if (home == null) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không có nhà này"));
            return;
        }
        session.leaveArea();
        Session.Message map = Session.message().writeByte(MODE).writeInt(owner);
        synchronized (home) {
            map.writeShort(home.tiles.length);
            for (short tile : home.tiles) {
                map.writeShort(tile);
            }
            map.writeByte(WIDTH).writeShort(home.pieces.size());
            for (int[] piece : home.pieces) {
                map.writeShort(piece[0]).writeByte(piece[1]).writeByte(piece[2]).writeByte(piece[3]);
            }
        }
        synchronized (server) {
            // where the client puts the player: by the door
            session.account.x = 5 * TILE;
            session.account.y = HEIGHT * TILE - 30;
            session.area = home.area;
            home.nearSeller.remove(session);
            session.toArea(Session.OBJECT_ADD, Session.objectOf(Session.message(), session.account), false);
            home.area.players.add(session);
            map.writeShort(home.area.players.size() - 1 + home.area.npcs.size());
            for (Session other : home.area.players) {
                if (other != session) {
                    Session.objectOf(map, other.account);
                }
            }
            for (GameServer.Account npc : home.area.npcs) {
                Session.objectOf(map, npc);
            }
        }
        session.send(ENTER, map);
    }

    /** The home the player stands in, or null. */
    static Home in(Session session) {
        synchronized (session.server()) {
            for (Home home : session.server().homes.values()) {
                if (session.area == home.area) {
                    return home;
                }
            }
        }
        return null;
    }

    private void request(Session session, byte cmd, DataInputStream data) throws IOException {
        GameServer.Account account = session.account;
        if (cmd == VISITOR) {
            int id = data.readInt();
            if (id == SELLER) {
                sendGoods(session);
                return;
            }
            String text = "Người chơi đã rời nhà";
            synchronized (session.server()) {
                for (Session other : area.players) {
                    if (other.account.id == id) {
                        text = other.account.name + " đang ở trong nhà";
                    }
                }
            }
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(text));
            return;
        }
        if (cmd == INVITE) {
            String name = data.readUTF();
            Session friend = null;
            synchronized (session.server()) {
                for (Session other : session.server().sessions) {
                    if (other.account != null && other.account.name.equalsIgnoreCase(name)) {
                        friend = other;
                    }
                }
            }
            if (friend != null) {
                friend.send(Session.SERVER_TEXT, Session.message().writeUTF(account.name + " mời bạn đến nhà chơi"));
            }
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(friend == null ? name + " không trực tuyến" : "Đã mời " + name));
            return;
        }
        if (cmd == SHOP) {
            buyGoods(session, data.readByte(), data.readShort(), data.readUTF());
            return;
        }
        if (account.id != owner) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Đây không phải nhà của bạn"));
            return;
        }
        switch (cmd) {
            case TILE_OPTIONS: {
                Session.Message options = Session.message().writeShort(TILE_NAMES.length);
                for (int i = 0; i < TILE_NAMES.length; i++) {
                    options.writeUTF(TILE_NAMES[i]).writeInt(TILE_COINS[i]).writeInt(TILE_GOLD[i]);
                }
                session.send(TILE_OPTIONS, options);
                break;
            }
            case TILES: {
                int confirm = data.readByte();
                short[] next = new short[data.readShort()];
                for (int i = 0; i < next.length; i++) {
                    next[i] = data.readShort();
                }
                lay(session, confirm, next);
                break;
            }
            case MOVE: {
                int template = data.readShort();
                int fromX = data.readByte();
                int fromY = data.readByte();
                int[] piece = find(template, fromX, fromY);
                int toX = data.readByte();
                int toY = data.readByte();
                int direction = data.readByte();
                if (piece != null) {
                    piece[1] = toX;
                    piece[2] = toY;
                    piece[3] = direction;
                }
                break;
            }
            case BUY:
                buy(session, data.readShort(), data.readByte(), data.readByte(), data.readByte());
                break;
            case REMOVE: {
                int template = data.readShort();
                int x = data.readByte();
                int y = data.readByte();
                int[] piece = find(template, x, y);
                if (piece == null) {
                    session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không có đồ ở ô này"));
                    break;
                }
                pieces.remove(piece);
                String name = FURNITURE[template - 1].substring(FURNITURE[template - 1].indexOf(':') + 1);
                storage.add(name);
                session.toArea(REMOVE, Session.message().writeShort(template).writeByte(x).writeByte(y), true);
                session.send(Session.SERVER_TEXT, Session.message().writeUTF(name + " đã vào kho"));
                break;
            }
            case STORAGE:
                sendStorage(session);
                break;
            case TRANSFER: {
                int tab = data.readByte();
                int index = data.readShort();
                List<String> from = tab == 0 ? account.chest : storage;
                List<String> to = tab == 0 ? storage : account.chest;
                String error = index < 0 || index >= from.size() ? "Không có vật phẩm này"
                        : tab == 0 && storage.size() >= STORAGE_SIZE ? "Kho đã đầy" : "";
                if (error.length() == 0) {
                    to.add(from.remove(index));
                }
                session.send(TRANSFER, Session.message().writeByte(error.length() == 0 ? 1 : 0).writeUTF(error));
                break;
            }
            default:
                session.send(Session.SERVER_TEXT, Session.message().writeUTF("Lệnh " + cmd + " chưa được hỗ trợ"));
        }
    }

    /**
     * The tiles laid (113): each changed cell must be a priced tile of the same layer (floor or
     * wall) over a priced one; the door stays. Confirm 0 asks the price (0), 1 pays and keeps them
     * (1); a refusal (2) has the client put its tiles back.
     */
    private void lay(Session session, int confirm, short[] next) throws IOException {
        int coins = 0;
        int gold = 0;
        int cells = 0;
        String refusal = next.length == tiles.length ? null : "Không thể lát";
        for (int i = 0; refusal == null && i < tiles.length; i++) {
            int was = tiles[i];
            int now = next[i];
            if (was == DOOR || was == now) {
                continue;
            }
            if (now < 0 || now >= TILE_NAMES.length || !priced(was) || !priced(now) || (was < BLOCKED) != (now < BLOCKED)) {
                refusal = "Không thể lát " + (now >= 0 && now < TILE_NAMES.length ? TILE_NAMES[now] : "ô này") + " ở đây";
            } else {
                cells++;
                coins += Math.max(0, TILE_COINS[now]);
                gold += TILE_COINS[now] < 0 ? TILE_GOLD[now] : 0;
            }
        }
        GameServer.Account account = session.account;
        if (refusal == null && confirm == 1 && (coins > account.coins || gold > account.gold)) {
            refusal = "Không đủ tiền";
        }
        if (refusal != null) {
            session.send(TILES, Session.message().writeShort(2).writeUTF(refusal));
            return;
        }
        if (confirm == 0) {
            session.send(TILES, Session.message().writeShort(0).writeUTF("Lát " + cells + " ô: " + coins + " xu, " + gold + " lượng?"));
            return;
        }
        account.coins -= coins;
        account.gold -= gold;
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] != DOOR) {
                tiles[i] = next[i];
            }
        }
        session.send(Session.STATUS, Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
        session.send(TILES, Session.message().writeShort(1).writeUTF("Đã lát xong " + cells + " ô"));
    }

    private static boolean priced(int tile) {
        return TILE_COINS[tile] >= 0 || TILE_GOLD[tile] >= 0;
    }

    /** A piece bought for a floor cell (123), in coins (1) or gold (2); everyone in the home sees it come. */
    private void buy(Session session, int template, int currency, int x, int y) throws IOException {
        GameServer.Account account = session.account;
        int i = template - 1;
        int price = i < 0 || i >= FURNITURE.length ? -1 : currency == 1 ? FURNITURE_COINS[i] : currency == 2 ? FURNITURE_GOLD[i] : -1;
        String refusal = price <= 0 ? "Không bán đồ này"
                : x <= 0 || x >= WIDTH - 1 || y <= 1 || y >= HEIGHT - 1 || tiles[y * WIDTH + x] >= BLOCKED ? "Không thể đặt ở đây"
                : price > (currency == 1 ? account.coins : account.gold) ? "Không đủ " + (currency == 1 ? "xu" : "lượng") : null;
        if (refusal != null) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(refusal));
            return;
        }
        if (currency == 1) {
            account.coins -= price;
        } else {
            account.gold -= price;
        }
        pieces.add(new int[] {template, x, y, 0});
        session.toArea(BUY, Session.message().writeShort(template).writeByte(x).writeByte(y).writeByte(0), true);
        session.send(Session.STATUS, Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Đã mua " + FURNITURE[i].substring(FURNITURE[i].indexOf(':') + 1)));
    }

    private int[] find(int template, int x, int y) {
        for (int[] piece : pieces) {
            if (piece[0] == template && piece[1] == x && piece[2] == y) {
                return piece;
            }
        }
        return null;
    }

    /** The bag (the player's chest) and the storage: names and owners, the storage's size, 1 for one's own home. */
    private void sendStorage(Session session) throws IOException {
        Session.Message message = Session.message();
        for (List<String> list : java.util.Arrays.asList(session.account.chest, storage)) {
            message.writeByte(list.size());
            for (String name : list) {
                message.writeUTF(name).writeInt(owner);
            }
        }
        session.send(STORAGE, message.writeInt(STORAGE_SIZE).writeByte(1));
    }

    /** Stopping within reach of the seller shows its goods, once until the player leaves its reach. */
    static void walked(Session session) throws IOException {
        Home home = in(session);
        if (home == null) {
            return;
        }
        boolean near = Math.abs(home.seller.x - session.account.x) <= Shop.REACH && Math.abs(home.seller.y - session.account.y) <= Shop.REACH;
        synchronized (home) {
            if (!near) {
                home.nearSeller.remove(session);
            } else if (home.nearSeller.add(session)) {
                home.sendGoods(session);
            }
        }
    }

    /** The goods (121): type, title, n rows of name, image, row, currency, module, price, stock. */
    private void sendGoods(Session session) throws IOException {
        Session.Message rows = Session.message().writeByte(1).writeUTF("Cửa hàng").writeByte(GOODS.length);
        for (int i = 0; i < GOODS.length; i++) {
            boolean coins = GOODS_COINS[i] >= 0;
            rows.writeUTF(GOODS[i]).writeShort(905 + i).writeShort(i).writeUTF(coins ? "xu" : "lượng").writeUTF("home")
                    .writeInt(coins ? GOODS_COINS[i] : GOODS_GOLD[i]).writeShort(stock[i]);
        }
        session.send(SHOP, rows);
    }

    /** A row of the seller's (121): paid, into the bag, one fewer left. */
    private void buyGoods(Session session, int type, int row, String module) throws IOException {
        GameServer.Account account = session.account;
        boolean coins = row >= 0 && row < GOODS.length && GOODS_COINS[row] >= 0;
        String refusal = type != 1 || !"home".equals(module) || row < 0 || row >= GOODS.length ? "Không bán đồ này"
                : stock[row] == 0 ? "Đã bán hết"
                : coins ? (GOODS_COINS[row] > account.coins ? "Không đủ xu" : null)
                : GOODS_GOLD[row] > account.gold ? "Không đủ lượng" : null;
        if (refusal != null) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(refusal));
            return;
        }
        if (coins) {
            account.coins -= GOODS_COINS[row];
        } else {
            account.gold -= GOODS_GOLD[row];
        }
        stock[row]--;
        account.chest.add(GOODS[row]);
        session.send(Session.STATUS, Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
        sendGoods(session);
        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Đã mua " + GOODS[row] + " vào túi đồ"));
    }

    /** The tile sheet: one column of 24 x 24 tiles, each a flat colour, as a PNG. */
    private static synchronized byte[] sheet() throws IOException {
        if (sheet == null) {
            BufferedImage image = new BufferedImage(TILE, TILE * TILE_COLORS.length, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < TILE; x++) {
                    image.setRGB(x, y, TILE_COLORS[y / TILE]);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            sheet = png.toByteArray();
        }
        return sheet;
    }

    private static Session.Message bytes(Session.Message message, byte[] bytes) throws IOException {
        message.writeShort(bytes.length);
        for (byte b : bytes) {
            message.writeByte(b);
        }
        return message;
    }
}
