/*
 * Holds one board piece's position and its grid placement, and eases the piece toward a target
 * point. Drawing is handed to the app's shared UI object, which gets the piece itself. Callers set
 * targetX and targetY, then call stepTowardTarget once per frame until it reports arrival.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class AnimatedPiece
{

	public int[] moveTable;
	public boolean visible;
	public byte pieceId;
	public byte kind;
	public int posX;
	public int posY;
	public boolean moving;
	public int col;
	public int row;
	public int side;
	public int targetX;
	public int targetY;
	public int speed;

	/**
	 * Column is id % 4 and row is id / 4, and side is 0 for columns 0-1; e.g. id 6 gives column 2,
	 * row 1, side 1. The table maps 1..12 to themselves and leaves index 0 at 0.
	 */
	public AnimatedPiece(byte pieceId)
	{
		this.pieceId = pieceId;
		this.kind = 0;
		this.col = pieceId % 4;
		this.row = pieceId / 4;
		this.side = this.col < 2 ? 0 : 1;
		this.moveTable = new int[13];
		this.moveTable[1] = 1;
		this.moveTable[2] = 2;
		this.moveTable[3] = 3;
		this.moveTable[4] = 4;
		this.moveTable[5] = 5;
		this.moveTable[6] = 6;
		this.moveTable[7] = 7;
		this.moveTable[8] = 8;
		this.moveTable[9] = 9;
		this.moveTable[10] = 10;
		this.moveTable[11] = 11;
		this.moveTable[12] = 12;
	}

	public AnimatedPiece(byte pieceId, boolean useAltTable)
	{
		this(pieceId);
		if (useAltTable)
		{
			// In the alternate table entries 3..12 map to two less, 0 and 1 map to 11 and 12, and
			// index 2 stays 0.
			this.moveTable = new int[13];
			this.moveTable[0] = 11;
			this.moveTable[1] = 12;
			this.moveTable[3] = 1;
			this.moveTable[4] = 2;
			this.moveTable[5] = 3;
			this.moveTable[6] = 4;
			this.moveTable[7] = 5;
			this.moveTable[8] = 6;
			this.moveTable[9] = 7;
			this.moveTable[10] = 8;
			this.moveTable[11] = 9;
			this.moveTable[12] = 10;
		}
	}

	public final void drawBody(Graphics graphics)
	{
		game.PuaruVN.app.ui.drawBody(graphics, this);
	}

	public final void drawShadow(Graphics graphics)
	{
		game.PuaruVN.app.ui.drawShadow(graphics, this);
	}

	public final void drawLabel(Graphics graphics)
	{
		game.PuaruVN.app.ui.drawLabel(graphics, this);
	}

	public final void drawHighlight(Graphics graphics, boolean selected)
	{
		game.PuaruVN.app.ui.drawHighlight(graphics, this, selected);
	}

	/**
	 * Each call moves half the remaining distance. It returns -1 when already at the target, 0
	 * after snapping onto it, 2 when within speed / 5 after the step, and 1 otherwise. E.g. x 0 to
	 * 10 with speed 0 goes to 5, then to 7; the half-gap is then 1, so the next call snaps to 10.
	 */
	public final int stepTowardTarget()
	{
		if (this.posX != this.targetX || this.posY != this.targetY)
		{
			if (Math.abs((this.targetX - this.posX) / 2) > 1 || Math.abs((this.targetY - this.posY) / 2) > 1)
			{
				if (this.posX != this.targetX)
				{
					this.posX += (this.targetX - this.posX) / 2;
				}
				if (this.posY != this.targetY)
				{
					this.posY += (this.targetY - this.posY) / 2;
				}
				if (MathUtil.distance(this.posX, this.posY, this.targetX, this.targetY) <= this.speed / 5)
				{
					return 2;
				}
				return 1;
			}
			this.posX = this.targetX;
			this.posY = this.targetY;
			return 0;
		}
		return -1;
	}
}
