/*
 * Shows a bottom sheet where the user picks a payment method for one coin or VIP item, creates a
 * recharge order on the server, and then sends the user to a UPI app, an in-app web page or the
 * Google Play billing flow. The caller must pass the item through getData before the dialog
 * starts. Each onStart reads the method list from PayHttpHelper, builds the list in initView and
 * wires clicks in viewClick. The buy button chooses a channel from mPosition and calls
 * postRechargeHttp, whose success callback picks the route from the order's extra JSON. VIP
 * purchases first look up the current subscription id and purchase token before billing starts.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.valmelor.DataHandler;
import com.valmelor.JsonUtil;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.activity.WebViewActivity;
import com.valmelor.adapter.PaymentMethodAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.GPTokenAndOrderId;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.PaymentMethodBean;
import com.valmelor.data.bean.RechargeBean;
import com.valmelor.data.bean.RechargeBody;
import com.valmelor.data.bean.RechargeExtraBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.helper.GPPayManager;
import com.valmelor.helper.PayHelper;
import com.valmelor.helper.SimplePaddingDecoration;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.PaymentMethodDialogLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ToolUtils;

import app.activity.ActivityStack;
import app.base.AppConstants;
import app.base.core.utils.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import lib.logger.core.Logger;
import lib.pay.iap.core.payment.PayListener;
import lib.pay.iap.core.payment.PayResult;
import lib.common.request.support.RequestHelper;
import app.stats.Analytics;
import app.upload.sls.SlsClient;
import app.storage.prefs.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

public class PaymentMethodDialog extends AppConstants {
    // 记录当前位置
    private int mPosition = 0;
    private PaymentMethodAdapter adapter;

    private PaymentMethodDialogLayoutBinding binding;
    /**
     * Snapshot refreshed on every onStart. The buy button and postRechargeHttp index this list
     * with mPosition, while the adapter and the selection callback read PayHttpHelper.getBeans()
     * again.
     */
    private List<PaymentMethodBean> paymentMethodBeans;
    /**
     * The item being bought. In this class, itemType 1 is handled as coins and itemType 3 as VIP,
     * for both the labels and the order's goods type.
     */
    private MoneyConfigBean mBean;

    /**
     * Must be called before the dialog starts, because initView closes the dialog when no item has
     * been set.
     */
    public void getData(MoneyConfigBean mBean) {
        this.mBean = mBean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Analytics.INSTANCE.recordCallerInfo();
        // The binding is created here, so onStart, initView and the click handlers all depend on
        // onCreateDialog having run first.
        androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = PaymentMethodDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));

        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  // 宽度持平
        }
        // initView and viewClick run on every start, so the adapter and listeners are rebuilt each
        // time the dialog becomes visible again.
        paymentMethodBeans = PayHttpHelper.getBeans();

        initView();
        viewClick();
    }

    private void initView() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;

        // With no item there is nothing to price or order, so the dialog closes. Any exception
        // thrown by dismiss is swallowed.
        if (mBean == null){
            try {
                dismiss();
            } catch (Exception e) {
            }
            return;
        }

        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.paymentRv.setLayoutManager(mManager);
        // The second argument is true only for VIP items.
        adapter = new PaymentMethodAdapter(getActivity(), mBean.getItemType() == 3);
        adapter.setDataSource(PayHttpHelper.getBeans());
        adapter.notifyDataSetChanged();
        binding.paymentRv.setAdapter(adapter);
        int margin = DensityUtils.dp2px(4.0f);
        // The decoration is added only once, so calling onStart repeatedly does not stack extra
        // padding on the list.
        if (binding.paymentRv.getItemDecorationCount() == 0) {
            binding.paymentRv.addItemDecoration(new SimplePaddingDecoration(0, 0, margin, margin));
        }
        if (mBean != null) {
            // Coins show the count and the full title followed by the price. VIP shows the name
            // plus " VIP", and only the first character of the title before the price.
            if (mBean.getItemType() == 1) {
                binding.tvLeftTop.setText("Coins");
                binding.paymentType.setText(mBean.getItemCount() + "");
                binding.paymentPrice.setText(mBean.getTitle() + mBean.getPrice());
            } else if (mBean.getItemType() == 3) {
                binding.paymentType.setText(mBean.getName() + " VIP");
                binding.paymentPrice.setText(mBean.getTitle().substring(0, 1) + mBean.getPrice());
            }
        }
        // When third-party pay is off, the method list is hidden and parentGp is shown instead.
        // The buy button then goes straight to the Google Play order.
        if (!DataHandler.isShowThirdPay()) {
            binding.paymentRv.setVisibility(View.GONE);
            binding.parentGp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the UPI link and opens it with an ACTION_VIEW intent. If no app can take it, a toast
     * asks the user to choose another method.
     */
    private void openUpi(String upi){
        Analytics analytics = Analytics.INSTANCE;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("openUpi", upi);
        analytics.recordCallerInfoMap(maps);
        // On Android 11 and later, FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw
        // instead of opening a browser when no non-browser app handles the link. The exception is
        // caught below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upi));
                intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                startActivity(intent);
            } catch (Exception e) {
                analytics.recordEventWithCaller("yiha_OpenUPIError");
                Toast.makeText(MYApplication.getAppContext(), "Can’t find UPI apps, please try other payment methonds.",
                        Toast.LENGTH_LONG).show();
            }
        }else {
            try {
                // Before Android 11 there is no such flag, so a browser may also handle the link.
                // Only a complete lack of handlers reaches the catch.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(upi));
                startActivity(intent);
            } catch (Exception e) {
                analytics.recordEventWithCaller("yiha_OpenUPIError");
                Toast.makeText(MYApplication.getAppContext(), "Can’t find UPI apps, please try other payment methonds.",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * For the "upi" channel, a chooser sheet appears first. Picking the "com.selfother" entry
     * orders with no page name; any other entry sends its page name with the order. Every other
     * channel orders at once.
     */
    private void payCheckUpi(String channel) {
        if (TextUtils.equals(channel, "upi")){
            AppsBottomSheetOnlyAndroid11 dialog = new AppsBottomSheetOnlyAndroid11(getActivity(), new AppsBottomSheetOnlyAndroid11.ChoiceListener() {
                @Override
                public void choice(PayConfigBean bean) {
                    if (TextUtils.equals(bean.getPageName(), "com.selfother")) {
                        postRechargeHttp(false, null);
                    }else {
                        postRechargeHttp(false, bean.getPageName());
                    }
                }
            });
            dialog.show();
        }else {
            postRechargeHttp(false, null);
        }
    }

    /**
     * Lists the activities that can handle the intent, limited by MATCH_DEFAULT_ONLY to those that
     * accept the default category.
     */
    public static List<ResolveInfo> getAppsForIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    private void viewClick() {
        if (adapter != null) {
            adapter.setListener(new PaymentMethodAdapter.SelectListener() {
                @Override
                public void selectPosition(int position) {
                    // The position is stored before the range check, and the badge update below is
                    // skipped when it lies beyond the current list.
                    mPosition = position;

                    if (mPosition >= PayHttpHelper.getBeans().size()) return;
                    PaymentMethodBean bean = PayHttpHelper.getBeans().get(position);

                    // The bonus badge is shown only when the method's present rate is non-zero and
                    // the item is not VIP.
                    if (bean.getPresentRate().doubleValue() != 0 && mBean.getItemType() != 3) {
                        binding.tvOffBean.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOffBean.setVisibility(View.GONE);
                    }
                    // The bonus is rate × item count, cut to an int. For example, a rate of 0.1
                    // and a count of 55 give 5.5, shown as "+5".
                    binding.tvOffBean.setText(new StringBuilder("+").append((int) (bean.getPresentRate().doubleValue() * mBean.getItemCount())).toString());
                }
            });
        }

        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap maps = new HashMap<>();
                maps.put("buyButton",  "buyButton");
                Analytics.INSTANCE.recordCallerInfoMap(maps);
                // With third-party pay off, or with no methods loaded, the order goes to Google
                // Play. A selected "googleplay" method orders with that channel; any other method
                // goes through payCheckUpi.
                if (!DataHandler.isShowThirdPay()) {
                    maps.put("hadBeans",  "isShowThirdPay");
                    postRechargeHttp(true, null);
                } else if (PayHttpHelper.getBeans() != null && paymentMethodBeans.size() > 0) {
                    if (paymentMethodBeans.get(mPosition).getPayChannel().equals("googleplay")) {
                        maps.put("hadBeans",  "true");
                        postRechargeHttp(false, null);
                    } else {
                        maps.put("hadBeans",  "true");
                        payCheckUpi(paymentMethodBeans.get(mPosition).getPayChannel());
                    }
                } else {
                    maps.put("hadBeans",  "false");
                    postRechargeHttp(true, null);
                }
                // The "hadBeans" entry is added after recordCallerInfoMap was called, so only this
                // sent event carries it.
                Analytics.INSTANCE.send("buyButtonClick", maps);
            }
        });
    }

    /**
     * A fixed business version of 2 is sent with every order.
     */
    private int getBizVersion(){
        return 2;
    }

    private void postRechargeHttp(boolean isGP, String pageName){
        // While channelType is -1, no request is sent and nothing is shown to the user.
        if (DataHandler.channelType == -1) return;
        RechargeBody rechargeBody = new RechargeBody();
        rechargeBody.setPackageAppId("YOUR_APP_ID");
        rechargeBody.setAppId("YOUR_APP_ID");
        rechargeBody.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        rechargeBody.setAppKey("YOUR_APP_KEY");
        rechargeBody.setGoodsUniqueCode(mBean.getConfigId());
        rechargeBody.setPayPrice(mBean.getPrice());
        //商品类型 0=钻石 1=VIP
        if (mBean.getItemType() == 3){
            rechargeBody.setBuyGoodsType(1);
        }else if (mBean.getItemType() == 1){
            rechargeBody.setBuyGoodsType(0);
        }

        // isGP forces the "googleplay" channel. Otherwise the channel comes from the method at
        // mPosition, which needs a non-empty paymentMethodBeans.
        if (isGP) {
            rechargeBody.setPayChannel("googleplay");
        } else {
            rechargeBody.setPayChannel(paymentMethodBeans.get(mPosition).getPayChannel());
        }

        rechargeBody.setChannelType(DataHandler.channelType);
        rechargeBody.setCountry("INR");
        rechargeBody.setChannel("googleplay");
        if (!TextUtils.isEmpty(pageName))
            rechargeBody.setPageName(pageName);
        rechargeBody.setBizVersion(getBizVersion());
        // The extra string is {"msQuery":{channel,itemType,type},"branch":{aaid,ip,os}},
        // serialized by Gson and sent as a single string field.
        JsonObject msQueryJson = new JsonObject();
        msQueryJson.addProperty("channel", mBean.getChannel());
        msQueryJson.addProperty("itemType", mBean.getItemType());
        msQueryJson.addProperty("type", mBean.getType());

        JsonObject branchJson = new JsonObject();
        String gAid = PreferenceHelper.getInstance().getString("googleAdId", "");
        branchJson.addProperty("aaid", gAid);
        branchJson.addProperty("ip", DeviceIdUtil.getLocalIPAddress());
        branchJson.addProperty("os", "Android");

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("msQuery", msQueryJson);
        jsonObject.add("branch", branchJson);

        String attach = new Gson().toJson(jsonObject);
        rechargeBody.setExtra(attach);

        // The request envelope starts from an empty UserAuthBean that RequestHelper fills with
        // auth fields. The recharge body is then attached as the business payload.
        UserAuthBean user = new UserAuthBean();
        ResponseBody body = RequestHelper.fillAuth("userToken", "", user, "YOUR_APP_ID");
        body = RequestHelper.buildRequest(body, "userId", "", user, user);
        body.setBusiness(rechargeBody);

        AccountDataManager.getInstance().postRecharge(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<RechargeBean>>() {
            @Override
            public void onSuccess(BaseResponse<RechargeBean> beanBaseResponse) {
                ActivityStack activityStack = ActivityStack.instance;
                SlsClient client = SlsClient.Holder.INSTANCE;
                // Only code 200 with data counts as success. Any other response does nothing, and
                // the dialog stays open.
                if (beanBaseResponse.getCode() == 200 && beanBaseResponse.getData() != null) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                        return;
                    // extraBean is null when extra is empty or does not parse, so each use below
                    // checks it.
                    RechargeExtraBean extraBean = JsonUtil.parseDataC(beanBaseResponse.getData().getExtra(), RechargeExtraBean.class);
                    // Routes are tried in order: a UPI link first, then a third-party URL opened
                    // in WebViewActivity, then Google Play when there is an order id. The two
                    // early returns leave the dialog open.
                    if (extraBean != null && !TextUtils.isEmpty(extraBean.upi)){
                        openUpi(extraBean.upi);
                        return;
                    }
                    if (extraBean != null && !TextUtils.isEmpty(extraBean.getThirdPayUrl())) {
                        // The extra is parsed a second time with Gson just to read the URL for the
                        // web view.
                        RechargeExtraBean bean = new Gson().fromJson(beanBaseResponse.getData().getExtra(), RechargeExtraBean.class);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webview_url", bean.getThirdPayUrl()));
                        return;
                    }
                    // The Google Play path needs an order id. Without one, the code falls through
                    // to dismiss.
                    if (!TextUtils.isEmpty(beanBaseResponse.getData().getOrderId())) {
                        if (mBean.getItemType() == 3) {
                            SkuDetails vipDetails = PayHelper.findSkuItemById(true, mBean.getConfigId());
                            // If the VIP SKU has not loaded, billing is set up again and VIP SKUs
                            // are queried again. A wait toast appears and the dialog stays open so
                            // the user can retry.
                            if (vipDetails == null) {
                                HashMap maps = new HashMap<>();
                                maps.put("type",  "vip");
                                Analytics.INSTANCE.send("GP_Pay_SkuDetails_null", maps);
                                GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                                GPPayManager.getInstance().queryGPVip();
                                ToolUtils.showToast(activityStack.getActivity(), "Please Wait");
                                return;
                            }

                            payGpVip(vipDetails, beanBaseResponse, extraBean);
                        } else if (mBean.getItemType() == 1) {
                            SkuDetails skuDetails = PayHelper.findSkuItemById(false, mBean.getConfigId());
                            // This is the same recovery for coins, except it queries the bean
                            // SKUs.
                            if (skuDetails == null) {
                                HashMap maps = new HashMap<>();
                                maps.put("type",  "beans");
                                Analytics.INSTANCE.send("GP_Pay_SkuDetails_null", maps);
                                GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                                GPPayManager.getInstance().queryGPBean();
                                ToolUtils.showToast(activityStack.getActivity(), "Please Wait");
                                return;
                            }
                            // Coins go straight to billing with the server order id, the current
                            // user id and the item's config id.
                            payGPDiamonds(skuDetails, beanBaseResponse.getData().getOrderId(), UserModel.getUser().getUserInfo().getUserId(), mBean.getConfigId());
                        }
                    }
                    // Reached after billing has been launched, or when there is no order id.
                    // Exceptions from dismiss are swallowed.
                    try {
                        dismiss();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.log("", errorMsg);

                // On failure the message is logged, then shown as a toast if the activity is still
                // usable.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                ToolUtils.showToast(getActivity(), errorMsg);
            }
        }));
    }


    /**
     * Logs the attempt and launches a non-subscription purchase (first argument false) with an
     * empty old order id and null upgrade data. On success, PayUtils queries and consumes the
     * purchase; its result is not used.
     */
    private void payGPDiamonds(SkuDetails skuDetails, String orderId, String userId, String configId) {
        HashMap map = new HashMap<>();
        map.put("method",  "payGPDiamonds");
        map.put("orderId", orderId);
        Analytics.INSTANCE.send("yiha_gp_event", map);

        PayListener payCallback = new PayListener() {
            @Override
            public void onReceiveResult(PayResult payResult) {
                if (payResult.success) {
                    HashMap maps = new HashMap<>();
                    maps.put("method",  "onReceiveResult_Success");
                    maps.put("payType", "Beans");
                    maps.put("orderId", orderId);
                    Analytics.INSTANCE.send("yiha_gp_event", maps);
                    try {
                        PayUtils.queryPurchaseConsumeBean(true, new OnSuccessAndFaultListener() {
                            @Override
                            public void onFault(String errorMsg) {
                            }

                            @Override
                            public void onSuccess(Object o) {
                            }
                        });
                    }catch (StackOverflowError ex){

                    }
                }
            }
        };

        GPPayManager.getInstance().pay(false, skuDetails, orderId, userId, payCallback, "", null, null);
    }

    /**
     * Runs two nested asynchronous lookups: the current subscribed product id, then the current
     * purchase token JSON. Only then does it launch billing. The return value is false and comes
     * back before either callback runs.
     */
    private boolean payGpVip(SkuDetails skuDetails, BaseResponse<RechargeBean> beanBaseResponse, RechargeExtraBean extraBean) {
        PayUtils.getCurrentId(new FinishDone() {
            @Override
            public void finishDone(String data) {
                PayUtils.getCurrentPurchaseToken(new FinishDone() {
                    @Override
                    public void finishDone(String token) {
                        String oldOrderId = "";
                        String oldPurchaseToken = "";
                        // The upgrade mode defaults to the server's subUpGrade, or null when the
                        // extra did not parse.
                        Integer subUpgrade = extraBean != null ? extraBean.subUpGrade : null;
                        if (token != null) {
                            // The token string is JSON holding the old order id and old purchase
                            // token. If it is null or does not parse, both stay empty strings.
                            GPTokenAndOrderId gpTokenAndOrderId = JsonUtil.parseDataC(token, GPTokenAndOrderId.class);
                            if (gpTokenAndOrderId != null) {
                                oldOrderId = gpTokenAndOrderId.oldOrdId;
                                oldPurchaseToken = gpTokenAndOrderId.oldPurchaseToken;
                            }
                        }

                        // When the user's current product id equals this item's config id, the
                        // upgrade value is replaced with 2. This compare needs data to be
                        // non-null.
                        if (data.equals(mBean.getConfigId()))
                        {
                            subUpgrade = 0x2;
                        }
                        payGpVip(skuDetails, beanBaseResponse.getData().getOrderId(), UserModel.getUser().getUserInfo().getUserId(), oldOrderId, subUpgrade, oldPurchaseToken);
                    }
                });
            }
        });

        return false;
    }

    /**
     * Launches a subscription purchase (first argument true), passing the old order id, upgrade
     * mode and old purchase token. The result is logged either way, and a toast appears on
     * failure.
     */
    private void payGpVip(SkuDetails skuDetails, String orderId, String userId, String oldOrderId, Integer subUpgrade, String oldPurchaseToken) {
        HashMap maps = new HashMap<>();
        maps.put("method",  "payGpVip");
        maps.put("orderId", orderId);
        Analytics.INSTANCE.send("yiha_gp_event", maps);
        PayListener payCallback = new PayListener() {
            @Override
            public void onReceiveResult(PayResult payResult) {
                SlsClient client = SlsClient.Holder.INSTANCE;
                if (payResult.success) {
                    HashMap maps = new HashMap<>();
                    maps.put("method",  "onReceiveResult_Success");
                    maps.put("buyType", "Vip");
                    maps.put("orderId", orderId);
                    Analytics.INSTANCE.send("yiha_gp_event", maps);
                    // After a successful purchase, the subscription is confirmed through PayUtils.
                    // Failures here are ignored.
                    PayUtils.queryPurchaseSubConsume(true, new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                            if (objectBaseResponse.getCode() == 200) {
                                // The local VIP flag is set only after the server confirms with
                                // code 200.
                                HomeHelper.setVip(1);
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {
                        }
                    });
                } else {
                    Toast.makeText(MYApplication.getAppContext(), "Pay Fial", Toast.LENGTH_LONG).show();
                    HashMap maps1 = new HashMap<>();
                    maps1.put("method",  "onReceiveResult_Error");
                    maps1.put("orderId", orderId);
                    Analytics.INSTANCE.send("yiha_gp_event", maps1);
                }
            }
        };

        GPPayManager.getInstance().pay(true, skuDetails, orderId, userId, payCallback, oldOrderId, subUpgrade, oldPurchaseToken);
    }
}
