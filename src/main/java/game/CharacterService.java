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
        send(52, new int[0]);
    }

    public void requestList(int page) {
        send(53, new int[] { page });
    }

    public void selectCharacter(int id) {
        send(54, new int[] { id });
    }
}
