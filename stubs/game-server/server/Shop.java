/*
 * Part of the stand-in game server (stubs/game-server): the cashier's menu, the shop, the top-up
 * (a billing stand-in that never credits anyone), the top lists, the songs, and the questions the
 * server asks a client and the answers (37) that come back. See stubs/game-server/README.md.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Shop {

    static final byte CARD = 23;
    static final byte TOP_REQUEST = 27;
    /** The code of message 31 that asks for the Cao Thủ top list. */
    static final int TOP_CODE = 1;
    static final byte ANSWER = 37;
    static final byte TOPUP = 44;
    static final byte SERVER_TOPUP = -76;
    static final byte BUY = -91;
    static final byte MENU = 80;
    static final byte TOP = 90;
    static final byte ITEMS = 91;
    static final byte CONFIRM = 92;
    static final byte PROMPT = 93;
    static final byte DIALOG = 94;
    static final byte SONG_OFFER = 95;
    static final byte SONG = 96;
    static final byte SONG_REQUEST = 97;

    /** The cashiers: one in the shopping area (map 12), one on the farm (map 25). */
    static final int CASHIER = 2000000090;
    static final int FARM_CASHIER = 2000000091;
    /** How near (in both directions) a player must stop for a cashier to speak. */
    static final int REACH = 24;
    /** The id under which a prompt's acknowledgement comes back. */
    static final int PROMPT_ID = -1;

    static final String[] SONG_NAMES = {"Jingle Bells", "Happy New Year"};
    private static final int[][] SONG_NOTES = {
        {64, 64, 64, 64, 64, 64, 64, 67, 60, 62, 64},
        {60, 60, 60, 55, 64, 64, 64, 60, 60, 64, 67, 67, 65, 64, 62},
    };

    /** The shop's rows: label, action, data. */
    private static final String[][] ITEM_ROWS = {
        {"Thẻ cào 10.000đ", "napthe:VIETTEL", ""},
        {"Nạp 20.000đ qua máy chủ", "ServerNap:20000", ""},
        {"Mồi câu (" + Fishing.PRICE + " xu)", "mua", String.valueOf(Fishing.BAIT)},
        {"Trang nạp thẻ", "http://localhost/napthe?user={user}", ""},
    };

    private Shop() {
    }

    /** Something the server asked a client; the answer (37) runs it. */
    interface Question {
        void answered(Session session, int kind, int choice) throws IOException;
    }

    /** Walking into a cashier's reach opens its menu, once until the player leaves its reach. */
    static void walked(Session session) throws IOException {
        if (session.area == null) {
            return;
        }
        GameServer.Account cashier = null;
        synchronized (session.server()) {
            for (GameServer.Account npc : session.area.npcs) {
                if ((npc.id == CASHIER || npc.id == FARM_CASHIER) && Math.abs(npc.x - session.account.x) <= REACH
                        && Math.abs(npc.y - session.account.y) <= REACH) {
                    cashier = npc;
                }
            }
        }
        if (cashier != null && cashier != session.near) {
            String[] options = new String[1 + SONG_NAMES.length];
            boolean[] enabled = new boolean[options.length];
            options[0] = "Cửa hàng";
            for (int i = 0; i < SONG_NAMES.length; i++) {
                options[1 + i] = "Nghe nhạc: " + SONG_NAMES[i];
            }
            menu(session, cashier.id, 0, options, cashier.name, "Xin chào! Bạn cần gì?", enabled, new Question() {
                public void answered(Session s, int kind, int choice) throws IOException {
                    if (choice == 0) {
                        sendItems(s);
                    } else if (choice <= SONG_NAMES.length) {
                        s.send(SONG_OFFER, Session.message().writeByte(choice).writeUTF("Nghe bài " + SONG_NAMES[choice - 1] + "?"));
                    }
                }
            });
        }
        session.near = cashier;
    }

    static void joined(Session session) {
        session.near = null;
    }

    /** A menu (80): menuId, kind, byte n, n options, title, hint, n flags. */
    static void menu(Session session, int menuId, int kind, String[] options, String title, String hint, boolean[] enabled,
            Question question) throws IOException {
        Session.Message menu = Session.message().writeInt(menuId).writeByte(kind).writeByte(options.length);
        for (String option : options) {
            menu.writeUTF(option);
        }
        menu.writeUTF(title).writeUTF(hint);
        for (boolean flag : enabled) {
            menu.writeByte(flag ? 1 : 0);
        }
        session.asked.put(Integer.valueOf(menuId), question);
        session.send(MENU, menu);
    }

    /** An answer (37) to a menu, a dialog or a prompt asked through here; others have no effect. */
    static void answer(Session session, int menuId, int kind, int choice) throws IOException {
        Question question = session.asked.remove(Integer.valueOf(menuId));
        if (question != null) {
            question.answered(session, kind, choice);
        }
    }

    static void sendItems(Session session) throws IOException {
        Session.Message items = Session.message().writeByte(ITEM_ROWS.length);
        for (String[] row : ITEM_ROWS) {
            items.writeUTF(row[0]).writeUTF(row[1]).writeUTF(row[2]);
        }
        session.send(ITEMS, items);
    }

    /** A yes/no dialog (94, type 0); yes comes back as an answer to its id. */
    private static void ask(Session session, String text, Question question) throws IOException {
        int id = ++session.questions % 100 + 1;
        session.asked.put(Integer.valueOf(id), question);
        session.send(DIALOG, Session.message().writeByte(id).writeByte(0).writeUTF(text));
    }

    /** A plain message (94, type 1). */
    private static void tell(Session session, String text) throws IOException {
        session.send(DIALOG, Session.message().writeByte(0).writeByte(1).writeUTF(text));
    }

    /**
     * The billing stand-in: every top-up is recorded and left unpaid; the player is never credited.
     * Its answer waits for the player's OK (a prompt, 93).
     */
    private static void bill(Session session, String what) throws IOException {
        int number;
        synchronized (session.server().topups) {
            session.server().topups.add(session.account.user + ": " + what);
            number = session.server().topups.size();
        }
        session.asked.put(Integer.valueOf(PROMPT_ID), new Question() {
            public void answered(Session s, int kind, int choice) {
                // the player has read it
            }
        });
        session.send(PROMPT, Session.message().writeUTF("Giao dịch " + number + " (" + what + "): chưa được thanh toán. Tài khoản không được cộng.")
                .writeByte(1));
    }

    /** A scratch card (23): the carrier has to confirm it, which never happens here. */
    static void card(Session session, String target, String serial, String pin) throws IOException {
        synchronized (session.server().topups) {
            session.server().topups.add(session.account.user + ": thẻ " + target + " " + serial);
        }
        tell(session, "Thẻ " + target + " seri " + serial + " đang chờ nhà mạng xác nhận. Tài khoản chưa được cộng.");
    }

    /** A top-up through the server (-76), asked first. */
    static void serverTopup(Session session, final String amount) throws IOException {
        ask(session, "Nạp " + amount + " VNĐ qua máy chủ?", new Question() {
            public void answered(Session s, int kind, int choice) throws IOException {
                bill(s, "máy chủ " + amount + " VNĐ");
            }
        });
    }

    /** The farm's top-up (44): amount 0 only opens the page; any other amount is asked first. */
    static void topup(Session session, final int amount, final int type) throws IOException {
        if (amount <= 0) {
            return;
        }
        final String unit = type == 1 ? "xu" : "lượng";
        ask(session, "Nạp " + amount + " VNĐ lấy " + unit + "?", new Question() {
            public void answered(Session s, int kind, int choice) throws IOException {
                bill(s, amount + " VNĐ lấy " + unit);
            }
        });
    }

    /** A shop row bought with coins (-91): its data is the item id. */
    static void buy(Session session, String data) throws IOException {
        if (!data.equals(String.valueOf(Fishing.BAIT))) {
            tell(session, "Không có mặt hàng " + data);
            return;
        }
        if (!Fishing.addBait(session, 1)) {
            tell(session, "Rương mồi đã đầy");
            return;
        }
        tell(session, "Đã mua 1 mồi câu. Còn " + session.account.coins + " xu.");
    }

    /** A top list (90): kind 1 coins (Cao Thủ), 2 fish caught (Câu Cá), 3 gold (Farm); ten rows. */
    static void top(Session session, final int kind) throws IOException {
        if (kind < 1 || kind > 3) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không có bảng xếp hạng " + kind));
            return;
        }
        List<GameServer.Account> players = new ArrayList<GameServer.Account>(session.server().accounts.values());
        Collections.sort(players, new Comparator<GameServer.Account>() {
            public int compare(GameServer.Account a, GameServer.Account b) {
                return Integer.compare(value(b, kind), value(a, kind));
            }
        });
        int rows = Math.min(10, players.size());
        Session.Message top = Session.message().writeByte(kind)
                .writeUTF(new String[] {"Top Cao Thủ", "Top Câu Cá", "Top Farm"}[kind - 1]).writeByte(rows);
        for (int i = 0; i < rows; i++) {
            top.writeUTF(players.get(i).name).writeInt(value(players.get(i), kind));
        }
        session.send(TOP, top);
    }

    private static int value(GameServer.Account player, int kind) {
        return kind == 1 ? player.coins : kind == 2 ? player.fish : player.gold;
    }

    /** A song asked for (97): its MIDI file (96). */
    static void song(Session session, int slot) throws IOException {
        if (slot < 1 || slot > SONG_NOTES.length) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Không có bài hát " + slot));
            return;
        }
        byte[] midi = midi(SONG_NOTES[slot - 1]);
        Session.Message song = Session.message().writeByte(slot).writeShort(midi.length);
        for (byte b : midi) {
            song.writeByte(b);
        }
        session.send(SONG, song);
    }

    /** A type-0 MIDI file playing the notes one after another, an eighth note each. */
    private static byte[] midi(int[] notes) throws IOException {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        track.write(new byte[] {0, (byte) 0xC0, 0});
        for (int note : notes) {
            track.write(new byte[] {0, (byte) 0x90, (byte) note, 100});
            track.write(new byte[] {0x30, (byte) 0x80, (byte) note, 0});
        }
        track.write(new byte[] {0, (byte) 0xFF, 0x2F, 0});
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.writeBytes("MThd");
        out.writeInt(6);
        out.writeShort(0);
        out.writeShort(1);
        out.writeShort(96);
        out.writeBytes("MTrk");
        out.writeInt(track.size());
        track.writeTo(out);
        return file.toByteArray();
    }
}
