/*
 * Part of the stand-in game server (stubs/game-server): the witch's quiz on map 58, area 0. While
 * players stand there, the quiz master "bac.thay.phu.thuy" runs rounds: it says that the game
 * starts, takes the players who answer with the start actions (message 28, 4..9), then asks its
 * questions one by one in the area (message 3). Each player's first answer to the open question
 * (message 34, channel 6, to the server only: nobody else hears it) is judged; a right one is
 * counted. See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Quiz implements Runnable {

    static final int MAP = 58;
    static final int AREA = 0;
    static final String MASTER = "bac.thay.phu.thuy";
    static final int CHANNEL = 6;
    static final long START_MS = 2000;
    static final long QUESTION_MS = 3000;
    static final long PAUSE_MS = 5000;
    static final String RIGHT = "Chúc mừng bạn đã trả lời đúng!";
    /** The questions and their answers, asked in this order. */
    static final String[][] QUESTIONS = {
        {"2 + 3 bằng mấy?", "5"},
        {"Thủ đô của Việt Nam là thành phố nào?", "Hà Nội"},
        {"Con gì kêu meo meo?", "Con mèo"},
        {"Một tuần có mấy ngày?", "7"},
    };

    private final GameServer server;
    /** The players in this round. */
    private final Set<Integer> players = new HashSet<Integer>();
    /** Who has answered the open question. */
    private final Set<Integer> answered = new HashSet<Integer>();
    /** Each player's right answers, over all rounds. */
    final Map<Integer, Integer> right = new HashMap<Integer, Integer>();
    /** Every judged answer: player id, question, answer. */
    final List<String[]> judged = new ArrayList<String[]>();
    private String[] open;

    Quiz(GameServer server) {
        this.server = server;
        Thread thread = new Thread(this, "witch-quiz");
        thread.setDaemon(true);
        thread.start();
    }

    public void run() {
        try {
            while (true) {
                if (here().isEmpty()) {
                    Thread.sleep(500);
                    continue;
                }
                round();
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    private void round() throws InterruptedException {
        synchronized (this) {
            players.clear();
        }
        say("Trò chơi bắt đầu! Ai muốn chơi thì vào nhanh nào.");
        Thread.sleep(START_MS);
        for (int i = 0; i < QUESTIONS.length; i++) {
            synchronized (this) {
                answered.clear();
                open = QUESTIONS[i];
            }
            say("Câu " + (i + 1) + ": " + QUESTIONS[i][0]);
            Thread.sleep(QUESTION_MS);
        }
        synchronized (this) {
            open = null;
        }
        say("Hết giờ! Hẹn gặp lại ở lượt sau.");
        Thread.sleep(PAUSE_MS);
    }

    /** Message 28: an action; on the quiz master's area, 4..9 take part in the round. */
    void action(Session session, int action) throws IOException {
        if (action < 4 || action > 9 || !isHere(session)) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Hành động " + action + " không dùng được ở đây"));
            return;
        }
        synchronized (this) {
            players.add(Integer.valueOf(session.account.id));
        }
    }

    /** Message 34: a text on a channel; channel 6 answers the open question. */
    void answer(Session session, int channel, int kind, String text) throws IOException {
        String reply;
        synchronized (this) {
            Integer id = Integer.valueOf(session.account.id);
            if (channel != CHANNEL || !isHere(session) || open == null || !players.contains(id) || !answered.add(id)) {
                return;
            }
            judged.add(new String[] {String.valueOf(id), open[0], text});
            if (text.trim().equalsIgnoreCase(open[1])) {
                Integer count = right.get(id);
                right.put(id, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
                reply = RIGHT;
            } else {
                reply = "Sai rồi! Đáp án là: " + open[1];
            }
        }
        session.send(Session.SERVER_TEXT, Session.message().writeUTF(reply));
    }

    private static boolean isHere(Session session) {
        return session.area != null && session.area.map == MAP && session.area.index == AREA;
    }

    private List<Session> here() {
        synchronized (server) {
            return new ArrayList<Session>(server.area(MAP, AREA).players);
        }
    }

    /** The quiz master says text in its area. */
    private void say(String text) {
        GameServer.Account master = null;
        synchronized (server) {
            for (GameServer.Account npc : server.area(MAP, AREA).npcs) {
                if (MASTER.equals(npc.name)) {
                    master = npc;
                }
            }
        }
        if (master == null) {
            return;
        }
        for (Session session : here()) {
            try {
                session.send(Session.CHAT, Session.message().writeInt(master.id).writeUTF(master.name).writeUTF(text));
            } catch (IOException e) {
                // the player went away
            }
        }
    }
}
