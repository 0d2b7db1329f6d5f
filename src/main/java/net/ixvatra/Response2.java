/*
 * Serializable holder for a response code, error message and encryptKey string.
 */
package net.ixvatra;

import java.io.Serializable;

public class Response2 implements Serializable {

    public int code;
    public String errMsg;
    public String encryptKey;

}
