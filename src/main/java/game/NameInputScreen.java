package game;

import game.PuaruVN.Controller;
import game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public final class NameInputScreen implements MenuAction, CommandListener {

    private final TextBox inputBox;

    private final Command okCommand;

    private final Command backCommand;
    private String message;

    public NameInputScreen() {

        this.inputBox = new TextBox(BotStrings.autoChatTexts[0][1], null, 1024, TextField.NON_PREDICTIVE);
        this.okCommand = new Command(BotStrings.dialogButtons[0], Command.OK, 1);
        this.backCommand = new Command(BotStrings.dialogButtons[4], Command.BACK, 1);
        this.message = MathUtil.get(SettingsKeys.messageKey);
        if (this.message == null || this.message.length() == 0) {
            this.message = BotStrings.autoChatTexts[0][5];
        }
        this.inputBox.setTicker(new Ticker("portal.example"));
        this.inputBox.setString(this.message);
        this.inputBox.addCommand(this.okCommand);
        this.inputBox.addCommand(this.backCommand);
        this.inputBox.setCommandListener(this);

    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this.inputBox && command == this.okCommand) {
            this.message = this.inputBox.getString().trim();
            if (this.message.length() > 0) {
                // line breaks are stored as "/n"
                this.message = ThreadUtil.replaceAll(this.message, "\n", "/n");
                MathUtil.put(SettingsKeys.messageKey, this.message);
                Display.getDisplay(GameMidlet.instance).setCurrent(Controller.view);
                Controller.inputDialog.showWithCallback(BotStrings.autoChatTexts[0][8], new AutoRunInput((byte) 3), 1);
                Controller.inputDialog.box.setText(Integer.toString(SettingsKeys.interval));
                return;
            }
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(Controller.view);
    }

    @Override
    public void execute() {
        Display.getDisplay(GameMidlet.instance).setCurrent(this.inputBox);
    }

}
