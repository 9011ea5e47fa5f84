package app.game;

/**
 * A saved account of the "listacc" list: its user name and password.
 */
public final class Account {
    public String name;
    public String password;

    /**
     * Both values are kept exactly as given, and nothing here checks them.
     */
    public Account(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
