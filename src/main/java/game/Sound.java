package game;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The songs the server offers: store is the one player. state is -1 until the player is asked, 0
 * when music was refused, 1 when accepted. Songs are kept under their slot once the server has
 * sent them.
 */
public final class Sound {
    public static Sound store;
    public int state = -1;
    private final Vector slots = new Vector();
    private final Vector labels = new Vector();
    Player player;

    static { Static.regClass(23); cinitclone(); }

    public static void cinitclone() {
        store = new Sound();
    }

    /**
     * A song offered under title: refused, nothing plays; accepted, it plays at once; otherwise the
     * player is asked.
     */
    public void offer(byte slot, String title) {
        if (this.state == 0) {
            return;
        }
        // One action serves both the immediate play and the menu choice.
        SlotAction play = new SlotAction(this, slot);
        if (this.state == 1) {
            play.execute();
            return;
        }
        Vector items = new Vector();
        items.addElement(new MenuItem(BotStrings.dialogButtons[2], play));
        items.addElement(new MenuItem(BotStrings.dialogButtons[3], new ClearFlagAction(this)));
        PuaruVN.app.showChoices(title, items);
    }

    /**
     * Where the song of that slot is kept, or -1.
     */
    public int indexOf(String label) {
        // labels and slots grow together, so this index also finds the song in slots.
        return this.labels.indexOf(label);
    }

    static Vector getSlots(Sound sound) {
        return sound.slots;
    }

    /**
     * A song the server sent: kept under its slot, and played.
     */
    public void cache(byte slot, byte[] song) {
        // The label and the song are added together to keep both vectors aligned. A repeated slot
        // is added again, and indexOf returns the first one.
        this.labels.addElement(String.valueOf(slot));
        this.slots.addElement(song);
        play(song);
    }

    /**
     * Plays a MIDI song, stopping the one before.
     */
    public void play(byte[] song) {
        try {
            // The previous player is closed so only one song plays at a time.
            if (this.player != null) {
                this.player.close();
            }
            this.player = Manager.createPlayer(new ByteArrayInputStream(song), "audio/midi");
            this.player.start();
        } catch (Exception e) {
            // Any failure, such as bad MIDI data, is only printed.
            e.printStackTrace();
        }
    }

    public static void clears() {
        store = null;
    }
}
