package game;

/**
 * A farm plot: what grows on it (kind, -1 for none), its state and its place in the field.
 */
public final class Animal {
    public int kind = -1;
    public int status;
    public int hunger;
    public int ageMinutes;
    public int lastSeen;
    public int tile;
    public int stage;
    public int row;
    public int col;
    public boolean dirty;
    public boolean needsFeed;
    public boolean needsCare;
}
