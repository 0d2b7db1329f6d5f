/*
 * Serves as the base for outgoing messages. encode takes the subclass payload and type,
 * XXTEA-encrypts the payload with the shared static cipherKey unless the type is 1, and wraps it
 * in a 15-byte big-endian header followed by a CRC-16. The static sequence counter is shared by
 * every message and advances once per encode call. SocketDispatcher.decrypt reverses the
 * encryption with the same key.
 */
package net.ixvatra;

import app.executor.Crc16Table;

import net.renvatec.codec.XxteaCodec;

import net.renvatec.api.Encodable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseMessage implements Encodable {

    /**
     * The layout matches what DefaultHeaderCodec and SocketDispatcher read: 2 sync bytes, a 4-byte
     * length at offset 2, a version byte, a 2-byte command at offset 7, a 2-byte sequence, then 4
     * zero bytes.
     */
    public final static int HEADER_LENGTH = 15;

    public static int sequence;
    public static String cipherKey = "";

    @Override
    public final byte[] encode() {
        byte[] clearPayload = getPayload();

        byte[] cipherPayload;
        int cmd = getType();
        // Type 1 payloads are sent in clear, and empty payloads are too, in the branch below.
        if (cmd == 1) {
            cipherPayload = clearPayload;
        } else {
            byte[] key = cipherKey.getBytes();
            if (clearPayload.length == 0) {
                cipherPayload = clearPayload;
            } else {
                int[] ints = XxteaCodec.toIntArray(clearPayload, true);
                int[] ik = XxteaCodec.toIntArray(key, false);
                int o = ints.length - 1;
                // With fewer than two 32-bit words no rounds run, and the words are written back
                // unencrypted.
                if (o >= 1) {
                    // A key shorter than four words is padded with zero words up to the four the
                    // rounds index with p & 3 ^ e.
                    if (ik.length < 4) {
                        int[] k = new int[4];
                        System.arraycopy(ik, 0, k, 0, ik.length);
                        ik = k;
                    }

                    // XXTEA encryption rounds
                    int z = ints[o];
                    // For example, five words give o = 4 and 52 / 5 + 6 = 16 rounds.
                    int rounds = 52 / (o + 1) + 6;
                    int sum = 0;

                    while (rounds-- > 0) {
                        // Each round adds the XXTEA delta. SocketDispatcher.decrypt starts from
                        // delta times rounds and subtracts back down to zero.
                        sum += -1640531527;
                        int e = sum >>> 2 & 3;

                        int p;
                        int y;
                        for (p = 0; p < o; ++p) {
                            y = ints[p + 1];
                            z = ints[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (z ^ ik[p & 3 ^ e]);
                        }

                        y = ints[0];
                        z = ints[o] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (z ^ ik[p & 3 ^ e]);
                    }
                }

                cipherPayload = XxteaCodec.toByteArray(ints, false);
            }
        }

        int hl = HEADER_LENGTH;
        int cl = cipherPayload.length;
        int tl = hl + cl;
        int el = 2;
        ByteBuffer ret = ByteBuffer.allocate(tl + el);
        ret.order(ByteOrder.BIG_ENDIAN);
        // header: sync bytes, length (header + payload), version, command, sequence, 4 zero bytes
        ret.put((byte) -52);
        ret.put((byte) -52);
        // The length counts the header plus the encrypted payload, but not the two CRC bytes
        // allocated after it.
        ret.putInt(tl);
        ret.put((byte) 1);
        int command = getType();
        ret.putShort((short) command);
        ++sequence;
        // The sequence runs from 1 to 65534: at 65534 the increment gives 65535, which resets to
        // 1.
        if (sequence < 0 || sequence > 65534) {
            sequence = 1;
        }

        int id = sequence;
        ret.putShort((short) id);
        ret.put((byte) 0);
        ret.put((byte) 0);
        ret.put((byte) 0);
        ret.put((byte) 0);
        ret.put(cipherPayload);
        byte[] contentWiner = ret.array();
        // The count leaves out the two sync bytes and the two CRC slots at the end. For example,
        // 16 payload bytes give a 33-byte buffer, and the CRC covers indices 2 through 30.
        int cl2 = contentWiner.length - 4;
        int w = '\uffff';

        // CRC-16 over the buffer, starting after the two sync bytes
        int i = 2;
        while (cl2-- > 0) {
            w = Crc16Table.table[(w ^ contentWiner[i]) & 255] ^ w >>> 8;
            ++i;
        }

        // The register is complemented and written into the last two bytes, which were left empty.
        short crc = (short)(~w & '\uffff');
        ret.putShort(crc);
        return ret.array();
    }

    public abstract byte[] getPayload();

    public abstract int getType();
}
