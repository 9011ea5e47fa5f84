package app.game;

/**
 * A room of the room list; roomId -1 is a group header and -2 a padding cell.
 */
public final class RoomEntry {
   /**
    * A signed byte, so the markers -1 and -2 fit beside real room ids.
    */
   public byte roomId;
   public byte group;

   public RoomEntry(byte roomId, byte group) {
      this.roomId = roomId;
      this.group = group;
   }
}
