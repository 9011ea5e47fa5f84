package app.game;

public final class AutoReplyAction implements Action {

    public AutoReplyAction() {
    }

    public final void execute() {
        AutoBot.autoReply = !AutoBot.autoReply;
        AutoBot.showMessage(new StringBuffer()
                .append(AutoBot.statusText(AutoBot.autoReply))
                .append("auto trả lời phù thủy.").toString());
        AutoBot.replyCount = 0;
    }
}
