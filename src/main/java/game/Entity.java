package game;

/**
 * Something that walks on a map from its spot towards destination, a step per update.
 */
public class Entity {
    public int id;
    public byte kind;
    public int targetId;
    public int state;
    public int x;
    public int y;
    public int homeX;
    public int homeY;
    public Level destination;

    public Entity(int id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    /**
     * Picks the next spot: a short random walk from home.
     */
    public void moveNext() {
        // The offset is (random(5) - 2) steps, 8 pixels each across and 4 pixels each down.
        this.destination = new Level(this.homeX + (MathUtil.random(5) - 2) * 8, this.homeY + (MathUtil.random(5) - 2) * 4);
    }

    public void update() {
        if (this.destination != null) {
            // One pixel per axis per update, so it moves diagonally until one axis matches, then
            // stops exactly on the destination.
            this.x += this.destination.x > this.x ? 1 : this.destination.x < this.x ? -1 : 0;
            this.y += this.destination.y > this.y ? 1 : this.destination.y < this.y ? -1 : 0;
        }
    }
}
