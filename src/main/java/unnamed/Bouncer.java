/*
 * Runs a scripted sprite that sweeps leftward from beyond the level's right end. start loads it,
 * parks the player and freezes the camera; each update moves it left, counts height down to zero
 * where the player is spawned and control returned, then clears active once it passes the camera's
 * left edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

public final class Bouncer {
	public static Level level;
	public static boolean active;
	private static byte direction;
	private int speed;
	private int height;
	private int frameTimer;
	private int posX;
	private int posY;
	private static byte side;
	private static boolean finished;
	private Image sprite;
	
	static {
		Static.regClass(72);
		cinitclone();
	}
	
	public static void cinitclone() {active = false;finished = false;}
	
	public final void start(byte side) {
		// Ignored while a run is active or the player is already parked with actionState -1, which
		// start itself sets.
		if (active) return;
		if (GameMidlet.player.actionState == -1) return;
		
		Resources.openPack(ScreenTexts.vehiclePack);
		sprite = Resources.loadImage("839");
		Resources.closePack();
		
		Bouncer.side = side;
		if (side == 1) 
			Camera.getInstance().x = Camera.getInstance().targetX = level.length * ScreenMetrics.scale - PuaruVN.instance.screenWidth - 300;

		int bonus = 0;
		if (PuaruVN.instance.bonusActive != 0)
			bonus = PuaruVN.instance.bonusValue;
		this.posY = GameMap.tileSize * GameMap.mapHeight + bonus / ScreenMetrics.scale + 20 * ScreenMetrics.scale;
		this.posX = level.length + 300;
		
		speed = 15;
		height = 15;
		frameTimer = 0;
		direction = 1;
		active = true;
		GameMidlet.player.actionState = -1;
		Camera.frozen = true;
		finished = false;
		if (Bouncer.side == 1) {
			GameMidlet.player.paused = true;
		}
	}

	public final void update() {
		// Only reached when leaving (side == -1); runs once
		if (((this.direction == 1 && side == 1) || (this.direction == -1 && side == -1)) && side == -1 && !finished) {
			Effects.getInstance().play(8);
			GameMidlet.player.paused = true;
			finished = true;
		}

		// Moving left by height makes the sprite slow down as height falls before landing, and
		// speed up again after it.
		this.posX -= this.height;
		this.frameTimer += MathUtil.step(this.speed - this.height / 2);

		if (this.frameTimer >= 20) {
			this.frameTimer = 0;
			// height starts at 15 and drops by one each time frameTimer reaches 20, so the
			// fifteenth such step hits 0 and spawns the player; afterwards direction -1 makes it
			// grow again.
			this.height -= this.direction;

			if (this.height == 0) {
				this.direction = -1;
				this.speed = 8;

				GameMidlet.player.spawn(this.posX, level.groundY);
				GameMidlet.player.actionState = 0;
				Camera.frozen = false;
				GameMidlet.player.paused = false;
				if ((PuaruVN.instance.hintsEnabled) && ServerConnection.getInstance().enabled) {
					if (GameMap.levelId == 9) {
						PuaruVN.instance.hint = new Hint();
						PuaruVN.instance.hint.showTutorial();
					} else if (side == 1 && GameMap.levelId == 25){
						PuaruVN.instance.hint = new Hint();
						PuaruVN.instance.hint.showScore(MapScreen.score);
					} else if (GameMap.levelId == 13 && Hint.count < 8){
						PuaruVN.instance.hint = new Hint();
						PuaruVN.instance.hint.showCombo();
					} else if (side == 1 && GameMap.levelId == 23){
						PuaruVN.instance.hint = new Hint();
						PuaruVN.instance.hint.showFinal();
					}
				}
			}
		}

		// Retired once posX plus 58 unscaled pixels lies left of the camera's x.
		if ((this.posX + SCORE_X_OFFSET) * ScreenMetrics.scale < Camera.getInstance().x) {
			active = false;
			if (side == -1) {
				PuaruVN.instance.onLevelEnd();
			}
		}
	}

	public final void draw(Graphics graphics) {
		boolean flip = false;
		if (this.height > 1) {
			flip = PuaruVN.instance.frameCounter % 6 < 3;
		}

		// Anchor 17 is TOP|HCENTER; subtracting the sprite height puts its bottom at posY, and the
		// one-pixel bob alternates every three frames while height exceeds 1.
		graphics.drawImage(this.sprite, this.posX * ScreenMetrics.scale, (this.posY + (flip ? 1 : 0)) * ScreenMetrics.scale - this.sprite.getHeight(), 17);
	}
	
	private static final int SCORE_X_OFFSET = 58;
	
	public static void clears() {direction = 0;
	side = 0;
	level = null;
	active = false;
	finished = false;}

}
