package game;

import java.io.DataInputStream;
import java.io.IOException;

import game.main.GameMidlet;

/**
 * The handlers of the login stage; register makes them take the server's messages. A refused
 * login comes as a server text, which the account shows.
 */
public final class LoginHandlers implements MessageHandler {
    public static void register() {
        Account.getInstance().handler = new LoginHandlers();
    }

    /**
     * Logged in: the session keeps the character (id, name, coins, gold) and the player takes it
     * over. The game picker's layout ends here; the server then puts the client in the map service.
     * The first login starts the auto login (ReconnectThread).
     */
    public void onMessage(ByteStream message) throws IOException {
        // Only a successful login is handled here; every other message is ignored.
        if (message.type != -2) {
            return;
        }
        DataInputStream in = message.dataInput();
        CharacterInfo character = Navigator.getInstance().session.getCharacterData();
        character.id = in.readInt();
        character.name = in.readUTF();
        character.stats[0] = in.readInt();
        character.stats[2] = in.readInt();
        // Taken from what the login field holds at the time the answer arrives.
        character.userName = Navigator.getInstance().usernameInput.getText();
        // The character is filled in completely before the player takes it over.
        GameMidlet.player.load(character);
        Catalog.accountId = character.id;
        Network.getInstance().loggedIn = true;
        LevelSelectScreen.layoutReady = false;
        // auto login: from the first login on, a dropped connection is made again
        if (!ReconnectThread.running) {
            ReconnectThread.running = true;
            new Thread(new ReconnectThread()).start();
        }
    }
}
