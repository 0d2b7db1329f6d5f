package app.executor;

/**
 * Lookup table of the socket frames' CRC-16 (the FCS-16 of RFC 1662: reflected polynomial 0x8408,
 * start 0xFFFF, result complemented), used byte by byte as
 * {@code crc = table[(crc ^ b) & 0xFF] ^ (crc >>> 8)}.
 */
public final class Crc16Table {

    public static final int[] table = new int[256];

    static {
        for (int b = 0; b < 256; b++) {
            int v = b;
            for (int bit = 0; bit < 8; bit++) {
                v = (v & 1) != 0 ? (v >>> 1) ^ 0x8408 : v >>> 1;
            }
            table[b] = v;
        }
    }

    private Crc16Table() {
    }
}
