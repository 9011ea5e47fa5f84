package unnamed;

public final class AutoReplyToggleAction implements MenuAction {
   public final void execute() {
      AutoBot.logMessage(AutoBot.statusText(AutoBot.autoReplyEnabled = !AutoBot.autoReplyEnabled) + "auto trả lời phù thủy.");
      AutoBot.replyCount = 0;
   }
}
