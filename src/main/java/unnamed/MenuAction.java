package unnamed;

/**
 * What a menu entry, a soft key or a dialog answer runs.
 */
public interface MenuAction {
	/**
	 * MenuPanel closes itself before it runs one, so an action may open another popup.
	 */
	void execute();
}
