package com.android.billingclient.api;

/** Billing stand-in (Google Play's billing service can't be had here): callback of BillingClient. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
