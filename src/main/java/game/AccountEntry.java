package game;

/**
 * A saved account: user name and password.
 */
public final class AccountEntry {
    public final String username;
    public final String password;

    /**
     * Both fields are final; an entry never changes once built.
     */
    public AccountEntry(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
