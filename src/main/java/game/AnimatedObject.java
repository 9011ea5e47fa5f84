package game;

import game.PuaruVN.Controller;

import javax.microedition.lcdui.Graphics;

public final class AnimatedObject extends GameObject {

    public short spriteId;
    public short offsetX;
    public short offsetY = 0;
    public int anchorId;
    private byte frameIndex;
    public byte anchorType;

    public AnimatedObject() {
        this.offsetX = 0;
        this.kind = 6;
        this.frameIndex = 0;
    }

    @Override
    public void update() {

        TileAnimator tileAnim = IconRegistry.getAnimation(this.spriteId);
        if (tileAnim != null) {
            this.frameIndex++;
            if (this.frameIndex < tileAnim.frames.length) {
                return;
            }
        }

        removeFromList();
    }

    @Override
    public void paint(Graphics g) {

        if ((Controller.overlayTimer > 0) && (Controller.currentScreen == MainScreen.getInstance())) {
            return;
        }
        TileAnimator tileAnim = IconRegistry.getAnimation(this.spriteId);
        if (tileAnim != null) {
            if (this.anchorType == 0) {
                PlayerObject player = MapManager.findPlayer(this.anchorId);

                if (player == null) {
                    removeFromList();
                    return;
                }

                this.x = player.x + this.offsetX;
                this.y = player.y + this.offsetY;
            }

            tileAnim.draw(g, this.x, this.y, this.frameIndex);
        }

    }

    private void removeFromList() {
        switch (this.anchorType) {
            case 0:
                MapManager.attachedEffects.removeElement(this);
                break;
            case 1:
                MapManager.backEffects.removeElement(this);
                break;
            case 2:
                MapManager.frontEffects.removeElement(this);
                break;
            case 3:
                MapManager.topEffects.removeElement(this);
                break;
        }
    }

}
