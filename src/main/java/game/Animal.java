package game;

/**
 * A farm plot: what grows on it (kind, -1 for none), its status (0 to 4 growing, 5 ripe, 6
 * withered), hunger (percent grown), age in minutes and in seconds (lastSeen), its tile and soil
 * (stage: 0 untilled, 1 dry, 2 watered), its place in the field, and whether it is untilled
 * (dirty), has pests (needsFeed) or weeds (needsCare).
 */
public final class Animal {
    public int kind = -1;
    public int status;
    public int hunger;
    public int ageMinutes;
    /**
     * lastSeen holds the age in seconds, not a time.
     */
    public int lastSeen;
    public int tile;
    /**
     * stage 0 is untilled soil, 1 dry, 2 watered.
     */
    public int stage;
    public int row;
    public int col;
    public boolean dirty;
    public boolean needsFeed;
    public boolean needsCare;
}
