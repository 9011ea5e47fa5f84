/*
 * Acts on the shared AutoBot feed settings by the id fixed at construction. It can flip the flag
 * and report the new state, build a numeric entry form handled by ValueInputForm, or list two rows
 * that each carry a new FeedAction for the other ids, so choosing a row comes back through
 * execute.
 */
package app.game;

import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Tiện ích, "Auto ăn bánh mì": 0 switches auto eat (AutoBot.enabled), 1 opens the form of the
 * energy under which the loop eats (ValueInputForm); -1 shows both rows.
 */
public final class FeedAction implements Action {
    /**
     * Any id other than 0 and 1 falls to the list branch, not only -1.
     */
    private int actionId;

    public FeedAction(int id) {
        this.actionId = id;
    }

    public final void execute() {
        switch (actionId) {
            case 0:
                AutoBot.enabled = !AutoBot.enabled;
                AutoBot.showMessage(new StringBuffer()
                        .append(AutoBot.statusText(AutoBot.enabled))
                        .append("auto ăn bánh mì.").toString());
                break;
            case 1:
                ValueInputForm.form = new Form("Auto ăn bánh mì");
                // The field starts at the current threshold and takes at most three digits, so up
                // to 999 can be typed.
                ValueInputForm.input = new TextField("Năng lượng <", String.valueOf(AutoBot.feedThreshold), 3, TextField.NUMERIC);
                ValueInputForm.form.append(ValueInputForm.input);
                ValueInputForm.form.addCommand(ValueInputForm.saveCommand);
                ValueInputForm.form.addCommand(ValueInputForm.cancelCommand);
                // The static form and input are replaced on each open, and the shared
                // ValueInputForm instance gets the save and cancel commands.
                ValueInputForm.form.setCommandListener(ValueInputForm.getInstance());
                Display.getDisplay(GameMidlet.midlet).setCurrent(ValueInputForm.form);
                break;
            default:
                Vector menuItems = new Vector();
                // Labels are built from the state when the list opens, so they do not change while
                // it is shown.
                menuItems.addElement(new MenuItem(new StringBuffer()
                        .append(AutoBot.enabled ? "Tắt" : "Bật")
                        .append(" auto").toString(), new FeedAction(0)));
                menuItems.addElement(new MenuItem(new StringBuffer()
                        .append("Năng lượng < ").append(AutoBot.feedThreshold).toString(), new FeedAction(1)));
                ItemListMenu.getInstance().showList(menuItems, 1);
                break;
        }
    }
}
