package com.valmelor.data.bean;

/**
 * Payload of socket message 2003. Its listener only shows a toast and reads no field.
 */
public class Socket2003Bean {
}
