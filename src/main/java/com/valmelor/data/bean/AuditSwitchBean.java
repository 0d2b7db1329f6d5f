/*
 * A read-only holder of one int, paySwitch, which reads 0 when never set.
 */
package com.valmelor.data.bean;

public class AuditSwitchBean {
    private int paySwitch;

    public int getPaySwitch() {
        return paySwitch;
    }
}
