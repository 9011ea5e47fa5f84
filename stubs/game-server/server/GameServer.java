/*
 * Stand-in game server (stubs/game-server): a plain replacement for the game's real server, which
 * these machines lack. It serves the suite's three MIDlets on localhost, keeps its state in memory
 * and answers each message from that state. The protocol table is in stubs/game-server/README.md.
 */
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameServer {

    /** The setting that gives the port: a system property, or the first argument of main. */
    public static final String PORT_PROPERTY = "game.port";
    static final int AREAS_PER_MAP = 10;
    static final int AREA_CAPACITY = 20;
    static final int ROOMS = 9;
    static final int ROOM_CAPACITY = 4;
    /** The sender of the answers to reports. */
    static final int ADMIN_ID = 1;

    final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<Integer, Area> areas = new HashMap<Integer, Area>();
    final List<Session> sessions = new ArrayList<Session>();
    /** The game rooms, by id; each room's group is its stake level. */
    final Map<Integer, Room> rooms = new HashMap<Integer, Room>();
    /** The conversations players reported, as sent. */
    final List<String> reports = new ArrayList<String>();
    private final ServerSocket socket;
    /** The thread that start() serves on. */
    private Thread serving;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        addAccount("player1", "secret1", "Minh");
        addAccount("player2", "secret2", "Lan");
        addAccount("player3", "secret3", "Huy");
        placeNpc(0, 0, 2000000010, "Elsa", 150, 100);
        placeNpc(11, 2, 2000000040, "santa", 120, 96);
        placeNpc(0, 4, 2000000030, "tuan loc", 64, 120);
        placeNpc(23, 0, 2000000055, "Lai buon KC", 100, 80);
        placeNpc(58, 0, 2000000070, "bac.thay.phu.thuy", 90, 70);
        placeNpc(12, 0, Shop.CASHIER, "Thu ngan", 120, 60);
        placeNpc(25, 0, Shop.FARM_CASHIER, "Thu ngan", 120, 60);
        for (int id = 1; id <= ROOMS; id++) {
            rooms.put(Integer.valueOf(id), new Room(id, (id - 1) % 3));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, "19190"));
        GameServer server = new GameServer(port);
        System.out.println("game server on localhost:" + server.getPort());
        server.run();
    }

    /** Serves on a thread of its own, for the tests. */
    public GameServer start() {
        serving = new Thread(this::run, "game-server");
        serving.setDaemon(true);
        serving.start();
        return this;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Returns once the port is free: the serving thread has left its accept. */
    public void stop() throws IOException {
        socket.close();
        synchronized (this) {
            for (Session session : new ArrayList<Session>(sessions)) {
                session.close();
            }
        }
        try {
            if (serving != null) {
                serving.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void run() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Session session = new Session(this, client);
                synchronized (this) {
                    sessions.add(session);
                }
                Thread thread = new Thread(session, "game-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addAccount(String user, String password, String name) {
        accounts.put(user, new Account(100000 + accounts.size() + 1, user, password, name));
    }

    private void placeNpc(int map, int area, int id, String name, int x, int y) {
        Account npc = new Account(id, null, null, name);
        npc.x = x;
        npc.y = y;
        area(map, area).npcs.add(npc);
    }

    Area area(int map, int area) {
        Integer key = Integer.valueOf(map * 256 + area);
        Area found = areas.get(key);
        if (found == null) {
            found = new Area(map, area);
            areas.put(key, found);
        }
        return found;
    }

    /** The area asked for, or with -1 the first area of the map that has room. */
    synchronized Area pickArea(int map, int area) {
        if (area >= 0 && area < AREAS_PER_MAP) {
            return area(map, area);
        }
        for (int i = 0; i < AREAS_PER_MAP; i++) {
            if (area(map, i).players.size() < AREA_CAPACITY) {
                return area(map, i);
            }
        }
        return area(map, 0);
    }

    synchronized void removed(Session session) {
        sessions.remove(session);
    }

    synchronized Session online(int playerId) {
        for (Session session : sessions) {
            if (session.account != null && session.account.id == playerId) {
                return session;
            }
        }
        return null;
    }

    /** A player or an NPC: an account, or an NPC that stands in one area. */
    static final class Account {
        final int id;
        final String user;
        final String password;
        final String name;
        int coins = 5000;
        int gold = 10;
        int energy = 100;
        int x = 60;
        int y = 60;
        /** The pieces of bread eaten (message 49, 5). */
        int meals;
        /** Bait in the chest and on the hook, and the fish caught. */
        int bait;
        int hooked;
        int fish;

        Account(int id, String user, String password, String name) {
            this.id = id;
            this.user = user;
            this.password = password;
            this.name = name;
        }

        /** What lies in the chest. */
        final List<String> chest = new ArrayList<String>(java.util.Arrays.asList("Áo thun", "Quần jean", "Mũ len"));
        /** Blue diamonds, mystic pearls, diamonds of hope, purple diamonds. */
        final int[] jewels = new int[4];
        /** Diligence points, changed for pearls. */
        int points = 100;
    }

    /** One game room: its group and the players sitting in it. */
    static final class Room {
        final int id;
        final int group;
        final List<Session> players = new ArrayList<Session>();

        Room(int id, int group) {
            this.id = id;
            this.group = group;
        }
    }

    /** One area of one map: the players in it and its NPCs. */
    static final class Area {
        final int map;
        final int index;
        final List<Session> players = new ArrayList<Session>();
        final List<Account> npcs = new ArrayList<Account>();

        Area(int map, int index) {
            this.map = map;
            this.index = index;
        }
    }

    /** Each player's farm, by account id. */
    final Map<Integer, Farm> farms = new HashMap<Integer, Farm>();
    /** Each player's home, by account id, made when first entered. */
    final Map<Integer, Home> homes = new HashMap<Integer, Home>();

    /** AutoSupport's jobs: the pet race, the witch's quiz, the NPC hunt and the check-in gift. */
    final Race race = new Race(this);
    final Quiz quiz = new Quiz(this);
    final Hunt hunt = new Hunt(this);
    final Checkin checkin = new Checkin();
    /** The top-ups asked for, as recorded by the billing stand-in; none is ever paid. */
    final List<String> topups = new ArrayList<String>();

}
