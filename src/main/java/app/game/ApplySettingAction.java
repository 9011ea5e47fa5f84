/*
 * Action that, when executed, calls GameWorld.setValue on its owner world with kind byte 1 and the
 * shared GameWorld.defaultValue.
 */
package app.game;

public final class ApplySettingAction implements Action {
    private GameWorld owner;

    ApplySettingAction(GameWorld owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameWorld.setValue(this.owner, (byte) 1, GameWorld.defaultValue);
    }
}
