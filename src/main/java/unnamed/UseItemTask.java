/*
 * Applies the held item with id 121 to a farm object through Farm.applyItem, using the first
 * record with that id. If no such record exists, it shows a message and sets the shared Farm
 * instance's state to 8.
 */
package unnamed;

public final class UseItemTask implements MenuAction
{
    UseItemTask(final Farm owner, final FarmObject target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void execute() {
        boolean found = false;
        for (int i = 0; i < Farm.items.size(); ++i) {
            final ItemRecord record;
            // Only the id is compared, so the record's count is not read here.
            if ((record = (ItemRecord)Farm.items.elementAt(i)).itemId == 121) {
                found = true;
                final ItemType item = Farm.getItemType(record.itemId);
                Farm.applyItem(this.owner, item, record.itemId, this.target);
                break;
            }
        }
        if (!found) {
            PuaruVN.instance.showMessage(ScreenTexts.noRequiredItemText);
            Farm.getInstance().setState(8, -1);
        }
    }
    
    private Farm owner;
    private final FarmObject target;
}
