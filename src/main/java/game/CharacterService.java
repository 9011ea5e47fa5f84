/*
 * Lazily creates one shared instance that sends character requests through send: 58 for the info
 * with no values, 59 with a page, and 60 with a character id.
 */
package game;

/**
 * Requests about the account's characters.
 */
public final class CharacterService extends Service {
    private static CharacterService instance;

    public static CharacterService getInstance() {
        return instance == null ? (instance = new CharacterService()) : instance;
    }

    public void requestInfo() {
        send(58, new int[0]);
    }

    public void requestList(int page) {
        send(59, new int[] { page });
    }

    public void selectCharacter(int id) {
        send(60, new int[] { id });
    }
}
