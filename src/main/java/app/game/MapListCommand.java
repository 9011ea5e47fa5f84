/*
 * Builds three tabs for the UI manager. The first holds one map entry per zone with its growHours
 * and index, followed by shop entries. The second holds goods that are enabled and priced. The
 * third holds the trade items from GameWorld.
 */
package app.game;

import java.util.Vector;

public final class MapListCommand implements Action {
    @Override
    public final void execute() {
        Vector mapItems = new Vector();

        for (int i = 0; i < DataTable.zones.length; ++i) {
            mapItems.addElement(new MapEntryItem(Strings.icon, new MapAction(DataTable.zones[i].growHours, i), i));
        }

        // No shops are listed while currentScreen is 29.
        if (GameState.currentScreen != 29) {
            for (int shopIndex = 0; shopIndex < DataTable.shops.size(); ++shopIndex) {
                Quest shop;
                // shop is assigned inside the call, so each entry gets the Quest found at
                // shopIndex.
                mapItems.addElement(new ShopEntryItem(Strings.icon, new CommandSendAction(shop = (Quest) DataTable.shops.elementAt(shopIndex)), shop, shopIndex));
            }
        }

        Vector zoneItems = new Vector();

        for (int zoneIndex = 0; zoneIndex < DataTable.zoneInfos.size(); ++zoneIndex) {
            ZoneInfo zone;
            // Only goods on sale with a price in xu or lượng are listed.
            if ((zone = (ZoneInfo) DataTable.zoneInfos.elementAt(zoneIndex)).enabled && (zone.coinPrice > 0 || zone.goldPrice > 0)) {
                zoneItems.addElement(new ZoneEntryItem(Strings.icon, new ZoneAction(zone), zone, zoneIndex));
            }
        }

        // Old panels are cleared before the new tabs are shown. Tab titles and item vectors are
        // paired by position.
        UiManager.getInstance().clearPanels();
        UiManager.getInstance().showTabs(new String[] {Strings.tabMaps, Strings.tabZones, Strings.tabItems}, new Vector[] {mapItems, zoneItems, GameWorld.getInstance().buildTradeItems()}, null);
        // The hint appears only when hints are on and OverlayWindow.shown is still false.
        if (app.game.PuaruVN.GameContext.showHints && !OverlayWindow.shown) {
            (app.game.PuaruVN.GameContext.hintWindow = new OverlayWindow()).show(UiManager.root);
        }
    }
}
