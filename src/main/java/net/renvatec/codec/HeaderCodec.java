/*
 * Contract for reading a body length from a fixed-size header, as DefaultHeaderCodec does.
 */
package net.renvatec.codec;

import java.nio.ByteOrder;

public interface HeaderCodec {

    int decodeLength(byte[] bytes, ByteOrder order);

    int getHeaderLength();

}
