package com.valmelor.util;

/**
 * Told when HomeHelper.refreshVip has stored the account detail it fetched.
 */
public interface FinishListener {
    void doneFinish();
}
