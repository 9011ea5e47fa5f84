/*
 * Submit handler for the card-payment form opened by TopUpMenu. It checks that both the serial and
 * pin fields are filled, and shows the first or second error message when one is empty. It then
 * sends the card code with both values through ChatService.sendNapCard, runs the menu's current
 * left soft-key command and closes the screen.
 */
package app.game;

import app.game.PuaruVN.GameContext;

public final class TopUpSubmitAction implements Action {
    private TopUpMenu screen;
    /**
     * cardCode is the part of the entry URL after the "napthe:" marker.
     */
    private final String cardCode;
    private final TextInput[] inputs;

    TopUpSubmitAction(TopUpMenu screen, String cardCode, TextInput[] inputs) {
        this.screen = screen;
        this.cardCode = cardCode;
        this.inputs = inputs;
    }

    public final void execute() {
        String serial = this.inputs[0].getText();
        String pin = this.inputs[1].getText();
        
        String snapshotCode = this.cardCode;
        TopUpMenu snapshotMenu = this.screen;

        if (serial.equals("")) {
            GameContext.showMessage(Strings.errorMessages[0]);
        } else if (pin.equals("")) {
            GameContext.showMessage(Strings.errorMessages[1]);
        } else {
            ChatService.getInstance().sendNapCard(snapshotCode, serial, pin);
            
            // The menu's left soft-key parameters are passed back into handleAction as the command
            // and its value.
            snapshotMenu.handleAction(snapshotMenu.leftItem.param1, snapshotMenu.leftItem.param2);
            GameContext.popScreen();
        }
    }
}
