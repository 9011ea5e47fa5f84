/*
 * Menu action that does nothing; showConfirm uses it for the cancel choice.
 */
package game;

public final class EmptyCallback implements MenuAction
{
    EmptyCallback() {
    }
    
    @Override
    public final void execute() {
    }
}
