package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing stand-in (Google Play's billing service can't be had here): a product's details, kept
 * as their JSON text (so Gson round-trips them through the app's caches).
 */
public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        if (o.optString("productId").isEmpty()) throw new IllegalArgumentException("SKU cannot be empty.");
        this.originalJson = jsonSkuDetails;
    }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json().optString("productId");
    }

    public String getType() {
        return json().optString("type");
    }

    public String getPriceCurrencyCode() {
        return json().optString("price_currency_code");
    }

    public long getPriceAmountMicros() {
        return json().optLong("price_amount_micros");
    }
}
