package net.renvatec.codec;

/**
 * Packing between bytes and the 32-bit words the XXTEA rounds of the socket payload cipher work
 * on (BaseMessage.encode, SocketDispatcher.decrypt). Words are little-endian; with includeLength
 * the byte count travels as an extra last word, so the padding added to fill the last word can be
 * cut off again after decryption.
 */
public class XxteaCodec {

    private XxteaCodec() {
    }

    public static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length & 3) == 0 ? (data.length >>> 2) : ((data.length >>> 2) + 1);
        int[] result;
        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    /**
     * With includeLength the last word gives the byte count; a count that does not fit the words
     * before it yields null.
     */
    public static byte[] toByteArray(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            n -= 4;
            if ((m < n - 3) || (m > n)) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
