package com.ralneria;

import java.io.Serializable;

/**
 * The server's answer to a heartbeat (command 32770); its arrival is all that counts.
 */
public class PluseResMessage implements Serializable {
}
