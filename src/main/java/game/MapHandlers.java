package game;

import java.io.DataInputStream;
import java.io.IOException;

import game.main.GameMidlet;

/**
 * The handlers of the map stage; register makes them take the server's messages: the area the
 * player stands in, who comes, leaves and walks there, what is said there, the player's
 * status, and the pet race.
 */
public final class MapHandlers implements MessageHandler {
    public static void register() {
        Account.getInstance().handler = new MapHandlers();
    }

    public void onMessage(ByteStream message) throws IOException {
        DataInputStream in = message.dataInput();
        switch (message.type) {
            case 50:
                enterArea(in);
                break;
            case 52: {
                PlayState object = readObject(in);
                // Any older copy with the same id is removed first, so an object sent again
                // replaces it rather than appearing twice.
                MapManager.objects.removeElement(MapManager.getState(object.id));
                MapManager.objects.addElement(object);
                break;
            }
            case 53:
                MapManager.objects.removeElement(MapManager.getState(in.readInt()));
                break;
            case 54: {
                PlayState object = MapManager.getState(in.readInt());
                int x = in.readShort();
                // Facing changes only when x does; purely vertical moves keep the old direction.
                if (x != object.x) {
                    object.direction = x > object.x ? 0 : GameObject.leftDirection;
                }
                object.x = x;
                object.y = in.readShort();
                break;
            }
            case 3: {
                // a chat line: the witch-quiz auto reply may take another's line; the witch's start
                // line arms the quiz's next round
                PlayState speaker = MapManager.getState(in.readInt());
                String name = in.readUTF();
                String text = in.readUTF();
                // The player's own lines always show; another's line shows unless the auto reply
                // took it.
                if (speaker == GameMidlet.player || !AutoSupport.replyToKeyword(text)) {
                    speaker.bubble = new SpeechBubble(100, text, (byte) 0);
                }
                // Runs for every line, shown or not, including the player's own.
                AutoSupport.onStartMessage(name, text);
                break;
            }
            case 55:
                GameMidlet.player.stats[0] = in.readInt();
                GameMidlet.player.stats[2] = in.readInt();
                GameMidlet.player.energy = in.readByte();
                break;
            case 61: {
                // the pet race: each runner's id and odds, and the player's bet on it
                RacePet[] pets = PetRace.getInstance().pets;
                // n must not exceed the length of the pets array.
                for (int i = 0, n = in.readByte(); i < n; ++i) {
                    RacePet pet = new RacePet();
                    pet.id = in.readInt();
                    pet.odds = in.readByte();
                    pet.bet = in.readInt();
                    pets[i] = pet;
                }
                break;
            }
        }
    }

    /**
     * The map and area the player now stands in, the player's place and everyone else there. The
     * first area after login opens the world and starts the start-up requests.
     */
    private static void enterArea(DataInputStream in) throws IOException {
        int map = in.readByte();
        int area = in.readByte();
        // The map is loaded before the area id and the objects are set.
        MapManager.loadMap(map);
        MapManager.areaId = area;
        GameState.stage = (byte) map;
        GameState.level = (byte) area;
        GameMidlet.player.x = in.readShort();
        GameMidlet.player.y = in.readShort();
        for (int n = in.readShort(); n > 0; --n) {
            MapManager.objects.addElement(readObject(in));
        }
        // Added after everyone else in the area.
        MapManager.objects.addElement(GameMidlet.player);
        GameState state = GameState.getInstance();
        // Only the first area after login starts the start-up requests.
        if (!state.inGame) {
            Network.getInstance().loaded = true;
            new Thread(new StartupTask()).start();
        }
        // The view is restored only when another screen is current.
        if (PuaruVN.app.currentScreen != state) {
            state.restoreView();
        }
    }

    private static PlayState readObject(DataInputStream in) throws IOException {
        // Fields are read in wire order: id, kind, name, x, y.
        PlayState object = new PlayState();
        object.id = in.readInt();
        object.kind = in.readByte();
        object.name = in.readUTF();
        object.x = in.readShort();
        object.y = in.readShort();
        return object;
    }
}
