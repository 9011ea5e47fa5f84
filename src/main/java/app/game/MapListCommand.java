package app.game;

import java.util.Vector;

/**
 * Builds three tabs: maps from DataTable.zones, listed zone infos, and trade items.
 */
public final class MapListCommand implements Action {
    @Override
    public final void execute() {
        Vector mapItems = new Vector();

        for (int i = 0; i < DataTable.zones.length; ++i) {
            mapItems.addElement(new MapEntryItem(Sounds.icon, new MapAction(DataTable.zones[i].respawnMinutes, i), i));
        }

        // Shop entries are left out of the map tab while screen 29 is shown.
        if (Timing.screenId != 29) {
            for (int shopIndex = 0; shopIndex < DataTable.shops.size(); ++shopIndex) {
                Shop shop;
                mapItems.addElement(new ShopEntryItem(Sounds.icon, new EntryAction(shop = (Shop) DataTable.shops.elementAt(shopIndex)), shop, shopIndex));
            }
        }

        Vector zoneItems = new Vector();

        for (int zoneIndex = 0; zoneIndex < DataTable.zoneInfos.size(); ++zoneIndex) {
            ZoneInfo zone;
            // Only enabled zones with at least one monster or NPC are listed.
            if ((zone = (ZoneInfo) DataTable.zoneInfos.elementAt(zoneIndex)).enabled && (zone.monsterCount > 0 || zone.npcCount > 0)) {
                zoneItems.addElement(new ZoneEntryItem(Sounds.icon, new ZoneAction(zone), zone, zoneIndex));
            }
        }

        UiManager.getInstance().clearPanels();
        UiManager.getInstance().showTabs(new String[] {Sounds.tabMaps, Sounds.tabZones, Sounds.tabItems}, new Vector[] {mapItems, zoneItems, GameWorld.getInstance().buildTradeItems()}, null);
        // The hint appears only when hints are on and Hint.shown is still false.
        if (PuaruVN.GameContext.showHints && !Hint.shown) {
            (PuaruVN.GameContext.hint = new Hint()).show(UiManager.root);
        }
    }
}
