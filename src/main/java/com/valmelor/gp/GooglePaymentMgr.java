/*
 * Wraps the Google Play Billing client as a process-wide singleton that queries product details,
 * launches purchases and consumes or acknowledges finished purchases. init hands the application
 * context to GoogleBillingClientHolder, which supplies the BillingClient through a creator
 * callback and runs each request through executeServiceRequest with a fallback runnable that
 * reports SERVICE_DISCONNECTED. Every purchase update first goes through startConsumePurchase when
 * autoConsume is set, then to the registered purchase listener, or, if none, to the out-of-app
 * listener as a success flag. Product queries fill an empty id list from cached JSON config in
 * DataHandler and store returned details as JSON in preferences. Consume and acknowledge replies
 * share the mConsumeIndex counter to tell the consume listener when a batch is done.
 */
package com.valmelor.gp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.data.bean.MoneyConfigBean;

import app.storage.prefs.PreferenceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GooglePaymentMgr {

    private static final String TAG = "GooglePaymentMgr";
    /**
     * Owns the connection; the BillingClient it creates reaches this class only through the
     * creator callback passed in init.
     */
    private final GoogleBillingClientHolder holder = new GoogleBillingClientHolder();
    /**
     * Null until the holder calls onBillingClientCreated; isFeatureSupport, the pay launch and
     * both consume methods dereference it without a check, so init must run first.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener updatedListener;
    private GoodsIdsProvider goodsIdsProvider;
    /**
     * Read on every purchase update, not just the one pay started; pay overwrites it, so the last
     * pay call decides for all later updates, including out-of-app ones.
     */
    private boolean autoConsume = true;
    private ConsumePurchaseListener consumePurchaseListener;
    private OutOfAppPurchaseListener outOfAppPurchaseListener;
    /**
     * Holds SKU ids: a purchase whose first SKU is in here is consumed rather than acknowledged.
     * Successful consume replies remove entries by purchase token.
     */
    private Set<String> mConsumePurchase = new HashSet<>();
    /**
     * Count of replies still expected from the last startConsumePurchase batch; both response
     * listeners decrement it only while it is positive, so it never goes below zero.
     */
    private int mConsumeIndex;
    /**
     * Created on first use by consumePurchase; tokens are added there and nothing in this class
     * removes them.
     */
    private Set<String> mTokensToBeConsumed;

    /**
     * Turns internal codes into a BillingResult with an empty debug message: -101 becomes
     * SERVICE_DISCONNECTED and any other value, such as the -100 used for a missing provider or id
     * list, becomes ERROR.
     */
    private BillingResult buildResult(int responsecode) {
        int result = BillingClient.BillingResponseCode.ERROR;
        String msg = "";
        if (responsecode == -101) {
            //服务未连接
            result = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        BillingResult baseResp = BillingResult.newBuilder().setResponseCode(result).setDebugMessage(msg).build();
        return baseResp;

    }
    /**
     * Guards against consuming one token twice: returns true and records the token the first time,
     * false on any repeat, such as a second purchase update carrying the same token within one
     * process.
     */
    private boolean consumePurchase(String mPurchaseToken) {

        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(mPurchaseToken)) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return false;
        }
        mTokensToBeConsumed.add(mPurchaseToken);
        return true;
    }
    /**
     * Shared by every consumeAsync call, from startConsumePurchase and startForceConsumePurchase
     * alike. Each reply counts down mConsumeIndex whatever its result; only an OK reply drops the
     * token from mConsumePurchase and is passed on to onConsumePurchaseResult.
     */
    private ConsumeResponseListener mConsumeListener = new ConsumeResponseListener() {

        @Override
        public void onConsumeResponse(BillingResult result, String purchaseToken) {
            if(mConsumeIndex>0){
                mConsumeIndex--;
                // Example: a batch of three purchases that all send requests sets the counter to
                // 3; the third reply brings it to 0 and fires onConsumePurchaseFinish once.
                if(mConsumeIndex==0){
                    if (consumePurchaseListener != null) {
                        consumePurchaseListener.onConsumePurchaseFinish();
                    }
                }
            }
            if (result.getResponseCode() == BillingResponseCode.OK) {
                mConsumePurchase.remove(purchaseToken);
                if (consumePurchaseListener != null) {
                    consumePurchaseListener.onConsumePurchaseResult(result.getResponseCode(), purchaseToken);
                }
            }
        }
    };
    /**
     * Counts acknowledge replies into the same mConsumeIndex as consumes, so a batch mixing both
     * finishes on whichever reply arrives last; the acknowledge result itself is not reported to
     * any listener.
     */
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {

        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if(mConsumeIndex>0){
                mConsumeIndex--;
                if(mConsumeIndex==0){
                    if (consumePurchaseListener != null) {
                        consumePurchaseListener.onConsumePurchaseFinish();
                    }
                }
            }
        }
    };

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization makes that creation happen once even across threads.
     */
    public static class LazyHolder {
        public static final GooglePaymentMgr INSTANCE = new GooglePaymentMgr();

        private LazyHolder() {
        }
    }

    public static GooglePaymentMgr getInstance() {
        return LazyHolder.INSTANCE;
    }


    private GooglePaymentMgr() {
    }

    /**
     * 初始化，供连接使用、購買使用、處理購買結果使用
     */
    public void init(
            Context context, GoodsIdsProvider goodsIdsProvider,
            ConnectionListener connectionListener) {
        // Stored only so the two public query methods can tell that init ran; none of its methods
        // are called in this class.
        this.goodsIdsProvider = goodsIdsProvider;
        // Using the application context keeps the long-lived singleton from holding on to the
        // passed Activity or other short-lived context.
        Context appContext = context.getApplicationContext();
        holder.createBillingClient(appContext, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Auto-consume runs before listeners are told, so purchases are already being
                // consumed or acknowledged by the time the app sees the update.
                if (autoConsume) {
                    startConsumePurchase(purchases);
                }
                // Listeners are exclusive: the out-of-app listener hears only updates that arrive
                // while no purchase listener is registered, and learns only whether the code was
                // OK.
                if (updatedListener != null) {
                    updatedListener.onPurchasesUpdated(billingResult, purchases);
                } else if (outOfAppPurchaseListener != null) {
                    boolean success = billingResult.getResponseCode() == BillingResponseCode.OK;
                    outOfAppPurchaseListener.onPurchaseResult(success);
                }
            }
        }, new GoogleBillingClientHolder.BillingClientCreator() {
            @Override
            public void onBillingClientCreated(BillingClient billingClient) {
                GooglePaymentMgr.this.billingClient = billingClient;
            }
        });
        holder.registerConnectionListener(connectionListener);

    }

    /**
     * 判断當前手机的谷歌play是否支持某一个功能
     */
    public boolean isFeatureSupport(String feature) {
        // Requires init to have set the client. A client failing the isReady check yields false
        // for every feature, as do unknown names.
        return billingClient.isFeatureSupported(feature).getResponseCode() == BillingResponseCode.OK;
    }

    /**
     * 判断billingClient對象是否能夠使用
     */
    public boolean isReady() {
        // False before init has produced a client and whenever the client reports that it is not
        // connected.
        return billingClient != null && billingClient.isReady();
    }

    /**
     * 弹出谷歌play購買支付界面
     */
    public void pay(Activity act, BillingFlowParams params, boolean hasPayToken, String payToken, boolean autoConsume) {
        this.autoConsume = autoConsume;

        HookUtil.doSetPayloadToBillingClient(billingClient, payToken);

        // Launches the purchase flow; a failed launch is reported to the purchase listener by the
        // client itself.
        Runnable commondRunnable = new Runnable() {
            @Override
            public void run() {
                BillingResult responseCode = billingClient.launchBillingFlow(act, params);
                Log.e("PayManager", "responseCode  " + responseCode.getResponseCode());
            }
        };
        // If the holder runs the fallback instead, the purchase listener gets SERVICE_DISCONNECTED
        // with a null purchase list; with no purchase listener registered the failure is not
        // reported.
        holder.executeServiceRequest(commondRunnable, new Runnable() {
            @Override
            public void run() {
                //未连接到Google Play服务的处理
                if (updatedListener != null) {
                    updatedListener.onPurchasesUpdated(buildResult(-101), null);
                }
            }
        });

    }


    //region 商品查询相關
    private void queryGoods(String goodType, List<String> proIds, SkuDetailsResponseListener msgShowCallBack) {
        // -100 has no mapping in buildResult, so the listener receives ERROR with null details.
        if (proIds == null || proIds.isEmpty()) {
            msgShowCallBack.onSkuDetailsResponse(buildResult(-100), null);
        }
        Runnable commondRunnable = new Runnable() {
            @Override
            public void run() {
                // With no ids given, ids are read from DataHandler's cached JSON config for the
                // requested type and appended to the caller's own list, so the caller sees them
                // afterwards.
                if(proIds == null || proIds.size() == 0){
                    if(goodType == BillingClient.SkuType.INAPP){
                        if(DataHandler.buyProductItemsInAppBeans!=null){
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<MoneyConfigBean>>() {
                            }.getType();
                            List<MoneyConfigBean> list =  gson.fromJson(DataHandler.buyProductItemsInAppBeans,listType);
                            for(MoneyConfigBean bean : list){
                                proIds.add(bean.getConfigId());
                            }

                        }
                    }else {
                        if(DataHandler.buyProductItemsSubVip!=null){
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<MoneyConfigBean>>() {
                            }.getType();
                            List<MoneyConfigBean> list =  gson.fromJson(DataHandler.buyProductItemsSubVip,listType);
                            for(MoneyConfigBean bean : list){
                                proIds.add(bean.getConfigId());
                            }

                        }
                    }

                }
                final List<String> skuList = proIds;
                // A copy goes to the billing library so later changes to the caller's list do not
                // alter the query.
                List<String> skuListID = new ArrayList<>(skuList);
                final String itemType = goodType;
                if(itemType== BillingClient.SkuType.INAPP){
                    Log.e("PayManager" , "querySkuDetailsAsync skuListID  InApp " + new Gson().toJson(skuListID));
                }else{
                    Log.e("PayManager" , "querySkuDetailsAsync skuListID  Sub " +  new Gson().toJson(skuListID));
                }
                // Both public entry points pass INAPP or SUBS, so this check fails only for a
                // direct call with a null type.
                if (itemType == null) {
                    throw new IllegalArgumentException("SKU type must be set");
                }
                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(itemType).setSkusList(skuListID).build();
                billingClient.querySkuDetailsAsync(skuDetailsParams,
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result,
                                                             List<SkuDetails> skuDetailsList) {
                                // Only a non-empty reply overwrites the cache: in-app results go
                                // to the gpdataInApp key and subscription results to gpdataSub,
                                // each as a JSON array of SkuDetails; an empty or null reply keeps
                                // the previous cache.
                                if(skuDetailsList != null && skuDetailsList.size() >0){

                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        list.add(skuDetailsList.get(i).getSku());
                                    }
                                    if(goodType== BillingClient.SkuType.INAPP){
                                        Log.e("PayManager" , "querySkuDetailsAsync onSkuDetailsResponse INApp " + " not null " + new Gson().toJson(list));
                                        PreferenceHelper.getInstance().put(MMKVConfigKey.gpdataInApp , new Gson().toJson(skuDetailsList));
                                    }else if(goodType == BillingClient.SkuType.SUBS){
                                        Log.e("PayManager" , "querySkuDetailsAsync onSkuDetailsResponse Sub " + " not null " + new Gson().toJson(list));
                                        PreferenceHelper.getInstance().put(MMKVConfigKey.gpdataSub , new Gson().toJson(skuDetailsList));
                                    }
                                }else{
                                    Log.e("PayManager" , "querySkuDetailsAsync skuDetailsList is null");

                                }

                                // The listener is called for every reply, including failures and
                                // empty lists, after any cache update.
                                if (msgShowCallBack != null) {
                                    msgShowCallBack.onSkuDetailsResponse(result, skuDetailsList);
                                }
                            }
                        });
            }
        };
        // The fallback gives the listener SERVICE_DISCONNECTED and null details in place of a
        // query.
        holder.executeServiceRequest(commondRunnable, new Runnable() {
            @Override
            public void run() {
                //未连接到Google Play服务的处理
                if (msgShowCallBack != null) {
                    msgShowCallBack.onSkuDetailsResponse(buildResult(-101), null);
                }
            }
        });
    }

    /**
     * goodsIdsProvider doubles as an init check: before init, the listener gets ERROR and no
     * request is queued.
     */
    public void queryGoodsForInAppBeans(    List<String> proIds, SkuDetailsResponseListener msgShowCallBack) {
        if (goodsIdsProvider == null) {
            msgShowCallBack.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }

        queryGoods(BillingClient.SkuType.INAPP, proIds, msgShowCallBack);
    }
    /**
     * Same init check as the in-app query, then asks for subscription products.
     */
    public void queryGoodsForSubVip(    List<String> proIds, SkuDetailsResponseListener msgShowCallBack) {
        if (goodsIdsProvider == null) {
            msgShowCallBack.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }
        queryGoods(BillingClient.SkuType.SUBS, proIds, msgShowCallBack);
    }
    //endregion

    public BillingClient getBillingClient() {
        return billingClient;
    }

    //region 注册监听

    public void registerPurchaseListener(PurchasesUpdatedListener listener) {
        // Only one purchase listener is held; registering replaces the previous one.
        updatedListener = listener;
    }

    public void unregisterPurchaseListener() {
        updatedListener = null;
    }


    public void registerConsumePurchaseListener(ConsumePurchaseListener listener) {
        consumePurchaseListener = listener;
    }

    public void registerOutOfAppPurchase(OutOfAppPurchaseListener listener) {
        outOfAppPurchaseListener = listener;
    }

    public void unregisterOutOfAppPurchase() {
        outOfAppPurchaseListener = null;
    }

    //endregion


    /**
     * 释放billingClient持有的资源
     */
    public void release() {
        // Only the purchase listener is cleared; consume and out-of-app listeners stay registered,
        // and billingClient keeps its reference, so isReady then depends on the client's own
        // state.
        holder.release();
        unregisterPurchaseListener();

    }

    /**
     * 消耗或确认购买
     */
    public void startConsumePurchase(List<Purchase> inAppOrSubPurchases) {
        // A null or empty list returns without touching mConsumeIndex or calling
        // onConsumePurchaseFinish.
        if (inAppOrSubPurchases == null || inAppOrSubPurchases.size() == 0) {
            return;
        }

        // Overwrites rather than adds to the counter, so a batch started while replies from an
        // earlier one are pending restarts the count.
        mConsumeIndex = inAppOrSubPurchases.size();
        for (Purchase inAppOrSubPurchases1 : inAppOrSubPurchases) {
            // Only PURCHASED purchases not yet acknowledged are acted on. All others are skipped but
            // still counted in mConsumeIndex.
            if (inAppOrSubPurchases1.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!inAppOrSubPurchases1.isAcknowledged()) {
                    // The first SKU decides the path: listed in mConsumePurchase means consume, at
                    // most once per token via consumePurchase; otherwise the purchase is
                    // acknowledged.
                    if (mConsumePurchase.contains(inAppOrSubPurchases1.getSkus().get(0))) {
                        if(consumePurchase(inAppOrSubPurchases1.getPurchaseToken())){
                            String purchaseToken = inAppOrSubPurchases1.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            billingClient.consumeAsync(consumeParams, mConsumeListener);
                            Log.e("PayManager" , "ensure inapp  " + new Gson().toJson(inAppOrSubPurchases1));
                        }

                    } else {
                        String purchaseToken = inAppOrSubPurchases1.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        Log.e("PayManager" , "ensure sub  " + new Gson().toJson(inAppOrSubPurchases1));
                    }
                }
            }
        }
        // This finish call is made as soon as the requests are issued, without waiting for
        // replies; the response listeners may call it again when the counter reaches zero.
        if (consumePurchaseListener != null) {
            consumePurchaseListener.onConsumePurchaseFinish();
        }
    }

    /**
     * 消耗商品
     */
    public void startForceConsumePurchase(List<Purchase> oldBuyBeans) {
        // A null or empty list sends nothing.
        if (oldBuyBeans == null || oldBuyBeans.size() == 0) {
            return;
        }

        // Consumes every purchase given, regardless of state, acknowledgement or the token set,
        // and leaves mConsumeIndex alone, so these replies only count down a batch already
        // pending.
        for (Purchase inAppOrSubPurchases1 : oldBuyBeans) {
            String purchaseToken = inAppOrSubPurchases1.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.consumeAsync(consumeParams, mConsumeListener);
            Log.e("PayManager" , "ensure buy bean " + new Gson().toJson(inAppOrSubPurchases1));
        }
    }

    /**
     * Handed to the holder in init; this class never calls it itself.
     */
    public interface ConnectionListener {
        void onStartConnecting();

        void onConnected(boolean result, String desc);

        void onDisconnected();
    }

    /**
     * onConsumePurchaseResult is called only for OK consume replies, with resultCode OK and the
     * purchase token as msg.
     */
    public interface ConsumePurchaseListener {
        void onConsumePurchaseFinish();

        void onConsumePurchaseResult(int resultCode, String msg);
    }

    /**
     * Used only when no purchase listener is registered; success is true exactly when the response
     * code is OK.
     */
    public interface OutOfAppPurchaseListener {
        void onPurchaseResult(boolean success);
    }
}
