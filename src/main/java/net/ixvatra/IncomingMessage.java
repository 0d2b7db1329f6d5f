/*
 * Serializable holder for a received msgId, msgType and JSON content string.
 */
package net.ixvatra;

import java.io.Serializable;

public class IncomingMessage implements Serializable {

    public String msgId;
    public int msgType;
    public String content;

}
