package com.android.billingclient.api;

import java.util.ArrayList;

/** Billing stand-in (Google Play's billing service can't be had here): a purchase the account owns. */
public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    final String skuType;
    private final ArrayList<String> skus = new ArrayList<>();
    private final String purchaseToken;
    private final int purchaseState;
    /**
     * Not final, so the stub's BillingClient can mark its owned entry acknowledged in place, while
     * the public Purchase never changes once it is made.
     */
    boolean acknowledged;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String skuType, String sku, String purchaseToken, int purchaseState, boolean acknowledged,
             AccountIdentifiers accountIdentifiers) {
        this.skuType = skuType;
        this.skus.add(sku);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.accountIdentifiers = accountIdentifiers;
    }

    Purchase copy() {
        return new Purchase(skuType, skus.get(0), purchaseToken, purchaseState, acknowledged, accountIdentifiers);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
