/*
 * Plays the stored entry for one slot, or asks for it if none is stored, then sets the owner
 * Sound's state to 1.
 */
package game;

public final class SlotAction implements MenuAction {

    private Sound owner;
    private final byte slotId;

    SlotAction(Sound owner, byte slotId) {
        this.owner = owner;
        this.slotId = slotId;
    }

    public final void execute() {
        int index;
        String label = new StringBuffer().append(slotId).toString();
        // The slot id, as decimal text, is looked up in Sound.store. If it is absent, the id is
        // sent through ChatService; otherwise the bytes at the same index in the owner's slot list
        // are played.
        if ((index = Sound.store.indexOf(label)) == -1) {
            ChatService.getInstance().send(slotId);
        } else {
            byte[] shot = (byte[]) Sound.getSlots(this.owner).elementAt(index);
            Sound.store.play(shot);
        }
        this.owner.state = 1;
    }
}
