/*
 * Part of the stand-in game server (stubs/game-server): the player's energy, which walking uses up
 * and eating bread (Clipboard.sendCommand(5), message 49) gives back. See stubs/game-server/README.md.
 */
package server;

import java.io.IOException;

final class Energy {

    static final int MAX = 100;
    /** What one piece of bread gives back. */
    static final int BREAD = 25;
    /** Walking costs one energy for every this many pixels, at least one for a walk. */
    static final int STEP = 40;
    static final int EAT = 5;

    private Energy() {
    }

    /** The player walked from (fromX, fromY) to where the account now stands. */
    static void walked(Session session, int fromX, int fromY) throws IOException {
        GameServer.Account account = session.account;
        int distance = Math.abs(account.x - fromX) + Math.abs(account.y - fromY);
        account.energy = Math.max(0, account.energy - Math.max(1, distance / STEP));
        sendStatus(session);
    }

    /** Message 49: a player command; 5 eats a piece of bread. */
    static void command(Session session, int command) throws IOException {
        if (command != EAT) {
            session.send(Session.SERVER_TEXT, Session.message().writeUTF("Lệnh 49 " + command + " chưa được hỗ trợ"));
            return;
        }
        GameServer.Account account = session.account;
        account.energy = Math.min(MAX, account.energy + BREAD);
        account.meals++;
        sendStatus(session);
    }

    static void sendStatus(Session session) throws IOException {
        GameServer.Account account = session.account;
        session.send(Session.STATUS, Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
    }
}
