package game;

/**
 * The local player's character: what the account holds beyond a map character.
 */
public class CharacterInfo extends PlayState {
    public int channelId;
    public int energy;
    public int actionState;
    public int level;
    public int[] stats = new int[3];
    public String userName = "";

    static { Static.regClass(44); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 44.
     */
    public static void cinitclone() {
    }

    /**
     * Takes over the character the login session holds.
     */
    public void load(CharacterInfo from) {
        this.id = from.id;
        this.name = from.name;
        this.userName = from.userName;
        this.channelId = from.channelId;
        this.energy = from.energy;
        this.level = from.level;
        // The array is shared with from, not copied, so a change through either shows in both.
        this.stats = from.stats;
        // actionState is not taken over; it keeps this object's own value.
        this.parts = from.parts;
    }

    public static void clears() {
    }
}
