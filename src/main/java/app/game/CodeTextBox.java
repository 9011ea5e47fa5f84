package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.Ticker;

public final class CodeTextBox implements Action, CommandListener {
    private final TextBox inputBox = new TextBox(GameTexts.autoChatTexts[0][1], null, 1024, 524288);
    private final Command okCommand;
    private final Command backCommand;
    private String savedText;

    public CodeTextBox() {
        this.okCommand = new Command(GameTexts.dialogButtonTexts[0], 4, 1);
        this.backCommand = new Command(GameTexts.dialogButtonTexts[4], 2, 1);
        this.savedText = MathUtil.loadSetting(Settings.chatKey);
        if (this.savedText == null || this.savedText.length() == 0) {
            this.savedText = GameTexts.autoChatTexts[0][5];
        }

        this.inputBox.setTicker(new Ticker("mods.example"));
        this.inputBox.setString(this.savedText);
        this.inputBox.addCommand(this.okCommand);
        this.inputBox.addCommand(this.backCommand);
        this.inputBox.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this.inputBox && command == this.okCommand) {
            this.savedText = this.inputBox.getString().trim();
            if (this.savedText.length() > 0) {
                this.savedText = Dialog.replace(this.savedText, "\n", "/n");
                MathUtil.saveSetting(Settings.chatKey, this.savedText);
                Display.getDisplay(GameMidlet.midlet).setCurrent(GameContext.canvas);
                GameContext.popup.showWithAction(GameTexts.autoChatTexts[0][8], new CodeInput((byte)3), 1);
                GameContext.popup.frame.setText(Integer.toString(Settings.interval));
                return;
            }
        }

        Display.getDisplay(GameMidlet.midlet).setCurrent(GameContext.canvas);
    }

    public final void execute() {
        Display.getDisplay(GameMidlet.midlet).setCurrent(this.inputBox);
    }
}
