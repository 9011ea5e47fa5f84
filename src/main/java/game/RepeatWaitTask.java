package game;

import game.PuaruVN.Controller;

public final class RepeatWaitTask implements MenuAction, Runnable {

    private final boolean confirmed;
    private int repeatCount;

    public RepeatWaitTask(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void execute() {
        if (!confirmed) {
            Controller.inputDialog.showWithCallback("Số lần cho:", new RepeatWaitTask(true), 1);
            return;
        }
        try {
            repeatCount = Integer.parseInt(Controller.inputDialog.box.getText());
        } catch (NumberFormatException e) {
            return;
        }
        if (repeatCount > 0) {
            if (repeatCount > 10) {
                Controller.showMessage("Cho nhiều thế!");
                return;
            }
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        for (int i = 0; i < repeatCount; ++i) {
            Clipboard.getInstance().say("cho");
            ThreadUtil.sleep(100);
        }
        Controller.showMessage(new StringBuffer("Đã cho ").append(repeatCount).append(" lần!").toString());
    }
}
