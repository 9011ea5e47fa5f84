package app.game;

/**
 * Who is told about the room chosen in the room list.
 */
public final class ListState {
   /**
    * A single static slot, so only the listener set last is told.
    */
   public static RoomListener listener;
}
