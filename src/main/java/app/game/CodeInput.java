package app.game;

import app.game.PuaruVN.ModScreen;

public final class CodeInput implements Action {
    private String text;
    private final byte mode;

    public CodeInput(byte mode) {
        this.mode = mode;
    }

    public final void execute() {
        AutoChatRunner runner;
        switch(this.mode) {
            case 1:
                this.text = MathUtil.load(Settings.chatKey);
                if (this.text == null || this.text.length() == 0) {
                    this.text = GameTexts.autoChatTexts[0][5];
                }

                ModScreen.inputDialog.open(GameTexts.autoChatTexts[0][2], new CodeInput((byte)2), 0);
                ModScreen.inputDialog.field.setText(this.text);
                break;
            case 2:
                this.text = ModScreen.inputDialog.field.getText().trim();
                if (this.text.length() > 0) {
                    MathUtil.save(Settings.chatKey, this.text);
                    ModScreen.inputDialog.open(GameTexts.autoChatTexts[0][8], new CodeInput((byte)3), 1);
                    ModScreen.inputDialog.field.setText(Integer.toString(Settings.interval));
                }
                break;
            case 3:
                int interval;
                try {
                    interval = Integer.parseInt(ModScreen.inputDialog.field.getText());
                } catch (NumberFormatException e) {
                    interval = 5;
                }

                Settings.setInterval(interval);
                ModScreen.showMessage(GameTexts.autoChatTexts[0][9]);
                (runner = new AutoChatRunner()).execute();
        }

    }
}
