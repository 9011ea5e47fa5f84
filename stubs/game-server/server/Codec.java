/*
 * Part of the stand-in game server (stubs/game-server): a plain replacement for the game's real
 * server, which these machines lack. See stubs/game-server/README.md.
 */
package server;

/**
 * The byte encoding of a connection once the -27 key has been sent: every byte is XOR-ed with the
 * key byte at a running position, one position for each direction. The key goes out chained
 * (k0, k1^k0, k2^k1 ...), which the client un-chains.
 */
final class Codec {

    private final byte[] key;
    private int readPos;
    private int writePos;

    Codec(byte[] key) {
        this.key = key;
    }

    byte[] chainedKey() {
        byte[] chained = new byte[key.length];
        chained[0] = key[0];
        for (int i = 1; i < key.length; i++) {
            chained[i] = (byte) (key[i] ^ key[i - 1]);
        }
        return chained;
    }

    byte decode(byte b) {
        byte out = (byte) (b ^ key[readPos]);
        readPos = (readPos + 1) % key.length;
        return out;
    }

    byte encode(byte b) {
        byte out = (byte) (b ^ key[writePos]);
        writePos = (writePos + 1) % key.length;
        return out;
    }
}
