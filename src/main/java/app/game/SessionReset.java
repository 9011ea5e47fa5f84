/*
 * Returns the game to midlet state 8 after clearing the login token. It saves and then resets the
 * connection, and empties the pending data, pool store and data tables.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

public final class SessionReset implements Action {

  SessionReset() {
  }

  public final void execute() {
    GameMidlet.state = 8;
    LoginScreen.getInstance().token = null;
    ServerConnection.getInstance().save();
    ServerConnection.getInstance().reset();
    GameContext.pending = null;
    Pool.store.clear();
    DataTable.clear();
  }
}
