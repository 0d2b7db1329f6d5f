/*
 * Lists top-up coin packages in a two-column grid, tracks which one is selected and opens a
 * payment-method dialog for it. Package config is fetched once and cached as JSON in
 * DataHandler.buyProductItemsInAppBeans, and later visits parse that cache instead of calling the
 * server. Either path ends in setUI followed by GPPayManager setup. The buy button does nothing
 * until setUI has parsed a non-empty list into mBean. The coin balance label changes only on
 * RefreshVipORBean events, and the EventBus subscription lasts from onCreate until finish.
 */
package com.valmelor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.AppConstants;
import app.activity.event.EventMessage;
import com.wellanix.framework.architecture.BaseActivity;
import lib.logger.core.Logger;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.adapter.RechargeAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.MoneyConfigResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.dialog.PayHttpHelper;
import com.valmelor.dialog.PaymentMethodDialog;
import com.valmelor.helper.GPPayManager;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.RechargeLayoutBinding;
import com.valmelor.util.EventConstants;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;
import com.valmelor.util.UIUtils;
import com.valmelor.widget.SpacesItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {

    private RechargeLayoutBinding binding;
    private RechargeAdapter adapter;
    /**
     * Index of the selected package in mBean; the default of 0 matches the label setUI writes for
     * the first package.
     */
    private int mPosition = 0;
    /**
     * Null until setUI parses a non-empty list, and the buy button checks it before use.
     */
    private List<MoneyConfigBean> mBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(false);

        binding = RechargeLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
        viewCilck();
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    private void initView() {

        // Two vertical columns, with 12dp passed for both spacing arguments of the decoration.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rechargeRv.setLayoutManager(mLayoutManager);
        SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(UIUtils.dp2px(this, 12), UIUtils.dp2px(this, 12));
        binding.rechargeRv.addItemDecoration(mItemDecoration);

        adapter = new RechargeAdapter(RechargeActivity.this);
        binding.rechargeRv.setAdapter(adapter);

        postGetUserAccountDetail();

        postMoneyConfig();

        // Payment channels are requested only when PayHttpHelper has none loaded yet.
        if (PayHttpHelper.getBeans().size() == 0) {
            PayHttpHelper.postQueryAppPayChannel();
        }
    }

    private void postGetUserAccountDetail() {
        HomeHelper.refreshVip(null);
    }

    private void postMoneyConfig() {
        // A cached JSON list skips the network request, and GPPayManager setup runs after setUI on
        // both paths.
        if (com.valmelor.DataHandler.buyProductItemsInAppBeans != null) {
            setUI();
            GPPayManager.getInstance().initGP(MYApplication.getAppContext());
            GPPayManager.getInstance().queryGPBean();
            return;
        }

        MoneyConfigResponse businessBean = new MoneyConfigResponse();
        businessBean.setType(0);
        businessBean.setChannel(0);
        businessBean.setItemType(1);
        businessBean.setPackageAppId("YOUR_APP_ID");

        businessBean.setAppId("YOUR_APP_ID");

        ResponseBody<MoneyConfigResponse> responseBody = new ResponseBody<>();
        responseBody.setBusiness(businessBean);

        AccountDataManager.getInstance().postMoneyConfig(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<MoneyConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MoneyConfigBean>> data) {
                if (data.getCode() == 200) {
                    // An empty or missing list caches nothing, so the next visit sends the request
                    // again.
                    if (null != data.getData() && data.getData().size() > 0) {
                        // Stored as JSON so that setUI reads the same form whether the data came
                        // from the server or from the cache.
                        com.valmelor.DataHandler.buyProductItemsInAppBeans = new Gson().toJson(data.getData());
                        setUI();
                        GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                        GPPayManager.getInstance().queryGPBean();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.log("", errorMsg);
            }
        }));
    }

    private void setUI() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<MoneyConfigBean>>() {
        }.getType();
        List<MoneyConfigBean> bean = gson.fromJson(com.valmelor.DataHandler.buyProductItemsInAppBeans, type);
        // A null or empty parse leaves mBean and the adapter unchanged.
        if (bean == null || bean.size() == 0) {
            return;
        }
        mBean = bean;
        adapter.setDataSource(bean);

        // The price is shown through doubleValue, so a price of 5 reads "Top up 5.0" and 4.99
        // reads "Top up 4.99".
        binding.buyButton.setText("Top up " + mBean.get(0).getPrice().doubleValue());
    }

    private void viewCilck() {

        binding.close.setOnClickListener(v -> {
            finish();
        });

        adapter.setListener(new RechargeAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                // The selection is kept for the buy button, and the label switches to the chosen
                // package's price.
                mPosition = position;

                binding.buyButton.setText("Top up " + mBean.get(position).getPrice().doubleValue());
            }
        });

        binding.buyButton.setOnClickListener(v -> {
            // 充值配置尚未加载
            if (mBean == null) {
                return;
            }
            PaymentMethodDialog payment = new PaymentMethodDialog();
            // Hands the selected package to the dialog before showing it.
            payment.getData(mBean.get(mPosition));
            payment.show(getSupportFragmentManager(), AppConstants.TAG);
        });
    }

    @Override
    public void finish() {
        // Unregisters as soon as finish is called, so balance events stop reaching this activity
        // from then on.
        super.finish();
        //解注册eventbus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusKey(EventMessage eventMessage) {

        /**
         * 刷新会员或余额
         */
        if (TextUtils.equals(eventMessage.type, EventConstants.RefreshVipORBean)) {
            // This is the only place the coin label is updated, and its value comes from
            // HomeHelper.getUserGold.
            binding.topCoinsNumber.setText(HomeHelper.getUserGold() + "");
        }
    }
}
