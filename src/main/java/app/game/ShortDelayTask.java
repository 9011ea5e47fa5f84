package app.game;

/**
 * Shows the busy indicator with 50, then runs the wrapped action at once on the same thread.
 */
public final class ShortDelayTask implements Action {
      private final Action action;
      
      ShortDelayTask(Action action) {
         this.action = action;
      }

      public final void execute() {
         BusyIndicator.getInstance().show(50);
         action.execute();
      }
   }
