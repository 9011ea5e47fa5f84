/*
 * Part of the stand-in game server (stubs/game-server): the travel and shortcut requests of the
 * mods. NPC menus and the chest opened by id, and the bag's tabs, go out as server menus (80); the
 * game rooms and the pet race are reached by a mode and a code; troll effects and kisses are shown
 * to the area; the jewel trader of the shopping area buys, sells and combines jewels. The table is
 * in stubs/game-server/README.md.
 */
package server;

import java.io.IOException;

final class Shortcuts {

    static final byte SERVER_MENU = 80;
    /** The chest: the id that the clients' chest request names. */
    static final int CHEST = 2000000024;
    static final int JEWEL_TRADER = 2000000055;
    /** The target of a troll effect sent with nobody selected: the whole area. */
    static final int WHOLE_AREA = 25512;
    static final int SHOPPING_MAP = 23;
    static final int ROOMS_MODE = 4;
    static final int LOBBY_SERVICE = 11;

    /** The NPCs that open their menu by id, wherever the player stands: id, name, then the options. */
    private static final Object[][] NPCS = {
        {2000000010, "Elsa", new String[] {"Nhận quà", "Đổi quà", "Nói chuyện"}},
        {2000000012, "Lái buôn 1", new String[] {"Mua đồ", "Bán đồ", "Nói chuyện"}},
        {2000000784, "Lái buôn", new String[] {"Mua đồ", "Bán đồ", "Nói chuyện"}},
    };

    /** The troll codes: code, effect, price in coins, price in gold. */
    private static final Object[][] TROLL = {
        {4, "Oẳn tù tì", 0, 0},
        {8, "Pháo khói", 1000, 0},
        {9, "Pháo hoa", 1000, 0},
        {11, "Cả khu nhảy tưng tưng", 50000, 0},
        {17, "Ném bánh sinh nhật", 2000, 0},
        {18, "Pháo nổ", 2000, 0},
        {20, "Thả bóng bay", 2000, 0},
        {21, "Tâng bóng", 1000, 0},
        {25, "Hồi phục 100% sức khỏe", 2000, 0},
        {26, "Thả lồng đèn", 2000, 0},
        {30, "Mưa sao băng", 2000, 0},
        {44, "Ném tuyết", 2000, 0},
        {46, "Pháo tài lộc", 2500, 0},
        {47, "Pháo hạnh phúc", 0, 1},
        {48, "Pháo thịnh vượng", 0, 2},
    };

    /** The bag's tabs: tab, then its items. */
    private static final Object[][] TABS = {
        {4, new String[] {"Bánh mì x3", "Sữa x2"}},
        {5, new String[] {"Bánh kem x1", "Nước cam x2"}},
    };

    private Shortcuts() {
    }

    /** 21: the menu of the NPC with this id, or the chest. */
    static void open(Session session, int id) throws IOException {
        GameServer.Account player = session.account;
        if (id == CHEST) {
            String[] items = player.chest.toArray(new String[0]);
            menu(session, id, 1, items, "Rương đồ", "Kênh " + session.channel + ": " + items.length + " món");
            return;
        }
        for (Object[] npc : NPCS) {
            if (((Integer) npc[0]).intValue() == id) {
                menu(session, id, 0, (String[]) npc[2], (String) npc[1], "Xin chào " + player.name + "!");
                return;
            }
        }
        text(session, "Không có NPC " + id);
    }

    /** 81: the items of a tab of the bag. */
    static void tab(Session session, int tab) throws IOException {
        for (Object[] each : TABS) {
            if (((Integer) each[0]).intValue() == tab) {
                menu(session, tab, 2, (String[]) each[1], "Thức ăn", "Ngăn " + tab);
                return;
            }
        }
        text(session, "Không có ngăn " + tab);
    }

    /** 25: mode 4 puts the player in the game rooms' service, whose hall the client then joins. */
    static void mode(Session session, int mode) throws IOException {
        if (mode == ROOMS_MODE) {
            session.send(Session.SERVICE, Session.message().writeByte(LOBBY_SERVICE));
        } else {
            text(session, "Chế độ " + mode + " chưa được hỗ trợ");
        }
    }

    /** 32: kind 1 kisses a player or NPC of the area; the area sees it as a line of the kisser. */
    static void interact(Session session, GameServer server, int objectId, int kind, int value) throws IOException {
        if (kind != 1) {
            text(session, "Tương tác " + kind + " chưa được hỗ trợ");
            return;
        }
        GameServer.Account target = inArea(session, server, objectId);
        if (target == null) {
            text(session, "Không thấy " + objectId + " trong khu");
            return;
        }
        toArea(session, server, Session.CHAT, Session.message().writeInt(session.account.id).writeUTF(session.account.name).writeUTF("(hôn " + target.name + ")"));
    }

    /** 35: the channel whose chest opens. */
    static void channel(Session session, int channel) {
        session.channel = channel;
    }

    /**
     * 38: a troll effect on a character of the area, or on the whole area; the player pays its
     * price and everyone in the area is told. Code 25 also gives the target back its energy.
     */
    static void troll(Session session, GameServer server, int code, int targetId) throws IOException {
        GameServer.Account player = session.account;
        Object[] effect = null;
        for (Object[] each : TROLL) {
            if (((Integer) each[0]).intValue() == code) {
                effect = each;
            }
        }
        if (effect == null) {
            text(session, "Mã troll " + code + " không có");
            return;
        }
        GameServer.Account target = targetId == WHOLE_AREA ? null : inArea(session, server, targetId);
        if (targetId != WHOLE_AREA && target == null) {
            text(session, "Không thấy " + targetId + " trong khu");
            return;
        }
        int coins = ((Integer) effect[2]).intValue();
        int gold = ((Integer) effect[3]).intValue();
        if (player.coins < coins || player.gold < gold) {
            text(session, coins > 0 ? "Không đủ xu" : "Không đủ lượng");
            return;
        }
        player.coins -= coins;
        player.gold -= gold;
        status(session);
        if (code == 25 && target != null) {
            target.energy = 100;
            Session other = server.online(target.id);
            if (other != null) {
                status(other);
            }
        }
        toArea(session, server, Session.SERVER_TEXT, Session.message().writeUTF(player.name + " → " + (target == null ? "cả khu" : target.name) + ": " + effect[1]));
    }

    /**
     * 57: a request to the jewel trader, who stands in the shopping area: buy a blue diamond (9)
     * or a mystic pearl (10) for 100 coins, combine ten of them into a diamond of hope (4) or a
     * purple one (5), change 10 diligence points for a pearl (6), sell one for 80 coins (7, 8).
     * Each done request sends the status; a refusal is told once, until another refusal or a
     * request done.
     */
    static void jewel(Session session, int id, int kind, int choice) throws IOException {
        GameServer.Account player = session.account;
        String refusal = null;
        if (id != JEWEL_TRADER) {
            refusal = "Không có NPC " + id;
        } else if (session.area == null || session.area.map != SHOPPING_MAP) {
            refusal = "Hãy vào Khu mua sắm";
        } else if (choice == 9 || choice == 10) {
            if (player.coins < 100) {
                refusal = "Không đủ xu";
            } else {
                player.coins -= 100;
                player.jewels[choice == 9 ? 0 : 1]++;
            }
        } else if (choice == 4 || choice == 5) {
            if (player.jewels[choice - 4] < 10) {
                refusal = choice == 4 ? "Không đủ Kim Cương Xanh" : "Không đủ Ngọc Huyền Bí";
            } else {
                player.jewels[choice - 4] -= 10;
                player.jewels[choice - 2]++;
            }
        } else if (choice == 6) {
            if (player.points < 10) {
                refusal = "Không đủ điểm chuyên cần";
            } else {
                player.points -= 10;
                player.jewels[1]++;
            }
        } else if (choice == 7 || choice == 8) {
            if (player.jewels[choice - 7] < 1) {
                refusal = choice == 7 ? "Không còn Kim Cương Xanh" : "Không còn Ngọc Huyền Bí";
            } else {
                player.jewels[choice - 7]--;
                player.coins += 80;
            }
        } else {
            refusal = "Không có lựa chọn " + choice;
        }
        if (refusal == null) {
            session.jewelRefusal = null;
            status(session);
        } else if (!refusal.equals(session.jewelRefusal)) {
            session.jewelRefusal = refusal;
            text(session, refusal);
        }
    }

    /** A player or NPC that stands in the session's area. */
    private static GameServer.Account inArea(Session session, GameServer server, int id) {
        synchronized (server) {
            if (session.area == null) {
                return null;
            }
            for (Session other : session.area.players) {
                if (other.account.id == id) {
                    return other.account;
                }
            }
            for (GameServer.Account npc : session.area.npcs) {
                if (npc.id == id) {
                    return npc;
                }
            }
            return null;
        }
    }

    private static void toArea(Session session, GameServer server, byte cmd, Session.Message message) throws IOException {
        synchronized (server) {
            if (session.area != null) {
                for (Session other : session.area.players) {
                    other.send(cmd, message);
                }
            }
        }
    }

    /** A server menu: id, kind, the options, title, hint, then each option enabled. */
    private static void menu(Session session, int menuId, int kind, String[] options, String title, String hint) throws IOException {
        Session.Message message = Session.message().writeInt(menuId).writeByte(kind).writeByte(options.length);
        for (String option : options) {
            message.writeUTF(option);
        }
        message.writeUTF(title).writeUTF(hint);
        for (int i = 0; i < options.length; i++) {
            message.writeByte(1);
        }
        session.send(SERVER_MENU, message);
    }

    private static void status(Session session) throws IOException {
        GameServer.Account player = session.account;
        session.send(Session.STATUS, Session.message().writeInt(player.coins).writeInt(player.gold).writeByte(player.energy));
    }

    private static void text(Session session, String text) throws IOException {
        session.send(Session.SERVER_TEXT, Session.message().writeUTF(text));
    }
}
