/*
 * Reads the body length from the 15-byte header that BaseMessage.encode writes. It takes the total
 * at offset 2 and subtracts the header size, so a total of 47 gives 32.
 */
package net.ixvatra;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.renvatec.codec.HeaderCodec;

public class DefaultHeaderCodec implements HeaderCodec {
    @Override
    public int decodeLength(byte[] bytes, ByteOrder order) {
        // Any other array size, or a stored total below 15, yields 0 rather than a negative
        // length.
        if (bytes == null || bytes.length != 15) {
            return 0;
        }
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.order(order);
        // total length is stored at offset 2 and includes the header
        int length = bb.getInt(2);
        if (length < 15) {
            return 0;
        }
        return length - 15;
    }

    @Override
    public int getHeaderLength() {
        return 15;
    }

}
