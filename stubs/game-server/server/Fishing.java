/*
 * Part of the stand-in game server (stubs/game-server): fishing. Bait (item 448) is bought into the
 * player's chest, hooked on the rod, and taken by a cast; the fishing areas (maps 14, 15 and 16)
 * cast when the player comes in. See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;

final class Fishing {

    static final byte CONFIRM = 85;
    static final byte SELECT = -24;
    static final byte USE = 22;
    static final int BAIT = 448;
    /** The bait the chest holds. */
    static final int CHEST = 10;
    static final int PRICE = 10;

    private Fishing() {
    }

    private static boolean fishingArea(int map) {
        return map >= 14 && map <= 16;
    }

    /** Coming into a fishing area casts: a hooked bait is taken and a fish caught; without one, no cast. */
    static void joined(Session session) throws IOException {
        GameServer.Account player = session.account;
        if (!fishingArea(session.area.map)) {
            return;
        }
        if (player.hooked > 0) {
            player.hooked--;
            player.fish++;
            return;
        }
        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Bạn phải có mồi mới câu được cá!"));
    }

    /** Reeling in (85): a bait still on the hook goes back to the chest. */
    static void reelIn(Session session) {
        GameServer.Account player = session.account;
        if (player.hooked > 0 && player.bait < CHEST) {
            player.hooked--;
            player.bait++;
        }
    }

    /** Buying bait (-24: short item, byte count); a chest without room for them refuses. */
    static void buy(Session session, int item, int count) throws IOException {
        if (item != BAIT) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không bán vật phẩm " + item));
            return;
        }
        if (!addBait(session, count)) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Rương đã đầy"));
        }
    }

    /** count bait into the chest, paid in coins; the status follows. False when they do not fit. */
    static boolean addBait(Session session, int count) throws IOException {
        GameServer.Account player = session.account;
        if (count < 1 || player.bait + count > CHEST) {
            return false;
        }
        player.bait += count;
        player.coins -= count * PRICE;
        session.send(Session.STATUS, Session.message().writeInt(player.coins).writeInt(player.gold).writeByte(player.energy));
        return true;
    }

    /** Using an item (22: id, count): bait from the chest onto the hook. */
    static void use(Session session, int item, int count) throws IOException {
        GameServer.Account player = session.account;
        if (item != BAIT) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không dùng được vật phẩm " + item));
            return;
        }
        int taken = Math.min(count, player.bait);
        player.bait -= taken;
        player.hooked += taken;
    }
}
