/*
 * Sends command 2000000097 through ChatService each time it runs.
 */
package app.game;

public final class ConfirmAction implements Action {
      ConfirmAction() {
      }

      public final void execute() {
        ChatService.getInstance().sendCommand(2000000097);
      }
   }
