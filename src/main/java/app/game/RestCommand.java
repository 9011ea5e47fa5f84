package app.game;

/**
 * Chăm sóc, "Nhà bếp": switches AutoBot.autoRest, by which the loop asks for the farm again
 * (Game.rest) each pass, so that the field shows what grew and which animal got hungry.
 */
public final class RestCommand implements Action {
    @Override
    public final void execute() {
        AutoBot.autoRest = !AutoBot.autoRest;
        // The message names the new state, so it is built after the switch.
        AutoBot.showMessage(AutoBot.statusText(AutoBot.autoRest) + GameTexts.farmMenuTitles[1][2] + ".");
    }
}
