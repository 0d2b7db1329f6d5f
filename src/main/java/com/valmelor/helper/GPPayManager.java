/*
 * Wraps Google Play billing as a lazily created singleton. initGP connects through
 * GooglePaymentMgr and installs the static provider, informer and result listener on
 * PaymentDispatcherImpl. A successful connection sets bSetup and fetches in-app and subscription
 * product details, whose ids come from JSON lists in DataHandler. The fetched details are kept in
 * skuList and subList, mirrored to preferences, and reloaded from there when a query comes back
 * empty. pay proceeds only after setup succeeded: it packs product and order data into a PayInfo
 * and launches ProxyPayActivity with it.
 */
package com.valmelor.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordeno.xiaoying.vivaiap.payment.ProxyPayActivity;
import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.gp.GoodsIdsProvider;
import com.valmelor.gp.GooglePayClient;
import com.valmelor.gp.GooglePaymentMgr;

import app.stats.Analytics;
import lib.pay.iap.core.inform.UpdateInformer;
import lib.pay.iap.core.payment.PayClient;
import lib.pay.iap.core.payment.PayClientProvider;
import lib.pay.iap.core.payment.PayInfo;
import lib.pay.iap.core.payment.PayListener;
import lib.pay.iap.core.payment.PayResult;
import lib.pay.iap.core.payment.PaymentDispatcher;
import lib.pay.iap.core.payment.PaymentDispatcherImpl;
import lib.pay.iap.core.payment.PaymentResultListener;
import app.storage.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 谷歌支付管理
 */

public class GPPayManager {

    public String TAG = "PayManager";

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile GPPayManager mPayManager;

    private PaymentDispatcher mPaymentDispatcher;
    /**
     * Both lists start empty and are replaced wholesale by the query callbacks, either with fresh
     * results or with the preference cache.
     */
    private List<SkuDetails> skuList = new ArrayList<>();
    private List<SkuDetails> subList = new ArrayList<>();

    public static GPPayManager getInstance() {
        if (mPayManager == null) {
            synchronized (GPPayManager.class) {
                if (mPayManager == null) {
                    mPayManager = new GPPayManager();
                }
            }
        }
        return mPayManager;
    }

    /**
     * The provider, informer and result listener go into static fields, so every dispatcher
     * instance shares them and each call replaces them. The provider builds a new GooglePayClient
     * for whatever sku type is asked for, while the informer and result listener do nothing.
     */
    private void initPayDispatcher() {
        PayClientProvider map = new PayClientProvider() {
            @Override
            public PayClient getClient(String sku_type) {
                //google
                return new GooglePayClient(sku_type);
            }
        };
        UpdateInformer informUpdateGoodsListener = new UpdateInformer() {
            @Override
            public void informUpdatePurchase() {

            }

            public void informUpdateGoods() {

            }
        };

        PaymentResultListener paymentResultListener = new PaymentResultListener() {
            @Override
            public void onPaymentResult(PayResult payResult) {

            }
        };
        PaymentDispatcherImpl payListenerHolder = new PaymentDispatcherImpl();
        PaymentDispatcherImpl.informer =  informUpdateGoodsListener;
        PaymentDispatcherImpl.clientProvider = map;
        PaymentDispatcher.resultListener = paymentResultListener;
        mPaymentDispatcher = payListenerHolder;
    }

    /**
     * Set to true only after GooglePaymentMgr reports a successful connection. A failed connection
     * or a disconnection clears it, which makes pay return early and lets a later initGP connect
     * again.
     */
    private boolean bSetup = false;

    private void queryIAP() {
        queryGPBean();
        queryGPVip();
    }

    public List<SkuDetails> getSkuList() {
        if (skuList == null) {
            return new ArrayList<>();
        } else {
            // Returns a shallow copy, so callers cannot add to or remove from the cached list.
            return new ArrayList<SkuDetails>(skuList);
        }
    }

    public List<SkuDetails> getSubList() {
        if (subList == null) {
            return new ArrayList<>();
        } else {
            return new ArrayList<SkuDetails>(subList);
        }
    }

    /**
     * Returns at once when already connected. Otherwise it registers empty id lists with
     * GooglePaymentMgr; the ids used for the actual queries are built from DataHandler in
     * queryGPBean and queryGPVip.
     */
    public void initGP(Context context) {
        if (bSetup) {
            return;
        }

        List<String> itemIds = new ArrayList<>();
        List<String> subIds = new ArrayList<>();

        if (bSetup) {
            queryIAP();
            return;
        }
        GooglePaymentMgr.getInstance().init(context, new GoodsIdsProvider() {
            @Override
            public List<String> getInAppGoodsIds() {
                return itemIds;
            }

            @Override
            public List<String> getSubGoodsIds() {
                return subIds;
            }
        }, new GooglePaymentMgr.ConnectionListener() {
            @Override
            public void onConnected(boolean isSuccess, String errMsg) {
                if (isSuccess) {
                    bSetup = true;
                    // Both product queries run only after a successful connection. Each query
                    // skips itself when its list is already filled, so a reconnect does not
                    // refetch data that is already loaded.
                    queryIAP();
                } else {
                    bSetup = false;
                }
            }

            @Override
            public void onDisconnected() {
                bSetup = false;
            }

            @Override
            public void onStartConnecting() {
            }
        });

        // The dispatcher is set up right after init is requested, without waiting for the
        // connection callback.
        initPayDispatcher();
    }

    /**
     * Returns without launching anything in five cases: billing is not set up, skuDetails is null,
     * the dispatcher is missing, no listener is given, or no client can be made.
     */
    public void pay(boolean isSub, SkuDetails skuDetails, String orderid, String deviceId, PayListener payListener, String replaceGoodsid, Integer replaceGoodsType, String oldSkuPurchaseToken) {
        if (!bSetup) {
            return;
        }
        if (skuDetails == null) {
            return;
        }

        String goodsId = skuDetails.getSku();
        // The PayInfo carries the sku id; everything else the purchase needs is added to its
        // extras below.
        PayInfo payment = new PayInfo("google", goodsId, null, null, 0, null, null,  null, null, null, true);
        payment.extras.putBoolean("SkuTypeSubs", isSub);
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderid);
            json.put("currency", skuDetails.getPriceCurrencyCode());
            // revenue is the price in micros, so a price of 1.99 is sent as 1990000.
            json.put("revenue", skuDetails.getPriceAmountMicros());
            json.put("appId", "YOUR_APP_ID");
            json.put("userId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payment.extras.putString("SkuPayload", json.toString());
        payment.extras.putString("jsonSkuDetails", skuDetails.getOriginalJson());
        payment.extras.putBoolean("AutoConsume", false);

        // Replacement extras are added only for subscriptions, and subUpGrade is omitted when no
        // replacement type is given.
        if (isSub) {
            payment.extras.putString("goodsId_to_replace", replaceGoodsid);
            payment.extras.putString("OldSkuPurchaseToken", oldSkuPurchaseToken);
            if (replaceGoodsType != null) {
                payment.extras.putInt("subUpGrade", replaceGoodsType);
            }
        }
        if (mPaymentDispatcher == null || payListener == null) {
            return;
        }
        Context context = MYApplication.getAppContext();

        // The listener joins the static list held by PaymentDispatcherImpl before the purchase
        // screen is started.
        PaymentDispatcherImpl.payListeners.add(payListener);


        // The client is not used further here; it only has to exist for the PayInfo to be sent to
        // ProxyPayActivity.
        PayClient billingClient = (PaymentDispatcherImpl.clientProvider != null) ? PaymentDispatcherImpl.clientProvider.getClient(payment.payChannel) : (null);
        if (billingClient == null) {
            return;
        }

        Intent intent = new Intent(context, ProxyPayActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("payment_buy_intent", payment);
        context.startActivity(intent);
    }

    /**
     * Fetches in-app product details. It exits when skuList already has items or when DataHandler
     * holds no product JSON, and it builds the query from each bean's config id.
     */
    public void queryGPBean() {
        if (skuList != null && skuList.size() > 0) {
            return;
        }

        if (!TextUtils.isEmpty(DataHandler.buyProductItemsInAppBeans)) {
            List<MoneyConfigBean> list = new Gson().fromJson(DataHandler.buyProductItemsInAppBeans, new TypeToken<List<MoneyConfigBean>>() {
            }.getType());
            List<String> itemIdsBeans = new ArrayList();
            if (list != null && list.size() > 0) {
                for (MoneyConfigBean bean : list) {
                    itemIdsBeans.add(bean.getConfigId());
                }
            }

            // An empty or unparsable id list sends no query, so skuList keeps its current
            // contents.
            if (itemIdsBeans.size() > 0) {
                GooglePaymentMgr.getInstance().queryGoodsForInAppBeans(itemIdsBeans, new SkuDetailsResponseListener() {


                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // A non-empty response replaces skuList and is saved as JSON under
                        // gpdataInApp for later fallback.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            String jsonStr = new Gson().toJson(skuDetailsList);
                            PreferenceHelper.getInstance().putString(MMKVConfigKey.gpdataInApp, jsonStr);
                            skuList = skuDetailsList;
                            Analytics.INSTANCE.recordEventWithCaller("queryGoodsForInAppBeansNotNull");
                        } else {
                            // An empty or null response is reported to analytics together with the
                            // requested ids. skuList is then restored from the cached JSON if that
                            // parses to a non-empty list; otherwise it stays as it was.
                            HashMap map = new HashMap();
                            map.put("content", new Gson().toJson(itemIdsBeans));
                            if (!TextUtils.isEmpty("queryGoodsForInAppBeansNull")) {
                                Analytics.INSTANCE.send("queryGoodsForInAppBeansNull", map);
                            }
                            // 查询失败时使用本地缓存的商品信息
                            String jsonStr = PreferenceHelper.getInstance().getString(MMKVConfigKey.gpdataInApp, "");
                            if (!TextUtils.isEmpty(jsonStr)) {
                                List<SkuDetails> skuDetailsLists = new Gson().fromJson(jsonStr, new TypeToken<List<SkuDetails>>() {
                                }.getType());
                                if (skuDetailsLists != null && skuDetailsLists.size() > 0) {
                                    skuList = skuDetailsLists;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Works like queryGPBean for subscriptions, using DataHandler.buyProductItemsSubVip,
     * queryGoodsForSubVip, subList and the gpdataSub cache key.
     */
    public void queryGPVip() {
        if (subList != null && subList.size() > 0) {
            return;
        }
        if (!TextUtils.isEmpty(DataHandler.buyProductItemsSubVip)) {
            List<MoneyConfigBean> list = new Gson().fromJson(DataHandler.buyProductItemsSubVip, new TypeToken<List<MoneyConfigBean>>() {
            }.getType());
            List<String> itemIdsBeans = new ArrayList();
            if (list != null && list.size() > 0) {
                for (MoneyConfigBean bean : list) {
                    itemIdsBeans.add(bean.getConfigId());
                }
            }

            if (itemIdsBeans.size() > 0) {
                GooglePaymentMgr.getInstance().queryGoodsForSubVip(itemIdsBeans, new SkuDetailsResponseListener() {


                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Fresh subscription results overwrite both subList and the gpdataSub
                        // cache.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            String jsonStr = new Gson().toJson(skuDetailsList);
                            PreferenceHelper.getInstance().putString(MMKVConfigKey.gpdataSub, jsonStr);
                            subList = skuDetailsList;
                            Analytics.INSTANCE.recordEventWithCaller("queryGoodsForSubVipNotNull");
                        } else {
                            HashMap map = new HashMap();
                            map.put("content", new Gson().toJson(itemIdsBeans));
                            if (!TextUtils.isEmpty("queryGoodsForSubVipNull")) {
                                Analytics.INSTANCE.send("queryGoodsForSubVipNull", map);
                            }
                            // 查询失败时使用本地缓存的订阅信息
                            String jsonStr = PreferenceHelper.getInstance().getString(MMKVConfigKey.gpdataSub, "");
                            if (!TextUtils.isEmpty(jsonStr)) {
                                List<SkuDetails> skuDetailsLists = new Gson().fromJson(jsonStr, new TypeToken<List<SkuDetails>>() {
                                }.getType());
                                if (skuDetailsLists != null && skuDetailsLists.size() > 0) {
                                    subList = skuDetailsLists;
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
