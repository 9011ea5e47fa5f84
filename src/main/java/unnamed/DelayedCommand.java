/*
 * Holds an animal type and, when run, sends an animal request for it with the argument 1.
 */
package unnamed;

public final class DelayedCommand implements MenuAction
{
    DelayedCommand(final AnimalType pending) {
        this.pending = pending;
    }
    
    @Override
    public final void execute() {
        RequestSender.getInstance().sendAnimalRequest(this.pending, 1);
    }
    
    private final AnimalType pending;
}
