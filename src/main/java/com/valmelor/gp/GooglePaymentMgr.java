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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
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

import g.c.a.a.j0;
import g.c.a.a.k0;
import g.c.a.a.p_2;
import g.c.a.a.q_2;
import g.c.a.a.z;
import g.i.a.e.e.d.i_2;
import g.i.a.e.e.d.s_2;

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
    private final GoogleBillingClientHolder holder = new GoogleBillingClientHolder();
    private BillingClient billingClient;
    private PurchasesUpdatedListener updatedListener;
    private GoodsIdsProvider goodsIdsProvider;
    /**
     * Defaults to true and is overwritten by each pay call. The value then applies to every later
     * purchase update, including ones not started by pay.
     */
    private boolean autoConsume = true;
    private ConsumePurchaseListener consumePurchaseListener;
    private OutOfAppPurchaseListener outOfAppPurchaseListener;
    /**
     * Entries here select consume over acknowledge in startConsumePurchase. A successful consume
     * removes the returned token.
     */
    private Set<String> mConsumePurchase = new HashSet<>();
    /**
     * Counts outstanding consume or acknowledge callbacks for the latest batch.
     * startConsumePurchase sets it to the full list size, and a new batch overwrites whatever
     * remains of an earlier one. Each callback decrements it while it is positive, and reaching
     * zero fires onConsumePurchaseFinish.
     */
    private int mConsumeIndex;
    /**
     * Created lazily and never cleared, so startConsumePurchase sends a given token to consume at
     * most once for the life of this singleton.
     */
    private Set<String> mTokensToBeConsumed;

    /**
     * Only -101 maps to SERVICE_DISCONNECTED. Any other code, such as -100 for an empty id list,
     * becomes ERROR. The message is always empty.
     */
    private BillingResult buildResult(int responsecode) {
        int result = BillingClient.BillingResponseCode.ERROR;
        String msg = "";
        if (responsecode == -101) {
            //服务未连接
            result = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        BillingResult baseResp = new BillingResult();
        baseResp.a_4 = result;
        baseResp.b = msg;
        return baseResp;

    }
    /**
     * Returns true only the first time a token is seen. A duplicate logs and returns false, and
     * the caller then sends nothing.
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
     * Decrements before checking the result, so a failed consume still counts toward finishing the
     * batch. Only an OK result removes the token and reaches onConsumePurchaseResult. Failures are
     * not reported per purchase.
     */
    private ConsumeResponseListener mConsumeListener = new ConsumeResponseListener() {

        @Override
        public void onConsumeResponse(BillingResult result, String purchaseToken) {
            // The guard keeps the count from going negative when callbacks arrive for requests
            // outside a batch, such as those from startForceConsumePurchase, which never sets the
            // count.
            if(mConsumeIndex>0){
                mConsumeIndex--;
                if(mConsumeIndex==0){
                    if (consumePurchaseListener != null) {
                        consumePurchaseListener.onConsumePurchaseFinish();
                    }
                }
            }
            if (result.a_4 == BillingResponseCode.OK) {
                mConsumePurchase.remove(purchaseToken);
                if (consumePurchaseListener != null) {
                    consumePurchaseListener.onConsumePurchaseResult(result.a_4, purchaseToken);
                }
            }
        }
    };
    /**
     * Counts down the same batch as the consume listener but reports no per-purchase result.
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
     * The instance is created on the first getInstance call, and class initialization makes that
     * thread-safe.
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
        // Keeps only the application context, so the client never holds an Activity. billingClient
        // is assigned by the creator callback, so call init before any other method.
        this.goodsIdsProvider = goodsIdsProvider;
        Context appContext = context.getApplicationContext();
        holder.createBillingClient(appContext, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Consume and acknowledge requests are sent before the listeners are told of the
                // update. Sending does not mean they have completed.
                if (autoConsume) {
                    startConsumePurchase(purchases);
                }
                // A registered purchase listener takes precedence. The out-of-app listener
                // receives only a success flag, and only when no purchase listener is set.
                if (updatedListener != null) {
                    updatedListener.onPurchasesUpdated(billingResult, purchases);
                } else if (outOfAppPurchaseListener != null) {
                    boolean success = billingResult.a_4 == BillingResponseCode.OK;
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
        // for every feature. Unknown names are logged and yield false. "ccc" and "eee" share one
        // flag.
        BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
        BillingResult response;
        if (!clientImpl.b()) {
            response = z.l;
        } else {
            switch (feature) {
                case "subscriptions":
                    response = clientImpl.h ? z.k : z.n;
                    break;
                case "subscriptionsUpdate":
                    response = clientImpl.i ? z.k : z.o;
                    break;
                case "priceChangeConfirmation":
                    response = clientImpl.l ? z.k : z.p;
                    break;
                case "bbb":
                    response = clientImpl.o ? z.k : z.u;
                    break;
                case "aaa":
                    response = clientImpl.q ? z.k : z.q;
                    break;
                case "ddd":
                    response = clientImpl.p ? z.k : z.s;
                    break;
                case "ccc":
                case "eee":
                    response = clientImpl.r ? z.k : z.r;
                    break;
                case "fff":
                    response = clientImpl.s ? z.k : z.t;
                    break;
                default:
                    i_2.f("BillingClient", "Unsupported feature: ".concat(feature));
                    response = z.v;
                    break;
            }
        }
        return response.a_4 == BillingResponseCode.OK;
    }

    /**
     * 判断billingClient對象是否能夠使用
     */
    public boolean isReady() {
        // False until the creator callback from init has run.
        return billingClient != null && billingClient.b();
    }

    /**
     * 弹出谷歌play購買支付界面
     */
    public void pay(Activity act, BillingFlowParams params, boolean hasPayToken, String payToken, boolean autoConsume) {
        // Stored for the whole manager, not just this flow.
        this.autoConsume = autoConsume;

        HookUtil.doSetPayloadToBillingClient(billingClient, payToken);

        // Runs the billing library's launch flow step by step against the client's own fields.
        // Every failure reports through clientImpl.f and leaves the labelled block, so only the
        // final log line runs after it. Only a successful launch reaches the z.k assignment.
        Runnable commondRunnable = new Runnable() {
            @Override
            public void run() {
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                BillingResult responseCode;
                launch:
                {
                    if (!clientImpl.b()) {
                        responseCode = z.l;
                        clientImpl.f(responseCode);
                    } else {
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(params.f);
                        s_2 productParamsList = params.e;
                        Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
                        SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
                        Iterator productIterator = productParamsList.iterator();
                        BillingFlowParams.ProductDetailsParams firstProduct =
                                (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
                        // A first SkuDetails is required. A request that holds only ProductDetails
                        // entries throws NullPointerException inside the runnable.
                        if (firstSku == null) {
                            // 不支持仅含ProductDetails的购买
                            throw new NullPointerException();
                        }
                        String sku = firstSku.a();
                        String skuType = firstSku.b();
                        // The checks run in a fixed order: subscriptions, then extra params, then
                        // multi-item, then ProductDetails. Only the first failing check is
                        // reported.
                        if (skuType.equals("subs") && !clientImpl.h) {
                            i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            responseCode = z.n;
                            clientImpl.f(responseCode);
                        } else if (!(params.b == null && params.c == null && params.d.b == 0 && !params.a && !params.g)
                                && !clientImpl.k) {
                            i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            responseCode = z.h;
                            clientImpl.f(responseCode);
                        } else if (skuDetailsList.size() > 1 && !clientImpl.r) {
                            i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            responseCode = z.r;
                            clientImpl.f(responseCode);
                        } else if (!productParamsList.isEmpty() && !clientImpl.s) {
                            i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            responseCode = z.t;
                            clientImpl.f(responseCode);
                        } else {
                            Future future;
                            // There are two request shapes. With clientImpl.k, a bundle of extras
                            // goes through p_2. Without it, q_2 receives only the SKU and its
                            // type.
                            if (clientImpl.k) {
                                boolean pendingSupported = clientImpl.m;
                                boolean pendingEnabled = clientImpl.t;
                                boolean alternativeBillingEnabled = clientImpl.u;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", clientImpl.b_3);
                                // A zero proration mode is left out of the bundle rather than sent
                                // as 0.
                                int prorationMode = params.d.b;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(params.b)) {
                                    bundle.putString("accountId", params.b);
                                }
                                if (!TextUtils.isEmpty(params.c)) {
                                    bundle.putString("obfuscatedProfileId", params.c);
                                }
                                if (params.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(params.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", params.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("originalExternalTransactionId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                if (pendingSupported && pendingEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBillingEnabled) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                List productList = productParamsList;
                                int usesSkuPackage = 1;
                                // The offer lists stay aligned by index: offerIdTokens, offerIds,
                                // offerTypes and serializedDocids get one entry per SKU, an empty
                                // string or 0 when the field is missing. Each list is put only
                                // when at least one entry is non-empty. skuDetailsTokens skips
                                // empty tokens, so it can be shorter than the SKU list. Example:
                                // two SKUs where only the second has offer_id "x" gives
                                // SKU_OFFER_ID_LIST ["", "x"].
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocid = false;
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                                        }
                                        String offerIdToken = skuDetails.b.optString("offerIdToken");
                                        // Prefers "offerIdToken" and falls back to
                                        // "offer_id_token" when the first is empty.
                                        if (offerIdToken.isEmpty()) {
                                            offerIdToken = skuDetails.b.optString("offer_id_token");
                                        }
                                        String offerId = skuDetails.b.optString("offer_id");
                                        int offerType = skuDetails.b.optInt("offer_type");
                                        String serializedDocid = skuDetails.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                        serializedDocids.add(serializedDocid);
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocid) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                    }
                                    // The first SKU travels as the separate sku argument, and
                                    // additionalSkus holds index 1 onward. Example: three SKUs
                                    // give two additional entries.
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        for (int index = 1; index < skuDetailsList.size(); index++) {
                                            additionalSkus.add(skuDetailsList.get(index).a());
                                            additionalSkuTypes.add(skuDetailsList.get(index).b());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    if (productList.size() > 0) {
                                        throw new NullPointerException();
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // Offer id tokens need clientImpl.p. Without it the flow reports
                                // z.s and stops before any request is sent.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.p) {
                                    responseCode = z.s;
                                    clientImpl.f(responseCode);
                                    break launch;
                                }
                                // An empty package name on the first SKU sets usesSkuPackage to 0,
                                // which feeds the API version choice. With a product entry
                                // present, that case throws instead.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    bundle.putString("skuPackageName", firstSku.c());
                                } else {
                                    if (firstProduct != null) {
                                        throw new NullPointerException();
                                    }
                                    usesSkuPackage = 0;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // A proxy package named in the launching activity's intent is
                                // forwarded with its version name. A failed package lookup sends
                                // "package not found" instead of aborting.
                                Intent activityIntent = act.getIntent();
                                if (activityIntent == null) {
                                    i_2.f("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException notFound) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The API version follows the client's capabilities. It is 17 when
                                // s is set and there are product entries, 15 when q is set and a
                                // SKU package was sent, 9 when m is set, and 6 otherwise. Example:
                                // s false, q true, usesSkuPackage 0 and m true gives 9.
                                int apiVersion = clientImpl.s && !productList.isEmpty() ? 17
                                        : clientImpl.q && usesSkuPackage != 0 ? 15 : clientImpl.m ? 9 : 6;
                                // The request runs on the client's executor with a 5000 ms
                                // timeout. The get below also waits 5000 ms.
                                future = clientImpl.i(new p_2(clientImpl, apiVersion, sku, skuType, params, bundle),
                                        5000L, null, clientImpl.c);
                            } else {
                                future = clientImpl.i(new q_2(clientImpl, sku, skuType), 5000L, null, clientImpl.c);
                            }
                            try {
                                // Blocks this thread for up to 5 s. A timeout or cancellation
                                // reports z.m, and any other exception reports z.l. Neither throws
                                // out of the runnable.
                                Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int code = i_2.a(resultBundle, "BillingClient");
                                String debugMessage = i_2.d(resultBundle, "BillingClient");
                                // Any nonzero code from the result bundle is reported with its
                                // debug message. Only code 0 goes on to launch.
                                if (code != 0) {
                                    i_2.f("BillingClient", "Unable to buy item, Error response code: " + code);
                                    responseCode = new BillingResult();
                                    responseCode.a_4 = code;
                                    responseCode.b = debugMessage;
                                    clientImpl.f(responseCode);
                                    break launch;
                                }
                                // The BUY_INTENT PendingIntent is started through
                                // ProxyBillingActivity from act, so act must be a live Activity.
                                Intent intent = new Intent(act, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                                act.startActivity(intent);
                            } catch (TimeoutException | CancellationException timeout) {
                                i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                                responseCode = z.m;
                                clientImpl.f(responseCode);
                                break launch;
                            } catch (Exception ex) {
                                i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                                responseCode = z.l;
                                clientImpl.f(responseCode);
                                break launch;
                            }
                            responseCode = z.k;
                        }
                    }
                }
                Log.e("PayManager", "responseCode  " + responseCode.a_4);
            }
        };
        // Runs when the holder cannot reach a connected service. Only the purchase listener hears
        // of it, receiving SERVICE_DISCONNECTED and a null list. The out-of-app listener is not
        // told.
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
        // A null or empty id list is reported as ERROR through the callback.
        if (proIds == null || proIds.isEmpty()) {
            msgShowCallBack.onSkuDetailsResponse(buildResult(-100), null);
        }
        Runnable commondRunnable = new Runnable() {
            @Override
            public void run() {
                // With no ids given, they are filled from cached JSON config lists in DataHandler.
                // In-app uses buyProductItemsInAppBeans, and any other type uses
                // buyProductItemsSubVip. Each bean contributes getConfigId.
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
                // A copy, so the query params do not share the caller's list.
                List<String> skuListID = new ArrayList<>(skuList);
                final String itemType = goodType;
                if(itemType== BillingClient.SkuType.INAPP){
                    Log.e("PayManager" , "querySkuDetailsAsync skuListID  InApp " + new Gson().toJson(skuListID));
                }else{
                    Log.e("PayManager" , "querySkuDetailsAsync skuListID  Sub " +  new Gson().toJson(skuListID));
                }
                if (itemType == null) {
                    throw new IllegalArgumentException("SKU type must be set");
                }
                SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
                skuDetailsParams.a = itemType;
                skuDetailsParams.b = skuListID;
                billingClient.querySkuDetailsAsync(skuDetailsParams,
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result,
                                                             List<SkuDetails> skuDetailsList) {
                                // Non-empty results replace the cached JSON under a per-type
                                // preference key. An empty or null result leaves the cache as it
                                // was. The callback receives the result either way.
                                if(skuDetailsList != null && skuDetailsList.size() >0){

                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        list.add(skuDetailsList.get(i).a());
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

                                if (msgShowCallBack != null) {
                                    msgShowCallBack.onSkuDetailsResponse(result, skuDetailsList);
                                }
                            }
                        });
            }
        };
        // Not connected: the callback gets SERVICE_DISCONNECTED and a null list.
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
     * Requires init to have set goodsIdsProvider. Otherwise it answers ERROR without querying.
     */
    public void queryGoodsForInAppBeans(    List<String> proIds, SkuDetailsResponseListener msgShowCallBack) {
        if (goodsIdsProvider == null) {
            msgShowCallBack.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }

        queryGoods(BillingClient.SkuType.INAPP, proIds, msgShowCallBack);
    }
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
        // Releases the holder first, then drops only the purchase listener. The consume and
        // out-of-app listeners stay registered.
        holder.release();
        unregisterPurchaseListener();

    }

    /**
     * 消耗或确认购买
     */
    public void startConsumePurchase(List<Purchase> inAppOrSubPurchases) {
        // A null or empty list returns without touching the count or firing finish.
        if (inAppOrSubPurchases == null || inAppOrSubPurchases.size() == 0) {
            return;
        }

        mConsumeIndex = inAppOrSubPurchases.size();
        for (Purchase inAppOrSubPurchases1 : inAppOrSubPurchases) {
            // Only PURCHASED purchases whose e() is false are acted on. All others are skipped but
            // still counted in mConsumeIndex.
            if (inAppOrSubPurchases1.b() == Purchase.PurchaseState.PURCHASED) {
                if (!inAppOrSubPurchases1.e()) {
                    // Purchases selected by mConsumePurchase are consumed, and all others are
                    // acknowledged. The consume path goes through consumePurchase so a token is
                    // never resent.
                    if (mConsumePurchase.contains(inAppOrSubPurchases1.d().get(0))) {
                        if(consumePurchase(inAppOrSubPurchases1.c())){
                            String purchaseToken = inAppOrSubPurchases1.c();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.a = purchaseToken;
                            billingClient.consumeAsync(consumeParams, mConsumeListener);
                            Log.e("PayManager" , "ensure inapp  " + new Gson().toJson(inAppOrSubPurchases1));
                        }

                    } else {
                        String purchaseToken = inAppOrSubPurchases1.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.a = purchaseToken;
                        // Follows the library's acknowledge path. A client failing the isReady
                        // check, an empty token or a client without m each answer the listener
                        // synchronously. Otherwise the request is queued with a 30000 ms timeout,
                        // with k0 handling expiry. A null future answers at once with g().
                        BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                        if (!clientImpl.b()) {
                            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(z.l);
                        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            i_2.f("BillingClient", "Please provide a valid purchase token.");
                            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(z.i);
                        } else if (!clientImpl.m) {
                            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(z.b);
                        } else if (clientImpl.i(new j0(clientImpl, acknowledgePurchaseParams, acknowledgePurchaseResponseListener),
                                30000L, new k0(acknowledgePurchaseResponseListener), clientImpl.e()) == null) {
                            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(clientImpl.g());
                        }
                        Log.e("PayManager" , "ensure sub  " + new Gson().toJson(inAppOrSubPurchases1));
                    }
                }
            }
        }
        // This fires as soon as every request has been dispatched, not when they complete. The
        // listeners above may fire it again when the count reaches zero.
        if (consumePurchaseListener != null) {
            consumePurchaseListener.onConsumePurchaseFinish();
        }
    }

    /**
     * 消耗商品
     */
    public void startForceConsumePurchase(List<Purchase> oldBuyBeans) {
        if (oldBuyBeans == null || oldBuyBeans.size() == 0) {
            return;
        }

        for (Purchase inAppOrSubPurchases1 : oldBuyBeans) {
            String purchaseToken = inAppOrSubPurchases1.c();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.a = purchaseToken;
            billingClient.consumeAsync(consumeParams, mConsumeListener);
            Log.e("PayManager" , "ensure buy bean " + new Gson().toJson(inAppOrSubPurchases1));
        }
    }

    public interface ConnectionListener {
        void onStartConnecting();

        void onConnected(boolean result, String desc);

        void onDisconnected();
    }

    /**
     * onConsumePurchaseResult receives only OK codes, and its second argument is the purchase
     * token.
     */
    public interface ConsumePurchaseListener {
        void onConsumePurchaseFinish();

        void onConsumePurchaseResult(int resultCode, String msg);
    }

    public interface OutOfAppPurchaseListener {
        void onPurchaseResult(boolean success);
    }
}
