package com.valmelor.dialog;

/** Hears the answer of a purchase lookup (PayUtils.getCurrentId / getCurrentPurchaseToken). */
public interface FinishDone {
    void finishDone(String data);
}
