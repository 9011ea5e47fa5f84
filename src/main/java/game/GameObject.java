package game;

/**
 * A map object with an id, a name and a facing direction.
 */
public class GameObject extends PlayerObject {
    /**
     * Shared by every object; GameState faces right with 0 and faces left with this value.
     */
    public static int leftDirection = 1;
    public int id;
    public String name = "";
    public int direction;
    public int yOffset;
}
