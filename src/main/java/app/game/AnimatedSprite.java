package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends GameState {
    public short animId;
    public int ownerId;
    private byte frame;
    public short offsetX;
    public short offsetY = 0;
    public byte layer;

    public AnimatedSprite() {
        this.offsetX = 0;
        super.type = 6;
        this.frame = 0;
    }

    public final void update() {
        Animation animation;
        if ((animation = Animations.get(this.animId)) != null) {
            ++this.frame;
            if (this.frame < animation.frames.length) {
                return;
            }
        }

        this.removeFromLayer();
    }

    public final void render(Graphics graphics) {
        if (GameContext.effectFilter <= 0 || GameContext.currentScreen != MapScene.getInstance()) {
            Animation animation;
            if ((animation = Animations.get(this.animId)) != null) {
                Actor owner;
                // layer 0 follows its owner player
                if (this.layer == 0 && (owner = GameState.findPlayer(this.ownerId)) != null) {
                    super.x = owner.x + this.offsetX;
                    super.y = owner.y + this.offsetY;
                } else if (this.layer == 0) {
                    this.removeFromLayer();
                    return;
                }

                animation.draw(graphics, super.x, super.y, this.frame);
            }
        }
    }

    private void removeFromLayer() {
        switch(this.layer) {
            case 0:
                GameState.ownerEffects.removeElement(this);
                break;
            case 1:
                GameState.lowerEffects.removeElement(this);
                break;
            case 2:
                GameState.middleEffects.removeElement(this);
                break;
            case 3:
                GameState.upperEffects.removeElement(this);
        }

    }
}
