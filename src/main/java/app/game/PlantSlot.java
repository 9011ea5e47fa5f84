package app.game;

public final class PlantSlot extends Plant {
    public static int count;
    public static Point sharedSpot = null;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public static void cinitclone() {
        count = 0;
    }

    public PlantSlot(int clientIndex, byte localId) {
        super(clientIndex, localId);
        this.index = 0;
        this.stage = 0;
        count++;
    }

    // Đặt lại vị trí ngẫu nhiên trên bản đồ
    public final void relocate() {
        this.position = new Point();
            if (this.index == this.kind) {
                this.position.x = this.lastX = this.startX = (GameWorld.rowOffset + 3) * 24 + randomOffset();
                this.position.y = this.lastY = this.startY = 72 + (MathUtil.nextInt(24) << 2);
            } else {
                this.reset();
                if (!GameState.isFree(this.lastX, this.lastY)) {
                    this.position = new Point((GameWorld.rowOffset + 3) * 24 + randomOffset(),
                            72 + (MathUtil.nextInt(24) << 2));
                }
                this.lastX = this.startX = this.position.x;
                this.lastY = this.startY = this.position.y;
            }
    }

    // tính offset ngẫu nhiên cho x
    private static int randomOffset() {
        return MathUtil.nextInt((GameState.limit - GameWorld.rowCount - GameWorld.rowOffset - 5) * 6) << 2;
    }

    // Đặt vị trí ngẫu nhiên quanh điểm base
    public final void setPosition(Point base) {
        this.position = new Point(
                base.x - 48 + (MathUtil.nextInt(24) << 2),
                base.y - 48 + (MathUtil.nextInt(24) << 2)
        );
    }

    public final void tick() {
        super.tick();
    }

    public static void clears() {
        count = 0;
        sharedSpot = null;
    }
}
