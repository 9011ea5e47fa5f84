package app.game;

/**
 * The skill step of the smart farm care.
 */
public final class AutoSkillTask implements Action {

   public void execute() {
      // Joined in a later issue.
   }
}
