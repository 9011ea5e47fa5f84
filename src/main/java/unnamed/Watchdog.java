/*
 * Background loop that runs while the public running flag is true. Every 30 seconds it checks for
 * a stale timestamp and for a lost login. On a lost login it disconnects, resets the session and
 * rejoins the saved map, zone and position. running and lastTime are public statics shared with
 * other code, and setting running to false ends the loop after the current pass.
 */
package unnamed;

import main.GameMidlet;

public class Watchdog implements Runnable {
	public static boolean running = false;
	/**
	 * 0 turns the stale check off; any other value is compared as a time in milliseconds.
	 */
	public static long lastTime = 0L;

	public void run() {
		while (running) {
			// With lastTime at 10000, the disconnect fires once the clock passes 70000. Checks are
			// 30 s apart, so it can fire up to 30 s late. lastTime is zeroed first so the
			// disconnect happens only once.
			if (lastTime != 0L && lastTime + 60000L < System.currentTimeMillis()) {
				lastTime = 0L;
				MapScreen.disconnect();
			}

			// Server, zone and position are saved before reconnecting so they can be restored. If
			// the rejoin lands elsewhere, the thread disconnects and stops.
			if (!ServerConnection.getInstance().loggedIn) {
				byte savedMap = GameMap.levelId;
				byte savedZone = MapScreen.zoneId;
				int savedLevelX = GameMidlet.player.x;
				int savedLevelY = GameMidlet.player.y;
				StartupThread.sleep(2000L);
				MapScreen.disconnect();
				StartupThread.sleep(5000L);
				Session.getInstance().reset();
				Effects.getInstance().sendAction(9);
				StartupThread.sleep(3000L);
				Leaderboard.getInstance().rejoin(savedMap, savedZone, savedLevelX, savedLevelY);
				ResumeThread.sleep(1500L);
				if (GameMap.levelId != savedMap || MapScreen.zoneId != savedZone) {
					MapScreen.disconnect();
					running = false;
					return;
				}

				// Runs only if the rejoin logged in; otherwise the next pass, 30 s later, tries
				// the whole reconnect again.
				if (ServerConnection.getInstance().loggedIn) {
					GameMidlet.player.x = savedLevelX;
					GameMidlet.player.y = savedLevelY;
					MapScreen.login();
					ResumeThread.sleep(1500L);
					MapScreen.moveTo(savedLevelX, savedLevelY, 0, 1);
					ResumeThread.sleep(1500L);
					MapScreen.sendState((byte) 2);
					ResumeThread.sleep(1500L);
					Leaderboard.getInstance().refresh();
					ResumeThread.sleep(1000L);
					Leaderboard.getInstance().resume();
				}
			}

			StartupThread.sleep(30000L);
		}
	}

	public static void clears() {
		running = false;
		lastTime = 0L;
	}

	public static void cinitclone() {
		running = false;
		lastTime = 0L;
	}

	static {
		Static.regClass(87);
		cinitclone();
	}
}
