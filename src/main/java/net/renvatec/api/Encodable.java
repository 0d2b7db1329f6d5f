/*
 * Serializable contract for objects that turn themselves into bytes through encode.
 */
package net.renvatec.api;

import java.io.Serializable;

public interface Encodable extends Serializable {
    /**
     * Encode the message.
     */
    byte[] encode();
}
