/*
 * Part of the stand-in game server (stubs/game-server): the pet race on the race map. Six pets run
 * in rounds; each round draws their odds anew and takes bets (message 30) until it is run: one pet
 * wins, drawn the more often the lower its odds, and each bet on it pays the stake times the odds.
 * The players on the race map get the race (message 61) as each round opens, when they arrive and
 * after each bet. See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Race implements Runnable {

    static final byte RACE = 61;
    static final byte CODE = 31;
    /** The map of the race track; ChatService.sendCode(12) (message 31) takes a player there. */
    static final int MAP = 7;
    static final int CODE_GO = 12;
    static final int PETS = 6;
    static final long ROUND_MS = 30000;
    private static final int[] ODDS = {2, 3, 4, 5, 7, 9};

    private final GameServer server;
    private final Random random = new Random();
    /** The odds of pets 1..6 in this round, at index id - 1. */
    final int[] odds = new int[PETS];
    /** This round's bets: player id to the stake on each pet, at index id - 1. */
    final Map<Integer, int[]> bets = new HashMap<Integer, int[]>();
    int round;

    Race(GameServer server) {
        this.server = server;
        newRound();
        Thread thread = new Thread(this, "pet-race");
        thread.setDaemon(true);
        thread.start();
    }

    public void run() {
        while (true) {
            try {
                Thread.sleep(ROUND_MS);
                finish();
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                // a player went away
            }
        }
    }

    /** Message 31: a code; 12 goes to the race track. */
    void code(Session session, int code) throws IOException {
        if (code != CODE_GO) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Lệnh 31 " + code + " chưa được hỗ trợ"));
            return;
        }
        session.join(MAP, -1, -1, -1);
    }

    /** A player came into an area; on the race map, the race goes to it. */
    void joined(Session session) throws IOException {
        if (session.area.map == MAP) {
            send(session);
        }
    }

    /** Message 30: a stake on a pet of this round, paid at once; one bet per pet. */
    void bet(Session session, int petId, int price) throws IOException {
        GameServer.Account account = session.account;
        String refusal = null;
        synchronized (this) {
            int[] mine = bets.get(Integer.valueOf(account.id));
            if (petId < 1 || petId > PETS) {
                refusal = "Không có thú số " + petId;
            } else if (price <= 0) {
                refusal = "Tiền cược không hợp lệ";
            } else if (mine != null && mine[petId - 1] > 0) {
                refusal = "Bạn đã đặt cược thú số " + petId;
            } else if (account.coins < price) {
                refusal = "Không đủ xu để đặt cược " + price + " xu";
            } else {
                if (mine == null) {
                    mine = new int[PETS];
                    bets.put(Integer.valueOf(account.id), mine);
                }
                mine[petId - 1] = price;
                account.coins -= price;
            }
        }
        if (refusal != null) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(refusal));
            return;
        }
        Energy.sendStatus(session);
        send(session);
    }

    /** Runs the race: pays the bets on the winner, tells each bettor, and opens the next round. */
    private void finish() throws IOException {
        Map<Integer, int[]> settled;
        int winner;
        int winnerOdds;
        synchronized (this) {
            double total = 0;
            for (int i = 0; i < PETS; i++) {
                total += 1.0 / odds[i];
            }
            double draw = random.nextDouble() * total;
            winner = PETS;
            for (int i = 0; i < PETS; i++) {
                draw -= 1.0 / odds[i];
                if (draw < 0) {
                    winner = i + 1;
                    break;
                }
            }
            winnerOdds = odds[winner - 1];
            settled = new HashMap<Integer, int[]>(bets);
            newRound();
        }
        for (Session session : onTrack()) {
            int[] stakes = settled.get(Integer.valueOf(session.account.id));
            if (stakes != null) {
                int won = stakes[winner - 1] * winnerOdds;
                session.account.coins += won;
                session.send(Session.SERVER_TEXT, Session.message().writeUTF("Thú số " + winner + " về nhất (x" + winnerOdds + ")! "
                    + (won > 0 ? "Bạn thắng " + won + " xu." : "Bạn không trúng.")));
                Energy.sendStatus(session);
            }
            send(session);
        }
    }

    private void newRound() {
        List<Integer> drawn = new ArrayList<Integer>();
        for (int each : ODDS) {
            drawn.add(Integer.valueOf(each));
        }
        Collections.shuffle(drawn, random);
        for (int i = 0; i < PETS; i++) {
            odds[i] = drawn.get(i).intValue();
        }
        bets.clear();
        round++;
    }

    private List<Session> onTrack() {
        List<Session> found = new ArrayList<Session>();
        synchronized (server) {
            for (Session session : server.sessions) {
                if (session.account != null && session.area != null && session.area.map == MAP) {
                    found.add(session);
                }
            }
        }
        return found;
    }

    /** The race as this player sees it: each pet's id, odds and the player's stake on it. */
    private void send(Session session) throws IOException {
        Session.Message message = Session.message().writeByte(PETS);
        synchronized (this) {
            int[] mine = bets.get(Integer.valueOf(session.account.id));
            for (int i = 0; i < PETS; i++) {
                message.writeInt(i + 1).writeByte(odds[i]).writeInt(mine == null ? 0 : mine[i]);
            }
        }
        session.send(RACE, message);
    }
}
