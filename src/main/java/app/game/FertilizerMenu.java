package app.game;

import java.util.Vector;

/**
 * Lists the fertilizers held and starts a FertilizeTask for the one chosen.
 */
public final class FertilizerMenu implements Action {
    FertilizerMenu() {
    }

    @Override
    public final void execute() {
        Vector entries = new Vector();
        Vector items = GameWorld.items;
        for (int i = 0; i < items.size(); ++i) {
            ItemRecord item = (ItemRecord)items.elementAt(i);
            // Only item ids 111 to 115 are listed, each labelled with its zone name and price and
            // bound to a FertilizeTask for that id.
            if (item.itemId >= 111 && item.itemId <= 115) {
                ZoneInfo zone = GameWorld.findZone(item.itemId);
                GameWorld.getInstance();
                // The number in parentheses is item.price, which holds the count held rather than
                // a cost.
                entries.addElement(new CallbackItem(new StringBuffer(String.valueOf(zone.name)).append("(").append(item.price).append(")").toString(), new FertilizeTask(item.itemId), zone));
            }
        }

        // When no such item exists, the dialog leads to the map list instead.
        if (entries.size() > 0) {
            GameWorld.setMenu(entries);
        } else {
            Dialog.show(GameTexts.dialogButtonTexts[2], GameTexts.stockWarnings[4], new MapListCommand());
        }
    }
}
