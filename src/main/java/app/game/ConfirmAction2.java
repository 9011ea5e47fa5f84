/*
 * Action that sends a shop request for the stored quest with argument 1.
 */
package app.game;

public final class ConfirmAction2 implements Action {

  private final Quest target;

  ConfirmAction2(Quest target) {
    this.target = target;
  }

  public final void execute() {
    NetSender.getInstance().sendShop(target, 1);
  }
}
