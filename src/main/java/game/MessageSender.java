/*
 * Singleton Service that sends fixed outgoing messages. Each method opens a message with a command
 * byte, writes its fields in order, then sends it. The order and width of these writes is the wire
 * format the receiver reads. Write errors are ignored or only logged, and the message is sent
 * anyway.
 */
package game;

import java.io.IOException;

public class MessageSender extends Service
{
    private static MessageSender instance;
    
    static {
        Static.regClass(109);
        cinitclone();
    }
    
    public static MessageSender getInstance() {
        if (MessageSender.instance == null) {
            MessageSender.instance = new MessageSender();
        }
        return MessageSender.instance;
    }
    
    /**
     * Body is an int 9 followed by bytes 0 and 1.
     */
    public final void sendHandshake() {
        this.startMessage((byte)(-59));
        try {
            this.message.writer().writeInt(9);
            this.message.writer().writeByte(0);
            this.message.writer().writeByte(1);
        }
        catch (IOException ex) {}
        this.sendMessage();
    }
    
    /**
     * writeByte keeps only the low 8 bits, so map and area ids must fit in a byte; the coordinates
     * go as 16-bit shorts.
     */
    public final void sendMove(final int mapId, final int area, final int x, final int y) {
        this.startMessage((byte)50);
        try {
            this.message.writer().writeByte(mapId);
            this.message.writer().writeByte(area);
            this.message.writer().writeShort(x);
            this.message.writer().writeShort(y);
        }
        catch (IOException ex) {
            System.out.println("Error Chuyen Khu: " + ex);
        }
        this.sendMessage();
    }
    
    public final void sendCancel() {
        this.startMessage((byte)86);
        this.sendMessage();
    }
    
    public final void sendRetry() {
        this.startMessage((byte)82);
        this.sendMessage();
    }
    
    public final void sendConfirm() {
        this.startMessage((byte)85);
        this.sendMessage();
    }
    
    /**
     * A fixed short 448 comes before the selection, which is sent as a single byte.
     */
    public final void sendSelect(final int n) {
        this.startMessage((byte)(-24));
        try {
            this.message.writer().writeShort(448);
            this.message.writer().writeByte(n);
        }
        catch (Exception ex) {}
        this.sendMessage();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
        MessageSender.instance = null;
    }
}
