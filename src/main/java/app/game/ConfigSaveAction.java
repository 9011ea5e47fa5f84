/*
 * Action that copies the source record's itemId into Profile.savedItemId when mode is 2, and into
 * Options.savedItemId for every other mode.
 */
package app.game;

public final class ConfigSaveAction implements Action {
    private final byte mode;
    private final ItemRecord source;

    ConfigSaveAction(byte mode, ItemRecord source) {
        this.mode = mode;
        this.source = source;
    }

    public final void execute() {
        if (this.mode == 2) {
            Profile.savedItemId = this.source.itemId;
        } else {
            Options.savedItemId = this.source.itemId;
        }
    }
}
