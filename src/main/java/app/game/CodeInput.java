package app.game;

import app.game.PuaruVN.GameContext;

public final class CodeInput implements Action {
    private String text;
    private final byte mode;

    public CodeInput(byte mode) {
        this.mode = mode;
    }

    public final void execute() {
        switch(this.mode) {
            case 1:
                this.text = MathUtil.loadSetting(Settings.chatKey);
                if (this.text == null || this.text.length() == 0) {
                    this.text = GameTexts.autoChatTexts[0][5];
                }

                GameContext.popup.showWithAction(GameTexts.autoChatTexts[0][2], new CodeInput((byte)2), 0);
                GameContext.popup.frame.setText(this.text);
                break;
            case 2:
                this.text = GameContext.popup.frame.getText().trim();
                if (this.text.length() > 0) {
                    MathUtil.saveSetting(Settings.chatKey, this.text);
                    GameContext.popup.showWithAction(GameTexts.autoChatTexts[0][8], new CodeInput((byte)3), 1);
                    GameContext.popup.frame.setText(Integer.toString(Settings.interval));
                }
                break;
            case 3:
                int interval;
                try {
                    interval = Integer.parseInt(GameContext.popup.frame.getText());
                } catch (NumberFormatException e) {
                    interval = 5;
                }

                Settings.setInterval(interval);
                GameContext.showMessage(GameTexts.autoChatTexts[0][9]);
                new AutoChatRunner().execute();
        }

    }
}
