package app.game;

/**
 * Action wrapper whose execute forwards the call to the wrapped inner Action.
 */
public final class DelegatingAction implements Action {
    private final Action inner;

    DelegatingAction(Action inner) {
        this.inner = inner;
    }

    public final void execute() {
        this.inner.execute();
    }
}
