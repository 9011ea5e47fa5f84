/*
 * Flips the auto-reply switch, reports the new state on screen, and restarts the correct-answer
 * count at zero.
 */
package game;

public final class AutoReplyToggle implements MenuAction {
   public void execute() {
      AutoSupport.autoReplyEnabled = !AutoSupport.autoReplyEnabled;
      AutoSupport.logMessage(AutoSupport.statusText(AutoSupport.autoReplyEnabled) + "auto trả lời phù thủy.");
      AutoSupport.answerCount = 0;
   }
}
