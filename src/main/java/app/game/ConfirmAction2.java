package app.game;

public final class ConfirmAction2 implements Action {

  private final Shop target;

  ConfirmAction2(Shop target) {
    this.target = target;
  }

  /**
   * Sends the shop captured at construction, with argument 1, unchecked.
   */
  public final void execute() {
    NetSender.getInstance().sendShop(target, 1);
  }
}
