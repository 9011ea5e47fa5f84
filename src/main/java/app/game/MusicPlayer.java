package app.game;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The music player and its song cache: store is the one player. state is -1 until the player is
 * asked, 0 once a song was refused (ResetFlagTask), 1 once one was accepted (SlotLoadTask). The
 * songs the server sent are kept under their slot number in decimal.
 */
public final class MusicPlayer {
   public static MusicPlayer store;
   public int state = -1;
   /**
    * keys and songs grow together, so an index from indexOf picks the song at the same place in
    * getSlots.
    */
   private final Vector keys = new Vector();
   private final Vector songs = new Vector();
   Player player;

   static {
      Static.regClass(23);
      cinitclone();
   }

   public static void cinitclone() {
      store = new MusicPlayer();
   }

   public static void clears() {
      store = null;
   }

   /**
    * Where the song of the slot is kept, or -1.
    */
   public int indexOf(String slot) {
      return this.keys.indexOf(slot);
   }

   /**
    * The kept songs, in the order of indexOf.
    */
   static Vector getSlots(MusicPlayer slots) {
      return slots.songs;
   }

   /**
    * A song the server sent (96): kept under its slot, then played.
    */
   public void put(byte slot, byte[] song) {
      // A negative slot is kept as "-5", for example.
      this.keys.addElement(String.valueOf(slot));
      this.songs.addElement(song);
      this.play(song);
   }

   /**
    * Plays a MIDI song, stopping the one before.
    */
   public void play(byte[] song) {
      try {
         // The song before is closed before the new player is made, so only one plays.
         if (this.player != null) {
            this.player.close();
         }
         this.player = Manager.createPlayer(new ByteArrayInputStream(song), "audio/midi");
         this.player.start();
      } catch (Exception e) {
         // A song that fails to load or start is printed and nothing plays.
         e.printStackTrace();
      }
   }
}
