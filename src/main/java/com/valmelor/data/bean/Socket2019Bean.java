package com.valmelor.data.bean;

/**
 * Payload of socket message 2019. Its listener only shows a toast and reads no field.
 */
public class Socket2019Bean {
}
