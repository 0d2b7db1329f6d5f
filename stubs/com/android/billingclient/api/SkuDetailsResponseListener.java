package com.android.billingclient.api;

/** Billing stand-in (Google Play's billing service can't be had here): callback of BillingClient. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
