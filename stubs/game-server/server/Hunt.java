/*
 * Part of the stand-in game server (stubs/game-server): interaction with NPCs (message 32) for the
 * NPC hunt. The event NPCs ("santa", "tuan loc") take HITS interactions; then they leave their area,
 * the player gets a gift, and some seconds later they come back in another area of their map. Any
 * other NPC greets the player. Also the map service on request (message 33, 9), which a client asks
 * after logging in again. See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class Hunt {

    static final String[] EVENT_NPCS = {"santa", "tuan loc"};
    static final int HITS = 10;
    static final int GIFT = 200;
    static final long RESPAWN_MS = 8000;
    static final int MAP_SERVICE = 9;

    private final GameServer server;
    private final Random random = new Random();
    /** The hits each event NPC has taken since it last came. */
    final Map<Integer, Integer> hits = new HashMap<Integer, Integer>();
    /** Each player's defeated event NPCs. */
    final Map<Integer, Integer> defeated = new HashMap<Integer, Integer>();

    Hunt(GameServer server) {
        this.server = server;
    }

    /** Message 32: an interaction of kind with an object; kind 0 with an NPC of the player's area. */
    void interact(Session session, int objectId, int kind, int value) throws IOException {
        GameServer.Area area = session.area;
        GameServer.Account npc = null;
        boolean down = false;
        synchronized (server) {
            if (area == null || kind != 0) {
                return;
            }
            for (GameServer.Account each : area.npcs) {
                if (each.id == objectId) {
                    npc = each;
                }
            }
            if (npc == null) {
                return;
            }
            if (isEvent(npc)) {
                Integer key = Integer.valueOf(npc.id);
                int taken = (hits.containsKey(key) ? hits.get(key).intValue() : 0) + 1;
                hits.put(key, Integer.valueOf(taken));
                if (taken >= HITS) {
                    hits.remove(key);
                    area.npcs.remove(npc);
                    down = true;
                }
            }
        }
        if (npc != null && !isEvent(npc)) {
            session.send(Session.CHAT, Session.message().writeInt(npc.id).writeUTF(npc.name).writeUTF("Chào " + session.account.name + "!"));
            return;
        }
        if (!down) {
            return;
        }
        toArea(area, Session.OBJECT_REMOVE, Session.message().writeInt(npc.id));
        session.account.coins += GIFT;
        synchronized (this) {
            Integer count = defeated.get(Integer.valueOf(session.account.id));
            defeated.put(Integer.valueOf(session.account.id), Integer.valueOf(count == null ? 1 : count.intValue() + 1));
        }
        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Bạn đã hạ " + npc.name + " và nhận được " + GIFT + " xu!"));
        Energy.sendStatus(session);
        respawn(npc, area);
    }

    /** The NPC comes back after a while in another area of the same map. */
    private void respawn(final GameServer.Account npc, final GameServer.Area left) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(RESPAWN_MS);
                    GameServer.Area next;
                    synchronized (server) {
                        int index = (left.index + 1 + random.nextInt(GameServer.AREAS_PER_MAP - 1)) % GameServer.AREAS_PER_MAP;
                        next = server.area(left.map, index);
                        next.npcs.add(npc);
                    }
                    toArea(next, Session.OBJECT_ADD, Session.message().writeInt(npc.id).writeByte(0).writeUTF(npc.name).writeShort(npc.x).writeShort(npc.y));
                } catch (Exception e) {
                    // stopped
                }
            }
        }, "npc-respawn");
        thread.setDaemon(true);
        thread.start();
    }

    /** Message 33: a request; 9 puts the client in the map service. */
    void request(Session session, int id) throws IOException {
        if (id != MAP_SERVICE) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Yêu cầu " + id + " chưa được hỗ trợ"));
            return;
        }
        session.send(Session.SERVICE, Session.message().writeByte(MAP_SERVICE));
    }

    private static boolean isEvent(GameServer.Account npc) {
        for (String name : EVENT_NPCS) {
            if (name.equals(npc.name)) {
                return true;
            }
        }
        return false;
    }

    private void toArea(GameServer.Area area, byte cmd, Session.Message message) throws IOException {
        synchronized (server) {
            for (Session player : area.players) {
                player.send(cmd, message);
            }
        }
    }
}
