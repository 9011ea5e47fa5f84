/*
 * Shows the busy indicator with 100, then runs the wrapped action in the same call.
 */
package app.game;

public final class LongDelayTask implements Action {
      private final Action action;
      
      LongDelayTask(Action action) {
         this.action = action;
      }

      public final void execute() {
         BusyIndicator.getInstance().show(100);
         action.execute();
      }
   }
