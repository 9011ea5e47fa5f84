/*
 * Builds the six-entry farm action menu and hands it to GameWorld: two sprite entries bound to
 * WaterAction and TillAction(false), then four region entries.
 */
package app.game;

import java.util.Vector;

public final class AutoMenuCommand implements Action {

    @Override
    public final void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new SpriteMenuItem(GameTexts.farmActionTexts[1][4], new WaterAction(), 0));
        menuItems.addElement(new SpriteMenuItem(GameTexts.farmActionTexts[1][5], new TillAction(false), 1));
        menuItems.addElement(new RegionMenuItem(GameTexts.farmActionTexts[0][0], GameTexts.farmActionTexts[1][0], new PestControlAction()));
        menuItems.addElement(new RegionMenuItem(GameTexts.farmActionTexts[0][1], GameTexts.farmActionTexts[1][1], new FertilizerMenu()));
        menuItems.addElement(new RegionMenuItem(GameTexts.farmActionTexts[0][2], GameTexts.farmActionTexts[1][2], new HarvestAction()));
        menuItems.addElement(new RegionMenuItem(GameTexts.farmActionTexts[0][3], GameTexts.farmActionTexts[1][3], new SowAction()));
        GameWorld.setMenu(menuItems);
        // Set after setMenu, this preselects index 2, which is the PestControlAction entry.
        ItemListMenu.getInstance().selectedIndex = 2;
    }
}
