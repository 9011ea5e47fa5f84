/*
 * Part of the stand-in game server (stubs/game-server): one client connection. It reads the
 * frames [cmd byte][u16 big-endian length][data], decodes them once the key has gone out, and
 * answers each message from the server's state. The table is in stubs/game-server/README.md.
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Session implements Runnable {

    static final byte KEY = -27;
    static final byte LOGIN = -2;
    static final byte SERVER_TEXT = -26;
    static final byte SERVICE = -29;
    static final byte LEAVE = -96;
    static final byte OPEN_CHAT = 1;
    static final byte CHAT = 3;
    static final byte PRIVATE_CHAT = 4;
    static final byte JOIN = 50;
    static final byte OBJECT_ADD = 52;
    static final byte OBJECT_REMOVE = 53;
    static final byte MOVE = 54;
    static final byte STATUS = 55;
    static final byte ENTER = 86;
    static final byte RESUME = 82;
    static final byte ROOMS = 101;
    static final byte ROOM_ENTER = 102;
    static final byte REPORT = 103;

    private static final Random random = new Random();
    static final List<String[]> chatHistory = new ArrayList<String[]>();

    private final GameServer server;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private Codec codec;
    GameServer.Account account;
    GameServer.Area area;
    GameServer.Room room;

    Session(GameServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    public void run() {
        try {
            while (true) {
                byte cmd = read();
                int length = (read() & 0xFF) << 8 | (read() & 0xFF);
                byte[] data = new byte[length];
                for (int i = 0; i < length; i++) {
                    data[i] = read();
                }
                handle(cmd, new DataInputStream(new ByteArrayInputStream(data)));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            leaveArea();
            leaveRoom();
            server.removed(this);
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private byte read() throws IOException {
        byte b = in.readByte();
        return codec == null ? b : codec.decode(b);
    }

    private void handle(byte cmd, DataInputStream data) throws IOException {
        if (cmd == KEY) {
            sendKey();
            return;
        }
        if (cmd == LEAVE) {
            // the player leaves the game (the picker's Thoát): the connection ends, with no text
            close();
            return;
        }
        // top lists are served before a login too: 27 by kind, and list 1 of 31 (app.game's Top)
        if (cmd == Shop.TOP_REQUEST) {
            Shop.top(this, data.readInt());
            return;
        }
        if (cmd == Race.CODE) {
            int code = data.readInt();
            if (code == Shop.TOP_CODE) {
                Shop.top(this, 1);
                return;
            }
            if (account != null) {
                server.race.code(this, code);
                return;
            }
        }
        if (account == null && cmd != SERVICE && cmd != LOGIN) {
            send(SERVER_TEXT, message().writeUTF("Bạn chưa đăng nhập"));
            return;
        }
        switch (cmd) {
            case SERVICE:
                service(data.readByte());
                break;
            case LOGIN:
                login(data.readUTF(), data.readUTF());
                break;
            case JOIN:
                Farm.join(this, data.readByte(), data.readByte(), data.readShort(), data.readShort());
                break;
            case MOVE: {
                int fromX = account.x;
                int fromY = account.y;
                account.x = data.readShort();
                account.y = data.readShort();
                toArea(MOVE, message().writeInt(account.id).writeShort(account.x).writeShort(account.y), false);
                Energy.walked(this, fromX, fromY);
                Shop.walked(this);
                Home.walked(this);
                break;
            }
            case ENTER:
                if (area != null) {
                    sendArea();
                }
                break;
            case RESUME:
                send(STATUS, message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
                break;
            case CHAT:
                chat(data.readUTF());
                break;
            case PRIVATE_CHAT:
                privateChat(data.readInt(), data.readUTF());
                break;
            case OPEN_CHAT:
                openChat();
                break;
            case ROOMS:
                sendRooms();
                break;
            case ROOM_ENTER:
                enterRoom(data.readByte());
                break;
            case Shop.ANSWER:
                Shop.answer(this, data.readInt(), data.readInt(), data.readInt());
                break;
            case Shop.CARD:
                Shop.card(this, data.readUTF(), data.readUTF(), data.readUTF());
                break;
            case Shop.TOPUP:
                Shop.topup(this, data.readInt(), data.readInt());
                break;
            case Shop.SERVER_TOPUP:
                Shop.serverTopup(this, data.readUTF());
                break;
            case Shop.BUY:
                Shop.buy(this, data.readUTF());
                break;
            case Shop.SONG_REQUEST:
                Shop.song(this, data.readByte());
                break;
            case Fishing.CONFIRM:
                Fishing.reelIn(this);
                break;
            case Fishing.SELECT:
                Fishing.buy(this, data.readShort(), data.readByte());
                break;
            case Fishing.USE:
                Fishing.use(this, data.readInt(), data.readInt());
                break;
            case REPORT:
                report(data.readInt(), data.readUTF());
                break;
            case Farm.TASK: case Farm.SELL: case Farm.HARVEST: case Farm.STATE: case Farm.SELL_STOCK:
            case Farm.TABLES: case Farm.COMMAND: case Farm.BUY:
                Farm.handle(this, cmd, data);
                break;
            case FarmKitchen.COOK: case FarmKitchen.ASK:
                FarmKitchen.handle(this, cmd, data);
                break;
            case 28:
                server.quiz.action(this, data.readInt());
                break;
            case 30:
                server.race.bet(this, data.readInt(), data.readInt());
                break;
            case 32: {
                int objectId = data.readInt();
                int kind = data.readInt();
                int value = data.readInt();
                if (kind == 0) {
                    server.hunt.interact(this, objectId, kind, value);
                } else {
                    Shortcuts.interact(this, server, objectId, kind, value);
                }
                break;
            }
            case 33:
                server.hunt.request(this, data.readInt());
                break;
            case 34:
                server.quiz.answer(this, data.readInt(), data.readInt(), data.readUTF());
                break;
            case 49:
                Energy.command(this, data.readInt());
                break;
            case 21:
                Shortcuts.open(this, data.readInt());
                break;
            case 25:
                Shortcuts.mode(this, data.readInt());
                break;
            case 35:
                Shortcuts.channel(this, data.readInt());
                break;
            case 38:
                Shortcuts.troll(this, server, data.readInt(), data.readInt());
                break;
            case 57:
                Shortcuts.jewel(this, data.readInt(), data.readInt(), data.readInt());
                break;
            case 81:
                Shortcuts.tab(this, data.readInt());
                break;
            case Home.SYNC: case Home.SHEET: case Home.LIST: case Home.ENTER: case Home.TILE_OPTIONS: case Home.TILES:
            case Home.MOVE: case Home.BUY: case Home.REMOVE: case Home.STORAGE: case Home.TRANSFER: case Home.VISITOR:
            case Home.INVITE: case Home.SHOP:
                Home.handle(this, cmd, data);
                break;
            default:
                send(SERVER_TEXT, message().writeUTF("Lệnh " + cmd + " chưa được hỗ trợ"));
        }
    }

    private void sendKey() throws IOException {
        if (codec != null) {
            return;
        }
        byte[] key = new byte[4 + random.nextInt(5)];
        random.nextBytes(key);
        Codec next = new Codec(key);
        byte[] chained = next.chainedKey();
        Message reply = message().writeByte(chained.length);
        for (int i = 0; i < chained.length; i++) {
            reply.writeByte(chained[i]);
        }
        send(KEY, reply);
        codec = next;
    }

    /** A service switch: the client asks for one, the server puts it there. Only login before logging in. */
    private void service(int id) throws IOException {
        if (account == null && id != 3) {
            send(SERVER_TEXT, message().writeUTF("Bạn chưa đăng nhập"));
            return;
        }
        send(SERVICE, message().writeByte(id));
    }

    private void login(String user, String password) throws IOException {
        GameServer.Account found = server.accounts.get(user);
        if (found == null || !found.password.equals(password)) {
            send(SERVER_TEXT, message().writeUTF("Sai tên đăng nhập hoặc mật khẩu"));
            return;
        }
        Session other = server.online(found.id);
        if (other != null && other != this) {
            // the account is in use elsewhere: asked first, a second login from here takes it over
            if (!user.equals(confirmUser)) {
                confirmUser = user;
                send(Shop.CONFIRM, message().writeUTF("Tài khoản đang đăng nhập ở nơi khác. Đăng nhập lại?").writeUTF(password));
                return;
            }
            other.close();
        }
        confirmUser = null;
        account = found;
        send(LOGIN, message().writeInt(found.id).writeUTF(found.name).writeInt(found.coins).writeInt(found.gold));
        send(SERVICE, message().writeByte(9));
    }

    void join(int map, int areaIndex, int x, int y) throws IOException {
        GameServer.Area next = server.pickArea(map, areaIndex);
        leaveArea();
        synchronized (server) {
            area = next;
            if (x >= 0 && y >= 0) {
                account.x = x;
                account.y = y;
            }
            toArea(OBJECT_ADD, objectOf(message(), account), false);
            area.players.add(this);
        }
        sendArea();
        server.race.joined(this);
        Shop.joined(this);
        Fishing.joined(this);
    }

    void leaveArea() {
        synchronized (server) {
            if (area == null) {
                return;
            }
            area.players.remove(this);
            try {
                toArea(OBJECT_REMOVE, message().writeInt(account.id), false);
            } catch (IOException e) {
                // nobody to tell
            }
            area = null;
        }
    }

    /** The area the player stands in: map, area, own place, then every other player and NPC. */
    private void sendArea() throws IOException {
        Message reply = message().writeByte(area.map).writeByte(area.index).writeShort(account.x).writeShort(account.y);
        synchronized (server) {
            reply.writeShort(area.players.size() - 1 + area.npcs.size());
            for (Session player : area.players) {
                if (player != this) {
                    objectOf(reply, player.account);
                }
            }
            for (GameServer.Account npc : area.npcs) {
                objectOf(reply, npc);
            }
        }
        send(JOIN, reply);
    }

    static Message objectOf(Message message, GameServer.Account who) throws IOException {
        return message.writeInt(who.id).writeByte(0).writeUTF(who.name).writeShort(who.x).writeShort(who.y);
    }

    private void chat(String text) throws IOException {
        synchronized (chatHistory) {
            chatHistory.add(new String[] {String.valueOf(account.id), account.name, text});
            if (chatHistory.size() > 20) {
                chatHistory.remove(0);
            }
        }
        if (area != null) {
            toArea(CHAT, message().writeInt(account.id).writeUTF(account.name).writeUTF(text), true);
        }
        server.checkin.said(this, text);
    }

    private void privateChat(int to, String text) throws IOException {
        Message line = message().writeInt(to == -1 ? -1 : account.id).writeUTF(account.name).writeUTF(text);
        if (to == -1) {
            synchronized (server) {
                for (Session session : server.sessions) {
                    if (session.account != null) {
                        session.send(PRIVATE_CHAT, line);
                    }
                }
            }
            return;
        }
        Session target = server.online(to);
        if (target == null) {
            send(SERVER_TEXT, message().writeUTF("Người chơi không trực tuyến"));
            return;
        }
        target.send(PRIVATE_CHAT, line);
    }

    private void openChat() throws IOException {
        Message reply = message();
        synchronized (chatHistory) {
            reply.writeShort(chatHistory.size());
            for (String[] line : chatHistory) {
                reply.writeInt(Integer.parseInt(line[0])).writeUTF(line[1]).writeUTF(line[2]);
            }
        }
        send(OPEN_CHAT, reply);
    }

    /** The rooms with a free seat, in id order. */
    private void sendRooms() throws IOException {
        Message reply = message();
        synchronized (server) {
            List<GameServer.Room> free = new ArrayList<GameServer.Room>();
            for (int id = 1; id <= GameServer.ROOMS; id++) {
                GameServer.Room candidate = server.rooms.get(Integer.valueOf(id));
                if (candidate.players.size() < GameServer.ROOM_CAPACITY || candidate == room) {
                    free.add(candidate);
                }
            }
            reply.writeByte(free.size());
            for (GameServer.Room each : free) {
                reply.writeByte(each.id).writeByte(each.group);
            }
        }
        send(ROOMS, reply);
    }

    /** Sits the player in the room: the room, its group and everyone sitting there. */
    private void enterRoom(int id) throws IOException {
        Message reply = message();
        synchronized (server) {
            GameServer.Room next = server.rooms.get(Integer.valueOf(id));
            if (next == null || next != room && next.players.size() >= GameServer.ROOM_CAPACITY) {
                send(SERVER_TEXT, message().writeUTF(next == null ? "Không có phòng " + id : "Phòng " + id + " đã đầy"));
                return;
            }
            if (next != room) {
                leaveRoom();
                room = next;
                room.players.add(this);
            }
            reply.writeByte(room.id).writeByte(room.group).writeShort(room.players.size());
            for (Session player : room.players) {
                reply.writeUTF(player.account.name);
            }
        }
        send(ROOM_ENTER, reply);
    }

    private void leaveRoom() {
        synchronized (server) {
            if (room != null) {
                room.players.remove(this);
                room = null;
            }
        }
    }

    /** Keeps the report; the admin answers with its number and what was reported. */
    private void report(int about, String text) throws IOException {
        int number;
        synchronized (server.reports) {
            server.reports.add(account.id + " > " + about + ": " + text);
            number = server.reports.size();
        }
        send(PRIVATE_CHAT, message().writeInt(GameServer.ADMIN_ID).writeUTF("admin").writeUTF("Báo cáo " + number + ": " + text));
    }

    /** Sends to the others in the area, and to this player too when self is set. */
    void toArea(byte cmd, Message message, boolean self) throws IOException {
        synchronized (server) {
            if (area == null) {
                return;
            }
            for (Session player : area.players) {
                if (self || player != this) {
                    player.send(cmd, message);
                }
            }
        }
    }

    synchronized void send(byte cmd, Message message) throws IOException {
        byte[] data = message.bytes.toByteArray();
        byte[] frame = new byte[3 + data.length];
        frame[0] = cmd;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        if (codec != null) {
            for (int i = 0; i < frame.length; i++) {
                frame[i] = codec.encode(frame[i]);
            }
        }
        try {
            out.write(frame);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    static Message message() {
        return new Message();
    }

    /** A message's data, written as DataOutputStream writes it. */
    static final class Message {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream data = new DataOutputStream(bytes);

        Message writeByte(int v) throws IOException {
            data.writeByte(v);
            return this;
        }

        Message writeShort(int v) throws IOException {
            data.writeShort(v);
            return this;
        }

        Message writeInt(int v) throws IOException {
            data.writeInt(v);
            return this;
        }

        Message writeUTF(String v) throws IOException {
            data.writeUTF(v);
            return this;
        }
    }

    /** The farm: the client was put in the farm service and loads the farm, or stands on it. */
    boolean farmEntering;
    boolean onFarm;
    /** The questions asked of this client (menus, dialogs, prompts) by id, till answered. */
    final java.util.Map<Integer, Shop.Question> asked = new java.util.HashMap<Integer, Shop.Question>();
    /** How many dialogs were asked, for their ids. */
    int questions;
    /** The cashier the player stands by, if any. */
    GameServer.Account near;
    /** The account this client was asked about taking over. */
    String confirmUser;

    GameServer server() {
        return server;
    }
    /** The channel whose chest opens (35). */
    int channel;
    /** The jewel trader's last refusal told, until a request is done. */
    String jewelRefusal;

}
