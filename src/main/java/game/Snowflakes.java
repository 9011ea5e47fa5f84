/*
 * Holds three flakes tied to a start point. Each flake gets a size from MathUtil.random(8), a
 * direction of 1 or -1 chosen at random, and a speed of 6.
 */
package game;

public final class Snowflakes {
    
    int startX;
    int startY;
    int[] xs;
    int[] ys;
    byte[] sizes;
    byte[] directions;
    byte[] speeds;
    
    public Snowflakes(int x, int y) {
        this.startX = x;
        this.startY = y;
        xs = new int[3];
        ys = new int[3];
        sizes = new byte[3];
        directions = new byte[3];
        speeds = new byte[3];
        for (int i = 0; i < xs.length; i++) {
            sizes[i] = (byte) MathUtil.random(8);
            // The flakes start at heights 0, -20 and -40, so they come in one after another.
            ys[i] = -i*20;
            directions[i] = (byte) ((MathUtil.random(2)==0) ? 1:-1);
            speeds[i] = (byte) (6);
        }
    }
}
