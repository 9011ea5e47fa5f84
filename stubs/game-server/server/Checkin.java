/*
 * Part of the stand-in game server (stubs/game-server): the check-in gift. Saying "avatar" on map 0
 * checks the player in; the first check-in of each account (while the server runs) gives GIFT coins.
 * See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

final class Checkin {

    static final int MAP = 0;
    static final String WORD = "avatar";
    static final int GIFT = 1000;

    /** The accounts that have had their gift. */
    final Set<Integer> done = new HashSet<Integer>();

    /** The player said text in its area. */
    void said(Session session, String text) throws IOException {
        if (session.area == null || session.area.map != MAP || !WORD.equalsIgnoreCase(text.trim())) {
            return;
        }
        boolean first;
        synchronized (this) {
            first = done.add(Integer.valueOf(session.account.id));
        }
        if (!first) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Bạn đã nhận quà báo danh rồi."));
            return;
        }
        session.account.coins += GIFT;
        session.send(Session.SERVER_TEXT, Session.message().writeUTF("Báo danh thành công! Quà: " + GIFT + " xu."));
        Energy.sendStatus(session);
    }
}
