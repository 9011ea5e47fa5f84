package game;

import game.PuaruVN.Controller;

public final class AutoRunInput implements MenuAction {
    private final byte actionCode;
    private String inputText;

    public AutoRunInput(byte actionCode) {
        this.actionCode = actionCode;
    }

    @Override
    public void execute() {
        switch (this.actionCode) {
            case 1:
                this.inputText = MathUtil.get(SettingsKeys.messageKey);
                if (this.inputText == null || this.inputText.length() == 0) {
                    this.inputText = BotStrings.autoChatTexts[0][5];
                }
                Controller.inputDialog.showWithCallback(BotStrings.autoChatTexts[0][2], new AutoRunInput((byte) 2), 0);
                Controller.inputDialog.box.setText(this.inputText);
                return;

            case 2:
                this.inputText = Controller.inputDialog.box.getText().trim();
                if (this.inputText.length() <= 0) {
                    return;
                }
                MathUtil.put(SettingsKeys.messageKey, this.inputText);
                Controller.inputDialog.showWithCallback(BotStrings.autoChatTexts[0][8], new AutoRunInput((byte) 3), 1);
                Controller.inputDialog.box.setText(Integer.toString(SettingsKeys.interval));
                return;

            case 3:
                int delay;
                try {
                    delay = Integer.parseInt(Controller.inputDialog.box.getText());
                } catch (NumberFormatException e) {
                    delay = 5;
                }
                SettingsKeys.setInterval(delay);
                Controller.showMessage(BotStrings.autoChatTexts[0][9]);
                new AutoRunner().execute();
                return;
        }
    }
}
