/*
 * Playing card that holds a byte value, the suit, rank and colour derived from it, a rank order
 * table and screen motion state. Painting is handed to the shared GameContext.renderer.
 * animateStep moves the card toward its target a little on each call. The caller sets targetX,
 * targetY and speed, then keeps calling animateStep until it returns 0 or -1.
 */
package app.game;

import app.game.PuaruVN.GameContext;

import javax.microedition.lcdui.Graphics;

public final class Card {
    public byte state;
    public boolean faceUp;
    public int curX;
    public int curY;
    public int targetX;
    public int targetY;
    public int speed;
    public boolean selected;
    public byte value;
    public int suit;
    public int rank;
    public int color;
    public int[] order;

    /**
     * With reverse set, order is rotated so that position i holds (i + 11) % 13. Position 0 holds
     * 11, position 2 holds 0, and position 12 holds 10.
     */
    public Card(byte value, boolean reverse) {
        this(value);
        if (reverse) {
            int[] o = new int[13];
            o[0] = 11;
            o[1] = 12;
            o[2] = 0;
            o[3] = 1;
            o[4] = 2;
            o[5] = 3;
            o[6] = 4;
            o[7] = 5;
            o[8] = 6;
            o[9] = 7;
            o[10] = 8;
            o[11] = 9;
            o[12] = 10;
            this.order = o;
        }
    }

    public Card(byte value) {
        this.value = value;
        this.state = (byte) 0;
        // Value 22 gives suit 22 % 4 = 2, rank 22 / 4 = 5 and colour 1, because suits 0 and 1 are
        // colour 0 and suits 2 and 3 are colour 1.
        this.suit = this.value % 4;
        this.rank = this.value / 4;
        this.color = this.suit < 2 ? 0 : 1;
        // The default order is the identity, so position i holds i.
        int[] o = new int[13];
        o[0] = 0;
        o[1] = 1;
        o[2] = 2;
        o[3] = 3;
        o[4] = 4;
        o[5] = 5;
        o[6] = 6;
        o[7] = 7;
        o[8] = 8;
        o[9] = 9;
        o[10] = 10;
        o[11] = 11;
        o[12] = 12;
        this.order = o;
    }

    public final void paintFace(Graphics g) {
        GameContext.renderer.paintFace(g, this);
    }

    public final void paintBack(Graphics g) {
        GameContext.renderer.paintBack(g, this);
    }

    public final void paintSelected(Graphics g) {
        GameContext.renderer.paintSelected(g, this);
    }

    public final void paintHighlight(Graphics g, boolean fade) {
        GameContext.renderer.paintHighlight(g, this, fade);
    }

    /**
     * Returns -1 when the card is already at its target and 0 when it snaps onto the target. It
     * returns 1 or 2 after a halving step, depending on how far the card still is from the target.
     */
    public final int animateStep() {
        if (this.curX == this.targetX && this.curY == this.targetY) {
            return -1;
        }
        // Each axis moves half of its remaining gap while either half-gap is larger than 1. From 0
        // to 10 the card goes to 5, then to 7, and then a half-gap of 1 makes it snap to 10.
        if (Math.abs((this.targetX - this.curX) / 2) > 1 || Math.abs((this.targetY - this.curY) / 2) > 1) {
            if (this.curX != this.targetX) {
                this.curX += (this.targetX - this.curX) / 2;
            }
            if (this.curY != this.targetY) {
                this.curY += (this.targetY - this.curY) / 2;
            }
            // Returns 1 while the MathUtil.distance to the target is larger than speed / 5, and 2
            // once it is within that.
            if (MathUtil.distance(this.curX, this.curY, this.targetX, this.targetY) > this.speed / 5) {
                return 1;
            }
            return 2;
        }
        this.curX = this.targetX;
        this.curY = this.targetY;
        return 0;
    }
}
