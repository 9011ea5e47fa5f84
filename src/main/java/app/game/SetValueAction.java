/*
 * Action that sets value kind 3 on the owner world to the zone's id, then sends that id for its
 * slot through NetSender with GameWorld.session.
 */
package app.game;

public final class SetValueAction implements Action {
    private GameWorld owner;
    private final ZoneInfo settings;
    private final int slot;

    SetValueAction(GameWorld owner, ZoneInfo settings, int slot) {
        this.owner = owner;
        this.settings = settings;
        this.slot = slot;
    }

    public final void execute() {
        GameWorld.setValue(this.owner, (byte) 3, this.settings.id);
        NetSender.getInstance().sendSetting(GameWorld.session, this.slot, this.settings.id);
    }
}
