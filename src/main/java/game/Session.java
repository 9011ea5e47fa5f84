package game;

/**
 * A farm animal: kind, age in minutes, health, where it stands, its alerts (diarrhoea, flu) and
 * whether it is hungry (needsCare).
 */
public final class Session {
    public int id;
    public int type;
    public int age;
    public int health;
    public int x;
    public int y;
    /**
     * Index 0 is diarrhoea and 1 is flu, in the class comment's order.
     */
    public boolean[] alerts = new boolean[2];
    public boolean needsCare;
    public SpeechBubble bubble;
}
