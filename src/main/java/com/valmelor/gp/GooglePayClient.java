package com.valmelor.gp;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.payment.sdk.base.client.PayClient;
import com.payment.sdk.base.client.PayParams;
import com.valmelor.UserModel;

import app.stats.Analytics;
import g.c.a.a.g_2;
import g.c.a.a.l_2;
import g.c.a.a.m_2;
import g.c.a.a.n_2;
import g.i.a.e.e.d.h_2;
import g.i.a.e.e.d.s_2;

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
     * Any parse failure returns null. startPay then throws "SKU cannot be null."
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

    private void startPay(Activity act, SkuDetails skuDetails, String waitToReplaceGoodsId,
                          final boolean isSubs, final boolean shouldConsume, final String orderId, boolean autoConsume,
                          int subUpGrade, String OldSkuPurchaseToken) {
        // orderId is a JSON string. Only its "orderId" field is used, e.g. {"orderId":"A1"} gives
        // "A1".
        String realOrderId = "";

        try {
            JSONObject jsonObject = new JSONObject(orderId);
            if (jsonObject.has("orderId")) {
                realOrderId = jsonObject.getString("orderId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Invalid JSON or a missing or empty field stops the purchase silently, with no result
        // sent.
        if (TextUtils.isEmpty(realOrderId)) {
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "real_startPay");
        hashMap.put("orderId", realOrderId);
        if (!TextUtils.isEmpty("yiha_gp_event")) {
            Analytics.INSTANCE.send("yiha_gp_event", hashMap);
        }

        // This default builder is used for everything except a subscription replacement.
        g_2.b.a replaceData = new g_2.b.a();
        replaceData.b = true;

        // A replacement happens only for subscriptions with a non-empty old purchase token.
        if (isSubs && OldSkuPurchaseToken != null && !TextUtils.isEmpty(OldSkuPurchaseToken)) {
            // The mode is 2 unless subUpGrade is 1, when it becomes 4. doPay defaults subUpGrade
            // to -1, so 2 applies unless the extra says otherwise.
            int prorationMode = 2;
            if (subUpGrade == 1) {
                prorationMode = 4;
            }

            boolean hasTokenOrId = false;
            if (!TextUtils.isEmpty(OldSkuPurchaseToken)) {
                hasTokenOrId = true;
            } else if (!TextUtils.isEmpty((CharSequence) null)) {
                hasTokenOrId = true;
            }

            boolean hasExternalId = false;
            if (!TextUtils.isEmpty((CharSequence) null)) {
                hasExternalId = true;
            } else if (!TextUtils.isEmpty((CharSequence) null)) {
                hasExternalId = true;
            }

            if (hasTokenOrId && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else if (!hasTokenOrId && !hasExternalId) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            } else {
                // A fresh builder is used, so the b = true set on the default above is not carried
                // over.
                replaceData = new g_2.b.a();
                replaceData.a = OldSkuPurchaseToken;
                replaceData.c = prorationMode;
            }
        }

        String accountId = UserModel.getUser().getUserInfo().getUserId();


        ArrayList<SkuDetails> detailList = new ArrayList();
        detailList.add(skuDetails);

        GooglePaymentMgr instance = GooglePaymentMgr.getInstance();

        //校验商品详情后组装支付参数
        boolean hasDetails = !detailList.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // This is reached when createSkuDetail returned null for JSON that could not be parsed.
        if (detailList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (detailList.size() > 1) {
            SkuDetails firstDetails = detailList.get(0);
            String firstType = firstDetails.b();
            int count = detailList.size();
            for (int index = 0; index < count; index++) {
                SkuDetails current = detailList.get(index);
                if (!firstType.equals("play_pass_subs") && !current.b().equals("play_pass_subs") && !firstType.equals(current.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }

            String firstPackage = firstDetails.c();
            int packageCount = detailList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails current = detailList.get(index);
                if (!firstType.equals("play_pass_subs") && !current.b().equals("play_pass_subs") && !firstPackage.equals(current.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        g_2 billingFlowParams = new g_2();
        billingFlowParams.a = hasDetails && !detailList.get(0).c().isEmpty();
        billingFlowParams.b = accountId;
        billingFlowParams.c = realOrderId;
        billingFlowParams.d = replaceData.a();
        billingFlowParams.f = new ArrayList<>(detailList);
        billingFlowParams.g = false;
        h_2 defaultList = s_2.l;
        billingFlowParams.e = g.i.a.e.e.d.b.o;

        // The raw orderId JSON is passed on, not the extracted realOrderId.
        instance.pay(act, billingFlowParams, shouldConsume, orderId, autoConsume);
    }

    @Override
    public void doPay(Activity act, PayParams payParams) {
        final Activity listenerActivity = act;
        // The listener unregisters itself on the first update, so each doPay reports at most one
        // result. A code of 0 is reported as success.
        GooglePaymentMgr.getInstance().registerPurchaseListener(new l_2() {
            @Override
            public void onPurchasesUpdated(g.c.a.a.h_2 billingResult, List<Purchase> purchases) {
                GooglePaymentMgr.getInstance().unregisterPurchaseListener();
                GooglePayClient.this.sendMessage(listenerActivity, billingResult.a_4 == 0, billingResult.a_4, String.valueOf(billingResult.b));

            }
        });
        GooglePaymentMgr.getInstance().registerConsumePurchaseListener(new GooglePaymentMgr.ConsumePurchaseListener() {
            @Override
            public void onConsumePurchaseFinish() {
            }

            @Override
            public void onConsumePurchaseResult(int i, String s) {

            }
        });

        // Defaults: subscription, no consume, auto-consume on, no upgrade (-1).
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

        final String skuType = isSubs ? "subs" : "inapp";

        // Details supplied as JSON skip the product query. Otherwise they are fetched by skuId and
        // type first.
        if (!TextUtils.isEmpty(skuDetailsJson)) {
            startPay(act, createSkuDetail(skuDetailsJson), waitingToReplaceId, isSubs, shouldConsume, orderId, autoConsume, subUpGrade, OldSkuPurchaseToken);
        } else {
            final Activity activity = act;
            final String goodsIdToReplace = waitingToReplaceId;
            final boolean subs = isSubs;
            final boolean consume = shouldConsume;
            final String outOrderId = orderId;
            final boolean gpAutoConsume = autoConsume;
            final int upGrade = subUpGrade;
            final String token = OldSkuPurchaseToken;

            m_2 skuDetailsParams = new m_2();
            skuDetailsParams.a = skuType;
            skuDetailsParams.b = copyedList;
            GooglePaymentMgr.getInstance().getBillingClient().d(skuDetailsParams, new n_2() {
                @Override
                public void onSkuDetailsResponse(g.c.a.a.h_2 billingResult, List<SkuDetails> skuDetailsList) {
                    // A null or empty result, or a null first entry, ends the flow with no
                    // purchase and no result sent.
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
        // The subscriptions feature is required even for one-time purchases.
        return GooglePaymentMgr.getInstance().isReady() && GooglePaymentMgr.getInstance().isFeatureSupport("subscriptions");
    }

    @Override
    public void release() {
        GooglePaymentMgr.getInstance().release();
    }
}
