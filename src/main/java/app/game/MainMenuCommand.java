/*
 * Shows a five-entry menu through ItemListMenu.showList: the auto run task, auto click, the
 * brightness settings screen, and the watch and rest commands.
 */
package app.game;

import java.util.Vector;

public final class MainMenuCommand implements Action {
    @Override
    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem(GameTexts.farmMenuTitles[0][2], new AutoRunTask()));
        items.addElement(new MenuItem("Auto click", new AutoClickCommand()));
        items.addElement(new MenuItem("Speed vs Light", new BrightnessSettingsScreen()));
        items.addElement(new MenuItem(GameTexts.farmMenuTitles[1][1], new WatchCommand()));
        items.addElement(new MenuItem(GameTexts.farmMenuTitles[1][2], new RestCommand()));
        ItemListMenu.getInstance().showList(items, 2);
    }
}
