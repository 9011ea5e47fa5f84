package app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/**
 * The connection to the game server: connected while the socket is up, ready once logged in. A
 * frame is [cmd byte][u16 big-endian length][data]; once the key has come, every byte of every
 * frame is XOR-ed with the key byte at a running position, one position for each direction.
 * Messages posted while the connection opens wait in the outbox for the writer.
 */
public final class ServerConnection {
   private static ServerConnection instance;
   static boolean aborted;
   public boolean connected;
   public boolean connecting;
   public boolean encrypted;
   public boolean ready;
   public int bytesReceived;
   public int bytesCarried;
   public String traffic = "";
   public long connectTime;
   SessionListener listener;
   DataInputStream input;
   Thread readerThread;
   byte[] key;
   /**
    * Holds messages posted before a writer exists; the first writer takes them in post order.
    */
   private final Vector outbox = new Vector();
   private int readIndex;
   private int writeIndex;
   private SocketConnection connection;
   private DataOutputStream output;
   private PacketWriter writer;

   static {
      Static.regClass(0);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
      aborted = false;
   }

   public static ServerConnection getInstance() {
      if (instance == null) {
         instance = new ServerConnection();
      }
      return instance;
   }

   /**
    * Hands the message to the writer; without a connection, open or opening, it is dropped.
    */
   public synchronized void post(ByteStream message) {
      // Once a writer exists it takes messages directly, so the outbox only fills before getWriter
      // runs. With no writer and no connection open or opening, the message is lost without
      // notice.
      if (this.writer != null) {
         this.writer.enqueue(message);
      } else if (this.connecting || this.connected) {
         this.outbox.addElement(message);
      }
   }

   static void setConnection(ServerConnection conn, SocketConnection connection) {
      conn.connection = connection;
   }

   static SocketConnection getConnection(ServerConnection conn) {
      return conn.connection;
   }

   static void setOutput(ServerConnection conn, DataOutputStream output) {
      conn.output = output;
   }

   /**
    * The connection's writer; what was posted while the connection opened goes to it first.
    */
   static Runnable getWriter(ServerConnection conn) {
      // Under the connection's lock, so no post can slip in between building the writer and
      // draining the outbox and be sent out of order.
      synchronized (conn) {
         conn.writer = new PacketWriter(conn);
         for (int i = 0; i < conn.outbox.size(); ++i) {
            conn.writer.enqueue((ByteStream)conn.outbox.elementAt(i));
         }
         conn.outbox.removeAllElements();
         return conn.writer;
      }
   }

   static byte decrypt(ServerConnection conn, byte b) {
      // There is no encrypted check here, so this may only be called once the key is set.
      byte out = (byte)(b ^ conn.key[conn.readIndex]);
      // The position wraps around the key, e.g. a 4-byte key is used at 0, 1, 2, 3, 0, ...
      conn.readIndex = (conn.readIndex + 1) % conn.key.length;
      return out;
   }

   private static byte encrypt(ServerConnection conn, byte b) {
      // Before the key has come, bytes go out plain and writeIndex stays at 0.
      if (!conn.encrypted) {
         return b;
      }
      byte out = (byte)(b ^ conn.key[conn.writeIndex]);
      conn.writeIndex = (conn.writeIndex + 1) % conn.key.length;
      return out;
   }

   /**
    * Writes one frame, encrypted once the key has come.
    */
   static void send(ServerConnection conn, ByteStream packet) throws IOException {
      // Serialized outside the lock; only the writing holds it.
      byte[] data = packet.toByteArray();
      synchronized (conn) {
         DataOutputStream out = conn.output;
         // Already disconnected, so the frame is dropped without error.
         if (out == null) {
            return;
         }
         // Header bytes also advance writeIndex, so header and body share one running key
         // position.
         out.writeByte(encrypt(conn, packet.kind));
         // The length goes as two bytes, high byte first, e.g. 300 goes as 0x01 then 0x2C.
         out.writeByte(encrypt(conn, (byte)(data.length >> 8)));
         out.writeByte(encrypt(conn, (byte)data.length));
         for (int i = 0; i < data.length; ++i) {
            out.writeByte(encrypt(conn, data[i]));
         }
         out.flush();
         // Counts the 3 header bytes with the body, e.g. a 10-byte body adds 13.
         conn.bytesCarried += data.length + 3;
      }
   }

   /**
    * Forgets the session: the key, the queues, the login.
    */
   public synchronized void reset() {
      this.connected = false;
      this.connecting = false;
      this.encrypted = false;
      this.ready = false;
      this.key = null;
      // Both positions restart at 0 so that a new key lines up from its first byte.
      this.readIndex = 0;
      this.writeIndex = 0;
      this.writer = null;
      this.outbox.removeAllElements();
   }

   /**
    * Closes the streams and the socket, then forgets the session.
    */
   static void disconnect(ServerConnection conn) {
      // Holding the lock keeps send from writing to a stream while it is being closed.
      synchronized (conn) {
         try {
            if (conn.output != null) {
               conn.output.close();
            }
            if (conn.input != null) {
               conn.input.close();
            }
            if (conn.connection != null) {
               conn.connection.close();
            }
         } catch (IOException e) {
         }
         // Reached even after a failed close, so the fields are always cleared and the session
         // forgotten.
         conn.output = null;
         conn.input = null;
         conn.connection = null;
         conn.reset();
      }
   }
}
