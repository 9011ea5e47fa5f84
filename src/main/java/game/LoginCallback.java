/*
 * Menu action that keeps a string and passes it to GameMidlet.login when chosen; showConfirm uses
 * it for accept.
 */
package game;

import game.main.GameMidlet;

public final class LoginCallback implements MenuAction
{
    private final String text;
    
    LoginCallback(final String text) {
        this.text = text;
    }
    
    @Override
    public final void execute() {
        GameMidlet.login(this.text);
    }
}
