/*
 * Keeps one scrolling viewport over the map. offsetX/offsetY is the current scroll and
 * targetX/targetY is where it is heading. updateBounds must run first: it stores the tileScale and
 * shakeStep that centerOn and follow read, and it sets the maxX/maxY limits that smoothMove clamps
 * against. Each frame, follow calls smoothMove, then retargets toward the followed object whenever
 * followLocked is clear and lastTime is at least 20 tenths of a second old. When the map is
 * smaller than the canvas, the target goes negative so the map sits centred.
 */
package game;

public final class Camera
{
    /**
     * Created lazily by getInstance; clears sets it to null, so the next getInstance call builds a
     * new camera.
     */
    private static Camera instance;
    public int offsetX;
    public int offsetY;
    public int targetX;
    public int targetY;
    private int maxX;
    private int maxY;
    /**
     * Compared in follow against currentTimeMillis()/100, so it is in tenths of a second; centerOn
     * sets it to 0.
     */
    public long lastTime;
    private int velX;
    /**
     * Carries the low 4 bits between smoothMove calls, so small steps add up instead of being
     * lost; accelY does the same for Y.
     */
    private int accelX;
    private int velY;
    private int accelY;
    /**
     * Horizontal lead that follow adds on the side the target faces; updateBounds sets it to a
     * tenth of the canvas width.
     */
    private static int shakeStep;
    /**
     * On-screen pixel size of one tile (tileSize * scale), cached by updateBounds for centerOn,
     * follow and clampTarget.
     */
    private static int tileScale;
    /**
     * While set, smoothMove no longer eases X toward its target and only clamps it to the map
     * width.
     */
    public static boolean locked;
    public static boolean followLocked;
    public GameObject target;
    
    static {
        Static.regClass(69);
        cinitclone();
    }
    
    public static void cinitclone() {
        Camera.locked = false;
    }
    
    public static Camera getInstance() {
        if (Camera.instance == null) {
            Camera.instance = new Camera();
        }
        return Camera.instance;
    }
    
    public static void setShakeStep(final int shakeStep) {
        Camera.shakeStep = shakeStep;
    }
    
    /**
     * Recomputes the limits and snaps X to the target. Example: tileScale 48 and 20 columns give a
     * map width of 960; with canvas width 320 and centreX 160, a target at scaled x 500 passes 500
     * > 160 and 500 < 960-160-48 = 752, so targetX = 340. The value n - 1 is matched against 57,
     * 58, 59 and 108 to choose vertical centring.
     */
    public final void updateBounds(final int n) {
        if (this.target != null) {
            Camera.followLocked = false;
            Camera.tileScale = MapManager.tileSize * BaseScreen.scale;
            Camera.shakeStep = PuaruVN.canvas.width / 10;
            if (this.target.x * BaseScreen.scale > PuaruVN.canvas.centerX) {
                if (this.target.x * BaseScreen.scale < MapManager.columns * Camera.tileScale - PuaruVN.canvas.centerX - Camera.tileScale) {
                    this.targetX = this.target.x * BaseScreen.scale - PuaruVN.canvas.centerX;
                }
                else {
                    this.targetX = MapManager.columns * Camera.tileScale - PuaruVN.canvas.width;
                    if (this.targetX < 0) {
                        this.targetX = 0;
                    }
                }
            }
            else {
                this.targetX = 0;
            }
            // When the map is narrower than the canvas, the target is the negative centring
            // offset: canvas 320 over a 240-pixel map gives -40.
            if (PuaruVN.canvas.width > MapManager.columns * Camera.tileScale) {
                this.targetX = -(PuaruVN.canvas.width - MapManager.columns * Camera.tileScale) / 2;
            }
            // A short map is centred vertically only for those four n values; in every other case
            // the target is the bottom scroll limit.
            if (PuaruVN.canvas.height > MapManager.rows * Camera.tileScale && (n - 1 == 57 || n - 1 == 58 || n - 1 == 59 || n - 1 == 108)) {
                this.targetY = -(PuaruVN.canvas.height - MapManager.rows * Camera.tileScale) / 2;
            }
            else {
                this.targetY = MapManager.rows * Camera.tileScale - PuaruVN.canvas.height;
            }
            // Scroll limits in pixels; they go negative when the map is smaller than the canvas.
            this.maxX = MapManager.columns * Camera.tileScale - PuaruVN.canvas.width;
            this.maxY = MapManager.rows * Camera.tileScale - PuaruVN.canvas.height;
            // X jumps straight to the target, clamped to 0..maxX. Y keeps its current offset,
            // clamped only from above, and eases toward targetY later in smoothMove.
            this.offsetX = this.targetX;
            if (this.offsetX < 0) {
                this.offsetX = 0;
            }
            if (this.offsetX > this.maxX) {
                this.offsetX = this.maxX;
            }
            if (this.offsetY > this.maxY) {
                this.offsetY = this.maxY;
            }
            if (this.targetY > this.maxY) {
                this.targetY = this.maxY;
            }
        }
    }
    
    /**
     * Eases the offset toward the target in fixed point. Twice the gap is added to the
     * accumulator, the accumulator shifted right by 4 moves the offset, and the low 4 bits stay
     * for the next call, so each call covers about an eighth of the gap. Example: gap 80 gives vel
     * 160 and accel 160, so the offset moves 10 with remainder 0.
     */
    public final void smoothMove() {
        if (!Camera.locked) {
            if (this.offsetX != this.targetX) {
                this.velX = this.targetX - this.offsetX << 1;
                this.accelX += this.velX;
                this.offsetX += this.accelX >> 4;
                this.accelX &= 0xF;
                if (this.offsetX < 0) {
                    this.offsetX = 0;
                }
                if (this.offsetX > this.maxX) {
                    this.offsetX = this.maxX;
                }
            }
        }
        else {
            if (this.offsetX < 0) {
                this.offsetX = 0;
            }
            if (this.offsetX > MapManager.columns * MapManager.tileSize * BaseScreen.scale - PuaruVN.canvas.width) {
                this.offsetX = MapManager.columns * MapManager.tileSize * BaseScreen.scale - PuaruVN.canvas.width;
            }
        }
        // Y eases even while locked and is clamped only from above, so a negative centring target
        // is kept.
        if (this.offsetY != this.targetY) {
            this.velY = this.targetY - this.offsetY << 1;
            this.accelY += this.velY;
            this.offsetY += this.accelY >> 4;
            this.accelY &= 0xF;
            if (this.offsetY > this.maxY) {
                this.offsetY = this.maxY;
            }
        }
    }
    
    /**
     * Targets (x, y) at the screen centre, clamped to the map, using tileScale from the last
     * updateBounds call. Setting lastTime to 0 lets follow() retarget immediately.
     */
    public final void centerOn(final int x, final int y) {
        // Resetting lastTime makes the time test in follow pass on its next call.
        this.lastTime = 0L;
        this.targetX = x - PuaruVN.canvas.centerX;
        this.targetY = y - PuaruVN.canvas.halfHeight;
        if (this.targetX < 0) {
            this.targetX = 0;
        }
        if (this.targetX > MapManager.columns * Camera.tileScale - PuaruVN.canvas.width) {
            this.targetX = MapManager.columns * Camera.tileScale - PuaruVN.canvas.width;
        }
        if (this.targetY > MapManager.rows * Camera.tileScale - PuaruVN.canvas.height) {
            this.targetY = MapManager.rows * Camera.tileScale - PuaruVN.canvas.height;
        }
        // Overrides the clamped target with the centring value when the map is smaller than the
        // canvas.
        this.clampTarget();
    }
    
    /**
     * Zeroes only positions and targets; the accumulators and limits keep their values.
     */
    public final void reset() {
        this.targetY = 0;
        this.offsetY = 0;
        this.targetX = 0;
        this.offsetX = 0;
    }
    
    /**
     * Dereferences target, so target must be set; easing happens on every call, retargeting only
     * when the time test passes.
     */
    public final void follow() {
        this.smoothMove();
        if (System.currentTimeMillis() / 100L - this.lastTime >= 20L && !Camera.followLocked) {
            // Direction 0 puts the lead to the right of the object; any other direction puts it to
            // the left.
            if (this.target.direction == 0) {
                this.targetX = this.target.x * BaseScreen.scale + Camera.shakeStep;
            }
            else {
                this.targetX = this.target.x * BaseScreen.scale - Camera.shakeStep;
            }
            this.targetX -= PuaruVN.canvas.centerX;
            // Places the object's foot (y plus yOffset) at height - halfHeight + tileScale pixels
            // from the top of the canvas.
            this.targetY = (this.target.y + this.target.yOffset) * BaseScreen.scale - (PuaruVN.canvas.height - (PuaruVN.canvas.halfHeight - Camera.tileScale));
            // Near the left edge while facing left, the target pins to 0; near the right edge
            // otherwise, it pins to the right scroll limit.
            if (this.target.direction == GameObject.leftDirection) {
                if (this.target.x * BaseScreen.scale < PuaruVN.canvas.centerX) {
                    this.targetX = 0;
                }
            }
            else if (this.target.x * BaseScreen.scale > MapManager.columns * Camera.tileScale - PuaruVN.canvas.centerX) {
                this.targetX = MapManager.columns * Camera.tileScale - PuaruVN.canvas.width;
            }
            this.clampTarget();
        }
    }
    
    /**
     * Sets both target and offset to the centring value, so a small map does not ease into place.
     * Vertical centring applies only when the map's type entry is -1, there is no background and
     * the map is shorter than the canvas.
     */
    private void clampTarget() {
        if (MapManager.mapId >= 0 && MapManager.mapId < MapManager.mapTypes.length && MapManager.mapTypes[MapManager.mapId] == -1 && MapManager.background == null && PuaruVN.canvas.height > MapManager.rows * Camera.tileScale) {
            this.offsetY = (this.targetY = -(PuaruVN.canvas.height - MapManager.rows * Camera.tileScale) / 2);
        }
        if (PuaruVN.canvas.width > MapManager.columns * Camera.tileScale) {
            this.offsetX = (this.targetX = -(PuaruVN.canvas.width - MapManager.columns * Camera.tileScale) / 2);
        }
    }
    
    /**
     * Clears the singleton and every shared static, so the next camera starts without a stale
     * tileScale or lock.
     */
    public static void clears() {
        Camera.instance = null;
        Camera.shakeStep = 0;
        Camera.tileScale = 0;
        Camera.locked = false;
        Camera.followLocked = false;
    }
}
