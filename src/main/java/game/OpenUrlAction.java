/*
 * Menu action that opens its stored URL through the midlet's openUrl.
 */
package game;

import game.main.GameMidlet;

public final class OpenUrlAction implements MenuAction {

	private final String url;

	OpenUrlAction(String url) {
		this.url = url;
	}

	public final void execute() {
		GameMidlet.openUrl(url);
	}
}
