package com.valmelor.helper;

/**
 * Tells a screen the block state ReportHelper found or set for the user it shows: 0 blocked, 1 not
 * blocked.
 */
public interface ReportCallBack {
    void blackCallBack(int state);
}
