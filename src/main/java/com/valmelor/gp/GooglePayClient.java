/*
 * Starts a Google Play purchase for a PayInfo through the shared GooglePaymentMgr. doPay registers
 * a one-shot purchase listener that reports the result through sendMessage, reads the purchase
 * options from payParams.extras, and gets SkuDetails by parsing supplied JSON or by querying the
 * billing client asynchronously. startPay then takes the order id out of the JSON payload, sends
 * an analytics event, adds subscription-replacement params when an old purchase token is given,
 * and hands the built BillingFlowParams to GooglePaymentMgr.pay. Payment counts as supported only
 * when the manager is ready and supports subscriptions.
 */
package com.valmelor.gp;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmelor.UserModel;

import app.stats.Analytics;
import lib.pay.iap.core.payment.PayClient;
import lib.pay.iap.core.payment.PayInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayClient extends PayClient {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Param {
        String WAITING_TO_REPLACE_ID = "goodsId_to_replace";
        String OldSkuPurchaseToken = "OldSkuPurchaseToken";
    }

    public GooglePayClient(String clientName) {
        super(clientName);
    }

    /**
     * Returns null instead of throwing when the JSON cannot be parsed into SkuDetails.
     */
    private SkuDetails createSkuDetail(String skuDetailsJson) {
        SkuDetails details = null;

        try {
            details = new SkuDetails(skuDetailsJson);
        } catch (Exception e) {
            return null;
        }

        return details;
    }

    /**
     * orderId is a JSON payload, not a bare id: for {"orderId":"A7"} realOrderId becomes "A7".
     * Nothing is started when the payload is not valid JSON or has no non-empty "orderId". The
     * full payload string, not realOrderId, is what gets passed on to pay.
     */
    private void startPay(Activity act, SkuDetails skuDetails, String waitToReplaceGoodsId,
                          final boolean isSubs, final boolean shouldConsume, final String orderId, boolean autoConsume,
                          int subUpGrade, String OldSkuPurchaseToken) {
        String realOrderId = "";

        try {
            JSONObject jsonObject = new JSONObject(orderId);
            if (jsonObject.has("orderId")) {
                realOrderId = jsonObject.getString("orderId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(realOrderId)) {
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "real_startPay");
        hashMap.put("orderId", realOrderId);
        if (!TextUtils.isEmpty("yiha_gp_event")) {
            Analytics.INSTANCE.send("yiha_gp_event", hashMap);
        }

        BillingFlowParams.SubscriptionUpdateParams replaceData = null;
        // Replacement params are built only for subscriptions with a non-empty old purchase token.
        // subUpGrade 1 selects proration mode 4; any other value, including the default -1,
        // selects 2.
        if (isSubs && OldSkuPurchaseToken != null && !TextUtils.isEmpty(OldSkuPurchaseToken)) {
            int prorationMode = 2;
            if (subUpGrade == 1) {
                prorationMode = 4;
            }
            replaceData = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(OldSkuPurchaseToken).setReplaceSkusProrationMode(prorationMode).build();
        }

        String accountId = UserModel.getUser().getUserInfo().getUserId();

        GooglePaymentMgr instance = GooglePaymentMgr.getInstance();

        //校验商品详情后组装支付参数 (a null SkuDetails, from JSON that could not be parsed, throws "SKU cannot be null.")
        BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                .setObfuscatedAccountId(accountId).setObfuscatedProfileId(realOrderId);
        if (replaceData != null) {
            paramsBuilder.setSubscriptionUpdateParams(replaceData);
        }
        BillingFlowParams billingFlowParams = paramsBuilder.build();

        instance.pay(act, billingFlowParams, shouldConsume, orderId, autoConsume);
    }

    @Override
    public void doPay(Activity act, PayInfo payParams) {
        final Activity listenerActivity = act;
        // The listener unregisters itself on its first callback, so one purchase update is
        // reported per doPay; success means response code 0, and the debug message is passed on as
        // text.
        GooglePaymentMgr.getInstance().registerPurchaseListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                GooglePaymentMgr.getInstance().unregisterPurchaseListener();
                GooglePayClient.this.sendMessage(listenerActivity, billingResult.getResponseCode() == 0, billingResult.getResponseCode(), String.valueOf(billingResult.getDebugMessage()));

            }
        });
        // Both consume callbacks have empty bodies, so consume outcomes are not reported by this
        // client.
        GooglePaymentMgr.getInstance().registerConsumePurchaseListener(new GooglePaymentMgr.ConsumePurchaseListener() {
            @Override
            public void onConsumePurchaseFinish() {
            }

            @Override
            public void onConsumePurchaseResult(int i, String s) {

            }
        });

        // Defaults for missing extras: subscription, no consume, empty payload (startPay then
        // returns without paying), auto-consume on, no SKU JSON, subUpGrade -1.
        boolean isSubs = payParams.extras.getBoolean("SkuTypeSubs", true);
        boolean shouldConsume = payParams.extras.getBoolean("SkuTypeConsume", false);
        String orderId = payParams.extras.getString("SkuPayload", "");
        boolean autoConsume = payParams.extras.getBoolean("AutoConsume", true);
        String skuDetailsJson = payParams.extras.getString("jsonSkuDetails", "");
        int subUpGrade = payParams.extras.getInt("subUpGrade", -1);

        String waitingToReplaceId = payParams.extras.getString("goodsId_to_replace");

        String OldSkuPurchaseToken = payParams.extras.getString("OldSkuPurchaseToken");

        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(payParams.skuId);

        final ArrayList<String> copyedList = new ArrayList(skuList);

        // "subs" and "inapp" are the Play Billing SKU type strings used by the query.
        final String skuType = isSubs ? "subs" : "inapp";

        // With supplied JSON the query is skipped; JSON that fails to parse reaches startPay as a
        // null SkuDetails.
        if (!TextUtils.isEmpty(skuDetailsJson)) {
            startPay(act, createSkuDetail(skuDetailsJson), waitingToReplaceId, isSubs, shouldConsume, orderId, autoConsume, subUpGrade, OldSkuPurchaseToken);
        } else {
            // Copied into final locals so the anonymous response listener can capture them.
            final Activity activity = act;
            final String goodsIdToReplace = waitingToReplaceId;
            final boolean subs = isSubs;
            final boolean consume = shouldConsume;
            final String outOrderId = orderId;
            final boolean gpAutoConsume = autoConsume;
            final int upGrade = subUpGrade;
            final String token = OldSkuPurchaseToken;

            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(copyedList).build();
            GooglePaymentMgr.getInstance().getBillingClient().querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // Only the first returned SkuDetails is used; a null or empty list, e.g. for
                    // an unknown skuId, ends here without calling sendMessage.
                    if (skuDetailsList != null && skuDetailsList.size() != 0) {
                        SkuDetails realSdk = skuDetailsList.get(0);
                        if (realSdk == null) {
                            return;
                        }

                        GooglePayClient.this.startPay(activity, realSdk, goodsIdToReplace, subs, consume, outOrderId, gpAutoConsume, upGrade, token);

                    }
                }
            });
        }
    }

    @Override
    public boolean isSupportPay() {
        // Both the connection state and the "subscriptions" feature must hold, so a client that
        // could sell only one-time products still reports payment as unsupported.
        return GooglePaymentMgr.getInstance().isReady() && GooglePaymentMgr.getInstance().isFeatureSupport("subscriptions");
    }

    @Override
    public void release() {
        // Releases the GooglePaymentMgr singleton, which every other caller of getInstance() also
        // uses.
        GooglePaymentMgr.getInstance().release();
    }
}
