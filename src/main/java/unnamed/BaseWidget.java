package unnamed;

/**
 * A popup drawn over the current screen. While it is open it takes the keys: the soft keys and
 * fire run its commands.
 */
public abstract class BaseWidget extends ScreenMetrics {
	public boolean selectionCancelled;

	public void onUpdate() {
		// Only one command runs per frame: the left soft key wins over the right, and the right
		// over fire.
		MenuItem command = PuaruVN.instance.isKeyPressed(10) ? this.leftCommand
				: PuaruVN.instance.isKeyPressed(11) ? this.rightCommand
				: PuaruVN.instance.isKeyPressed(5) ? this.centerCommand : null;
		// With no key down, or with that command unset, nothing runs.
		if (command != null) {
			command.select();
		}
	}
}
