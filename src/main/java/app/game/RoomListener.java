package app.game;

/**
 * Told about the room chosen in the room list.
 */
public interface RoomListener {
}
