package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

/**
 * A help text under its title, on a screen of the device's own that scrolls; dismissing it goes
 * back to the game.
 */
public final class InfoAction implements MenuAction {
    private final String title;
    private final String text;

    public InfoAction(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public void execute() {
        // No image or alert type: the alert shows only the title and the text.
        Alert alert = new Alert(this.title, this.text, null, null);
        // The alert stays until the user dismisses it; MIDP then shows the previous screen again.
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(GameMidlet.instance).setCurrent(alert);
    }
}
