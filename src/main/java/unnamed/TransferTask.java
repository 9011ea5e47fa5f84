/*
 * Sends a transfer request for a farm object using the first held item whose type kind is 6, then
 * sets the owner's state to 10. Without such an item, it sets the shared Farm instance's state to
 * 8 and shows a message.
 */
package unnamed;

public final class TransferTask implements MenuAction
{
    TransferTask(final Farm owner, final FarmObject target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void execute() {
        boolean found = false;
        for (int i = 0; i < Farm.items.size(); ++i) {
            final ItemRecord record;
            if (Farm.getItemType((record = (ItemRecord)Farm.items.elementAt(i)).itemId).kind == 6) {
                found = true;
                // Farm.ownerId, the target's id and the chosen item's id go into the request, and
                // the item is chosen by list order.
                RequestSender.getInstance().sendTransfer(Farm.ownerId, this.target.id, record.itemId);
                this.owner.setState(10, -1);
                break;
            }
        }
        if (!found) {
            Farm.getInstance().setState(8, -1);
            PuaruVN.instance.showMessage(ScreenTexts.noTransferItemText);
        }
    }
    
    private Farm owner;
    private final FarmObject target;
}
