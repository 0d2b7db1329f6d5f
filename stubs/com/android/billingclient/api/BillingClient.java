package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Billing stand-in: Google Play's billing service can't be had here. The client connects at once,
 * answers product queries with details built from the ids asked for, and answers unpaid: a
 * launched purchase ends without a purchase (USER_CANCELED) and purchase queries find only what a
 * test put in through {@link #addTestPurchase}. Consuming removes a purchase, acknowledging marks
 * it. Callbacks arrive on the main thread, as the real client's do.
 */
public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** What the account owns in this process; only addTestPurchase adds to it. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    private static final int DISCONNECTED = 0, CONNECTED = 2, CLOSED = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int state = DISCONNECTED;
    /** The app's payload for the next purchase flow, set through its HookUtil; a purchase made by the flow would carry it (none is: unpaid). */
    private String developerPayload;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook, the only way a purchase gets in: the account now owns this product as if it had
     * been paid in Play (purchased, not yet acknowledged).
     */
    public static Purchase addTestPurchase(String skuType, String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        Purchase p = new Purchase(skuType, sku, "gpa." + UUID.randomUUID(), Purchase.PurchaseState.PURCHASED, false,
                new AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId));
        synchronized (OWNED) {
            OWNED.add(p);
        }
        return p.copy();
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            if (state == CLOSED) {
                stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused."));
                return;
            }
            state = CONNECTED;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        state = CLOSED;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) return disconnected();
        boolean supported = "subscriptions".equals(feature) || "subscriptionsUpdate".equals(feature);
        return BillingResult.of(supported ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    /** No payment can be made here: the flow starts and ends without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = isReady() ? BillingResult.of(BillingResponseCode.OK, "") : disconnected();
        BillingResult outcome = isReady()
                ? BillingResult.of(BillingResponseCode.USER_CANCELED, "No payment can be made on this device.") : launched;
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(outcome, null));
        return launched;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        if (!isReady()) {
            main.post(() -> l.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            try {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.skuType)
                        .put("title", sku).put("price_currency_code", "").put("price_amount_micros", 0).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> l.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        if (isReady()) {
            synchronized (OWNED) {
                for (Purchase p : OWNED) if (p.skuType.equals(skuType)) found.add(p.copy());
            }
        }
        BillingResult r = isReady() ? BillingResult.of(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> l.onQueryPurchasesResponse(r, found));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        BillingResult r = isReady() ? BillingResult.of(owned(params.purchaseToken, true) ? BillingResponseCode.OK
                : BillingResponseCode.ITEM_NOT_OWNED, "") : disconnected();
        main.post(() -> l.onConsumeResponse(r, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        BillingResult r = isReady() ? BillingResult.of(owned(params.purchaseToken, false) ? BillingResponseCode.OK
                : BillingResponseCode.ITEM_NOT_OWNED, "") : disconnected();
        main.post(() -> l.onAcknowledgePurchaseResponse(r));
    }

    /** Whether the account owns this purchase; then consumes (removes) or acknowledges it. */
    private static boolean owned(String token, boolean consume) {
        synchronized (OWNED) {
            for (Purchase p : OWNED) {
                if (p.getPurchaseToken().equals(token)) {
                    if (consume) OWNED.remove(p);
                    else p.acknowledged = true;
                    return true;
                }
            }
        }
        return false;
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
