package app.game;

/**
 * The "vk" chat command.
 */
public final class VkAction implements Action {
   public VkAction(int mode) {
   }

   public void execute() {
      // Joined in a later issue.
   }
}
