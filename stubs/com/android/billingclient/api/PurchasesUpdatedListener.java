package com.android.billingclient.api;

/** Billing stand-in (Google Play's billing service can't be had here): callback of BillingClient. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
