package unnamed;

/**
 * "k" says the last chat line again.
 */
public final class KShortcut implements MenuAction {
	public final void execute() {
		// Does nothing while lastChat is null.
		if (NetworkService.getInstance().lastChat != null) {
			NetworkService.getInstance().sendChat(NetworkService.getInstance().lastChat);
		}
	}
}
