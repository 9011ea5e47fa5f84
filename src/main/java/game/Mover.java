/*
 * Map object of category 5 that animates an item: it glides, flies off or drops into place, and
 * bobs while drawn. launch and moveTo pick the state and target, and update advances one frame per
 * state. In states 0 and 1 it glides to the target, and 1 removes itself on arrival. State 2
 * rests, 3 rises and is removed, and 4 falls from a height. life is the lift drawn above y, and
 * accel is its change per frame.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class Mover extends GameObject
{
    private short life;
    public short kind;
    private byte accel;
    private byte dir;
    private byte phase;
    private byte step;
    public byte owner;
    private byte state;
    public int targetX;
    public int targetY;
    public int startX;
    
    /**
     * Height comes from the template's type; the random starting phase keeps several movers from
     * bobbing in step.
     */
    public Mover(final byte owner, final short kind, final int startX) {
        this.step = 1;
        this.startX = startX;
        super.category = 5;
        this.owner = owner;
        this.kind = kind;
        this.dir = 0;
        final ItemTemplate template = Catalog.getTemplate(this.kind);
        ((PlayerObject)this).height = Catalog.types[template.typeIndex].height;
        this.phase = (byte)MathUtil.random(10);
    }
    
    public Mover() {
        this.step = 1;
        super.category = 5;
    }
    
    @Override
    public final void update() {
        switch (this.state) {
            case 0:
            case 1: {
                // Covers a quarter of the remaining gap each frame: a gap of 40 moves 10.
                super.x += (short)(this.targetX - super.x >> 2);
                super.y += (short)(this.targetY - super.y >> 2);
                // accel runs from 6 down to -6, so life climbs by 6, 5, ... 1 to a peak of 21 and
                // returns to 0 after 13 frames, making a hop.
                if (this.accel >= -6) {
                    this.life += this.accel;
                    --this.accel;
                }
                // Keeps gliding until life is at most 1 and at least one axis is within 4 pixels,
                // then snaps exactly onto the target.
                if (MathUtil.abs(super.x - this.targetX) >= 4 && MathUtil.abs(super.y - this.targetY) >= 4 || this.life > 1) {
                    break;
                }
                super.x = this.targetX;
                super.y = this.targetY;
                this.life = 0;
                this.accel = 0;
                if (this.state == 1) {
                    MapManager.remove(this);
                }
                this.state = 2;
                return;
            }
            case 3: {
                // Rises 3 per frame and is removed once life passes 50, on the 17th frame.
                this.life += 3;
                if (this.life > 50) {
                    MapManager.remove(this);
                    return;
                }
                break;
            }
            case 4: {
                // Falls from life 100 by 0, 1, 2, ... per frame, reaching 0 or below after 15
                // frames; then it rests in state 2.
                if (this.life > 0) {
                    this.life -= this.accel;
                    ++this.accel;
                    return;
                }
                this.life = 0;
                this.state = 2;
                break;
            }
        }
    }
    
    @Override
    public final void render(final Graphics graphics) {
        // The shadow stays on the ground while the item is drawn raised by life, plus a bob of
        // phase/10.
        graphics.drawImage(MapManager.shadow, super.x, super.y + 1, 33);
        // owner 0 draws through the item template; other owners draw from the image catalog and
        // refresh height from that image.
        if (this.owner == 0) {
            Catalog.getTemplate(this.kind).draw(graphics, super.x, super.y + this.phase / 10 - this.life, 33);
        }
        else {
            ((PlayerObject)this).height = (short)(Catalog.getImage(this.kind).height + 10);
            Catalog.draw(graphics, this.kind, super.x, super.y + this.phase / 10 - this.life, 33);
        }
        // phase steps by ±1 and turns around when |phase| reaches 10, so phase/10 gives a
        // one-pixel bob.
        this.phase += this.step;
        if (MathUtil.abs(this.phase) >= 10) {
            this.step *= -1;
        }
    }
    
    /**
     * If objectId is found, the mover glides to it and is removed (state 1). Otherwise it rises
     * and vanishes (state 3).
     */
    public final void moveTo(final int objectId) {
        final PlayerObject found = MapManager.findObject(objectId);
        if (found != null) {
            this.targetX = found.x;
            this.targetY = found.y;
            this.state = 1;
            this.life = 0;
        }
        else {
            this.life = 0;
            this.state = 3;
        }
        this.accel = 6;
    }
    
    /**
     * objectId == -2 places the mover directly at (x, y). Otherwise it glides there from that
     * object, or drops in from height 100 if objectId is not found.
     */
    public final void launch(final int objectId, final short x, final short y) {
        if (objectId == -2) {
            super.x = x;
            super.y = y;
            this.state = 2;
        }
        else {
            final PlayerObject found = MapManager.findObject(objectId);
            if (found != null) {
                super.x = found.x;
                super.y = found.y;
                this.state = 0;
                this.accel = 6;
                this.life = 0;
            }
            else {
                this.state = 4;
                super.x = x;
                super.y = y;
                this.life = 100;
                this.accel = 0;
            }
        }
        this.targetX = x;
        this.targetY = y;
    }
}
