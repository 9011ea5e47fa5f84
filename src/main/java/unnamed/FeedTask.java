/*
 * Feeds a farm object by searching the farm's item list for a food item that matches the animal's
 * kind and is still held. On success it clears the target's waiting flag, uses the item on the
 * target and sets the owner's state to 10. Otherwise it shows a no-food message and sets state 8.
 */
package unnamed;

public final class FeedTask implements MenuAction
{
    FeedTask(final Farm owner, final FarmObject target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void execute() {
        boolean found = false;
        // The target's typeId is read as an animal id, so the target must be an animal object.
        final AnimalType animal = GameData.getAnimal(this.target.typeId);
        for (int i = 0; i < Farm.items.size(); ++i) {
            final ItemRecord record;
            final ItemType item = Farm.getItemType((record = (ItemRecord)Farm.items.elementAt(i)).itemId);
            // The first matching record is used, once.
            if (item.category == animal.kind && item.kind == 5 && record.count > 0) {
                found = true;
                this.target.waiting = false;
                Farm.useItem(item.id, this.target.id);
                this.owner.setState(10, -1);
                break;
            }
        }
        if (!found) {
            PuaruVN.instance.showMessage(ScreenTexts.noFoodText);
            this.owner.setState(8, -1);
        }
    }
    
    private Farm owner;
    private final FarmObject target;
}
