/*
 * Pairs a received frame's header and body byte arrays. The setters store the given arrays
 * themselves rather than copies.
 */
package net.renvatec.frame;

import java.io.Serializable;

public final class Frame implements Serializable {

    private byte[] mHeadBytes;
    private byte[] mBodyBytes;

    public byte[] getHead() {
        return mHeadBytes;
    }

    public byte[] getBody() {
        return mBodyBytes;
    }

    public void setHead(byte[] headBytes) {
        mHeadBytes = headBytes;
    }

    public void setBody(byte[] bodyBytes) {
        mBodyBytes = bodyBytes;
    }

}
