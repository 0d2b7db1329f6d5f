/*
 * Reconciles Google Play purchases with the app's server. It asks the billing client for in-app
 * and subscription purchases, posts each purchased one with a signed payload, and consumes it
 * depending on the reply code. addSignBuy runs both queries with empty listeners. Without a
 * billing client, GPPayManager.initGP is started and the query is dropped, so callers must try
 * again once billing is ready. getCurrentId and getCurrentPurchaseToken read purchased,
 * acknowledged subscriptions and report through FinishDone.
 */
package com.valmelor.dialog;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.gson.Gson;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.GPTokenAndOrderId;
import com.valmelor.data.bean.GoogleCheckAo;
import com.valmelor.data.bean.PayloadBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.gp.GooglePaymentMgr;
import com.valmelor.helper.GPPayManager;

import app.sign.SignUtils;
import app.upload.sls.SlsClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends Google Play purchases whose state is PURCHASED to the server for checking. A purchase is
 * consumed only after an accepted reply.
 */
public class PayUtils {

    /**
     * Both queries are started back to back and their callbacks do nothing, so results show only
     * through consumption. A caller that needs the server reply should use the two query methods
     * with its own listener.
     */
    public static void addSignBuy() {
        queryPurchaseConsumeBean(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFault(String errorMsg) {
            }
        });

        queryPurchaseSubConsume(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
    }


    /**
     * 查询内购商品Bean
     */
    public static void queryPurchaseConsumeBean(boolean PAY_TYPE_EVENT_NAME, OnSuccessAndFaultListener callback) {
        if (PAY_TYPE_EVENT_NAME){
            Map<String, String> map = new HashMap<>();
            map.put("method", "queryPurchaseConsumeBean");
            if (!TextUtils.isEmpty("yiha_gp_event")){
                map.put(SlsClient.Keys.EVENT_NAME,"yiha_gp_event");
            }
        }

        // With no billing client yet, this starts setup via initGP and returns without querying.
        // The callback is not called, and the call must be repeated later.
        BillingClient billingClient = GooglePaymentMgr.getInstance().getBillingClient();
        if (billingClient==null){
            GPPayManager.getInstance().initGP(MYApplication.getAppContext());
            return;
        }
        billingClient
                .queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        if (purchases != null && purchases.size() > 0) {
                            for (int i = 0; i < purchases.size(); i++) {
                                Purchase purchase = purchases.get(i);
                                // Each purchased item gets its own check request and its own
                                // callback call, so one query may call the listener several times
                                // or never. Pending purchases are skipped.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    checkPurchaseSignBean(purchase, callback);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询订阅商品
     */
    public static void queryPurchaseSubConsume(boolean PAY_TYPE_EVENT_NAME, OnSuccessAndFaultListener callback) {
        if (PAY_TYPE_EVENT_NAME) {
            Map<String, String> map = new HashMap<>();
            map.put("method", "queryPurchaseSubConsume");
            if (!TextUtils.isEmpty("yiha_gp_event")) {
                map.put(SlsClient.Keys.EVENT_NAME, "yiha_gp_event");
            }
        }

        // Uses the same setup fallback as the in-app query: no client means initGP and an early
        // return.
        BillingClient billingClient = GooglePaymentMgr.getInstance().getBillingClient();
        if (billingClient==null){
            GPPayManager.getInstance().initGP(MYApplication.getAppContext());
            return;
        }
        billingClient
                .queryPurchasesAsync("subs", new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // Acknowledged subscriptions are sent too. The acknowledgement state is
                        // read but plays no part in the choice.
                        if (purchases != null && purchases.size() > 0) {
                            for (int i = 0; i < purchases.size(); i++) {
                                Purchase purchase = purchases.get(i);
                                boolean acknowledged = purchase.isAcknowledged();
                                int purchaseState = purchase.getPurchaseState();
                                int pState = Purchase.PurchaseState.PURCHASED;
                                // Only PURCHASED purchases are sent.
                                if (purchaseState == pState) {
                                    checkPurchaseSignSub(purchase, callback);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 检查并消费Bean
     */
    private static void checkPurchaseSignBean(Purchase purchase, OnSuccessAndFaultListener callback) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "checkPurchaseSignBean");
        if (!TextUtils.isEmpty("yiha_gp_event")) {
            map.put(SlsClient.Keys.EVENT_NAME, "yiha_gp_event");
        }

        // The obfuscated profile id (the server order id) becomes orderId in the JSON payload. The payload is sent as extra and is
        // also part of the signed string, so any change to PayloadBean's fields changes the sign
        // value.
        String billOrderId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
        Gson builder = new Gson();
        PayloadBean payloadBean = new PayloadBean();
        payloadBean.orderId = billOrderId;
        payloadBean.appId = "YOUR_APP_ID";
        // The user id comes from the cached UserModel, so a user with info must be loaded before a
        // purchase is checked.
        payloadBean.userId = UserModel.getUser().getUserInfo().getUserId();
        // This one JSON string is used both as extra and inside the signed text, so the two always
        // match.
        String payload = builder.toJson(payloadBean);

        GoogleCheckAo googleCheckAo = new GoogleCheckAo();
        // Only the first sku is used, for both payProductId and subscriptionId. The purchase token fills
        // both payToken and receipt.
        googleCheckAo.payProductId = purchase.getSkus().get(0);
        googleCheckAo.subscriptionId = purchase.getSkus().get(0);
        googleCheckAo.payToken = purchase.getPurchaseToken();
        googleCheckAo.receipt = purchase.getPurchaseToken();
        googleCheckAo.extra = payload;
        // The package name is a fixed literal, not read from the running app.
        googleCheckAo.packageName = "com.valmelor.sefgk";
        // A plain concatenation with no separators: app id, purchase token, product id, payload JSON, then
        // "google-pay". Changing any part or the order changes sign.
        String sbBuilder = "YOUR_APP_ID" +
                purchase.getPurchaseToken() +
                googleCheckAo.payProductId +
                payload +
                "google-pay";
        // Only the business part is filled. Unlike the other requests in this package, no auth
        // part with the user token is attached.
        String responseSign = SignUtils.sign(sbBuilder);
        googleCheckAo.sign = responseSign;

        ResponseBody<GoogleCheckAo> body = new ResponseBody<>();
        body.setBusiness(googleCheckAo);
        // In-app purchases go to payCheckGoogle, while subscriptions use payCheckGoogleSubscribe.
        AccountDataManager.getInstance().payCheckGoogle(body, new OnSuccessAndFaultSub<BaseResponse<Object>>(
                new OnSuccessAndFaultListener<BaseResponse<Object>>() {

                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        // The callback hears every reply, whatever its code, before consumption
                        // starts. A null callback is allowed on this path.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }

                        // Either 200 or 30170004 leads to forced consumption. Any other code
                        // leaves the purchase unconsumed, so a later query finds and sends it
                        // again.
                        if (result.getCode() == 200 || result.getCode() == 30170004) {
                            GooglePaymentMgr.getInstance().startForceConsumePurchase(Arrays.asList(purchase));
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // A failed request leaves the purchase unconsumed and only informs the
                        // callback.
                        if (callback != null) {
                            callback.onFault(errorMsg);
                        }
                    }
                }));
    }

    /**
     * 查询订阅成功后，消费订阅
     */
    private static void checkPurchaseSignSub(Purchase purchase, OnSuccessAndFaultListener callback) {
        // Builds the same payload, fields and sign as checkPurchaseSignBean, with one difference.
        // The first sku goes only into subscriptionId, which takes the product id's place in the
        // signed string, and payProductId stays unset.
        Map<String, String> map = new HashMap<>();
        map.put("method", "checkPurchaseSignSub");
        if (!TextUtils.isEmpty("yiha_gp_event")) {
            map.put(SlsClient.Keys.EVENT_NAME, "yiha_gp_event");
        }
        String billOrderId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
        Gson builder = new Gson();
        PayloadBean payloadBean = new PayloadBean();
        payloadBean.orderId = billOrderId;
        payloadBean.appId = "YOUR_APP_ID";
        payloadBean.userId = UserModel.getUser().getUserInfo().getUserId();
        String payload = builder.toJson(payloadBean);

        GoogleCheckAo googleCheckAo = new GoogleCheckAo();
        googleCheckAo.subscriptionId = purchase.getSkus().get(0);
        googleCheckAo.payToken = purchase.getPurchaseToken();
        googleCheckAo.receipt = purchase.getPurchaseToken();
        googleCheckAo.extra = payload;
        googleCheckAo.packageName = "com.valmelor.sefgk";
        String sbBuilder = "YOUR_APP_ID" +
                purchase.getPurchaseToken() +
                googleCheckAo.subscriptionId +
                payload +
                "google-pay";
        String responseSign = SignUtils.sign(sbBuilder);
        googleCheckAo.sign = responseSign;

        ResponseBody<GoogleCheckAo> body = new ResponseBody<>();
        body.setBusiness(googleCheckAo);
        AccountDataManager.getInstance().payCheckGoogleSubscribe(body, new OnSuccessAndFaultSub<BaseResponse<Object>>(
                new OnSuccessAndFaultListener<BaseResponse<Object>>() {

                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        // Code 200 starts consumption before the callback runs, and code 30170004
                        // starts it after; other codes only reach the callback. The callback is
                        // called with no null check, so queryPurchaseSubConsume needs a non-null
                        // listener.
                        if (result.getCode() == 200) {
                            Map<String, String> map = new HashMap<>();
                            map.put("method", "payCheckGoogleSubscribe");
                            if (!TextUtils.isEmpty("yiha_gp_event")) {
                                map.put(SlsClient.Keys.EVENT_NAME, "yiha_gp_event");
                            }
                            //消费
                            GooglePaymentMgr.getInstance().startConsumePurchase(Arrays.asList(purchase));
                        }
                        callback.onSuccess(result);
                        if (result.getCode() == 30170004) {
                            GooglePaymentMgr.getInstance().startConsumePurchase(Arrays.asList(purchase));
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        Map<String, String> map = new HashMap<>();
                        map.put("method", "payCheckGoogleError");
                        map.put("errorMsg", errorMsg);
                        if (!TextUtils.isEmpty("yiha_gp_event")) {
                            map.put(SlsClient.Keys.EVENT_NAME, "yiha_gp_event");
                        }
                        // Failures also need a non-null callback and leave the purchase
                        // unconsumed.
                        callback.onFault(errorMsg);
                    }
                }));
    }

    /**
     * 获取当前id
     */
    public static void getCurrentId(FinishDone FinishDone) {
        // Reports the first sku of each subscription that is purchased and acknowledged.
        // getBillingClient() is used directly, so billing must already be set up. Several such
        // subscriptions call finishDone several times, and a null or empty list gives "". A
        // non-empty list where none qualifies gives no call.
        GooglePaymentMgr.getInstance().getBillingClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Purchase purchase = list.get(i);
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                            if (FinishDone!=null){
                                FinishDone.finishDone(purchase.getSkus().get(0));
                            }
                        }
                    }
                }else {
                    if (FinishDone!=null){
                        FinishDone.finishDone("");
                    }
                }
            }
        });
    }

    /**
     * 获取当前订阅的订单号和购买令牌
     */
    public static void getCurrentPurchaseToken(FinishDone FinishDone) {
        // Like getCurrentId, this needs an existing billing client and may call finishDone once
        // per qualifying subscription.
        GooglePaymentMgr.getInstance().getBillingClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
                // Each match yields a JSON string of the old order id and the purchase token. An empty or null
                // list gives null rather than "". A non-empty list with no match gives no call.
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Purchase purchase = list.get(i);
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                            //获取到购买记录
                            Log.e("PayManager", "getOldOrdId   " + purchase.getAccountIdentifiers().getObfuscatedAccountId());
                            GPTokenAndOrderId gpTokenAndOrderId = new GPTokenAndOrderId();
                            gpTokenAndOrderId.oldOrdId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                            gpTokenAndOrderId.oldPurchaseToken = purchase.getPurchaseToken();
                            if (FinishDone!=null){
                                FinishDone.finishDone(new Gson().toJson(gpTokenAndOrderId));
                            }
                        }
                    }
                }else {
                    if (FinishDone!=null){
                        FinishDone.finishDone(null);
                    }
                }
            }
        });
    }

}
