/*
 * Shows a timed VIP offer. The countdown length must be passed through setData before the dialog
 * is created, because onCreateDialog starts the timer. Each tick writes the remaining time as
 * mm:ss on the buy button and stores it under "RECOMMEND_TIME", and the end of the countdown
 * closes the dialog. onStart closes the dialog at once for VIP users; otherwise it takes the
 * product list from DataHandler's cached JSON, or fetches and caches it, then picks one plan to
 * show. The buy button opens PaymentMethodDialog for that plan, and a "RECHARGE" EventBus event
 * closes the dialog. show() registers with EventBus, and onDestroy unregisters and cancels the
 * timer.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.MoneyConfigResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.helper.GPPayManager;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.VipRecommendDialogBinding;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.UIUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.storage.prefs.PreferenceHelper;
import app.base.AppConstants;
import app.activity.event.EventMessage;
import lib.logger.core.Logger;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipRecommendDialog extends AppConstants {

    /**
     * Countdown length in milliseconds. If setData is never called it stays 0, and the
     * CountDownTimer then calls onFinish right away, so the dialog closes as soon as it is
     * created.
     */
    private long mTime = 0;
    private VipRecommendDialogBinding binding;
    private MYApplication myApplication;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until setUI picks a plan; until then the buy button does nothing.
     */
    private MoneyConfigBean mBean;
    private CountDownTimer mCounterTime;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = VipRecommendDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // The timer starts when the dialog is built and ticks every 1000 ms.
        mCounterTime = new MyCounterTime(mTime, 1000L).start();
        return dialog;
    }


    private void initView() {
        postMoneyConfig();
    }

    private void postMoneyConfig() {
        // Cached JSON from an earlier load is reused, so the request goes out only while the cache
        // is empty.
        if (DataHandler.buyProductItemsSubVip != null) {
            setUI();
        } else {
            MoneyConfigResponse moneyConfigResponse = new MoneyConfigResponse();
            moneyConfigResponse.setType(2);
            moneyConfigResponse.setChannel(0);
            moneyConfigResponse.setItemType(3);
            moneyConfigResponse.setPackageAppId("YOUR_APP_ID");
            moneyConfigResponse.setAppId("YOUR_APP_ID");
            moneyConfigResponse.setBizVersion("YOUR_APP_KEY");
            moneyConfigResponse.setShowType(1);
            ResponseBody<MoneyConfigResponse> responseBody = new ResponseBody<>();
            responseBody.setBusiness(moneyConfigResponse);
            AccountDataManager.getInstance().postMoneyConfig(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<MoneyConfigBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<MoneyConfigBean>> listBaseResponse) {
                    // Only a 200 code with non-null data is cached and displayed; any other reply
                    // leaves the views and mBean unchanged.
                    if (listBaseResponse.getCode() == 200) {
                        if (listBaseResponse.getData() != null) {
                            // The list is stored as JSON, so setUI parses from the same source
                            // whether the data came from the cache or from this reply.
                            DataHandler.buyProductItemsSubVip = new Gson().toJson(listBaseResponse.getData());
                            setUI();
                        }
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    Logger.log("", errorMsg);
                }
            }));
        }


    }

    private void setUI() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<MoneyConfigBean>>() {
        }.getType();
        List<MoneyConfigBean> fromJson = gson.fromJson(DataHandler.buyProductItemsSubVip, type);
        // A null or empty list leaves mBean null, so the buy button stays inactive.
        if (fromJson == null || fromJson.size() == 0) return;
        // Prefer the item flagged for display, otherwise the cheapest one
        MoneyConfigBean recommendBean = null;
        // The first plan with showType 1 wins. Only if none has it, the lowest price is chosen;
        // ties keep the earlier plan. For example, with prices 9.99, 4.99 and 19.99 and no flagged
        // plan, 4.99 is picked.
        for (int i = 0; i < fromJson.size(); i++) {
            if (fromJson.get(i).getShowType() == 1) {
                recommendBean = fromJson.get(i);
                break;
            }
        }
        if (recommendBean == null) {
            for (MoneyConfigBean moneyConfigBean : fromJson) {
                if (recommendBean == null || recommendBean.getPrice().compareTo(moneyConfigBean.getPrice()) > 0) {
                    recommendBean = moneyConfigBean;
                }
            }
        }
        mBean = recommendBean;
        binding.typeTv.setText(recommendBean.getName());
        // The plan's title is shown after the word "Only".
        binding.moneyTv.setText("Only " + recommendBean.getTitle());
        // Initializes the Play billing helper and queries its VIP state once a plan is on screen.
        GPPayManager.getInstance().initGP(MYApplication.getAppContext());
        GPPayManager.getInstance().queryGPVip();
    }

    private void viewClick() {
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    PaymentMethodDialog paymentMethodDialog = new PaymentMethodDialog();
                    paymentMethodDialog.getData(mBean);
                    // Opened in this dialog's child fragment manager, so it is tied to this
                    // dialog.
                    paymentMethodDialog.show(getChildFragmentManager(), TAG);
                }
            }
        });
    }

    /**
     * Runs on the main thread; only the "RECHARGE" type closes the dialog, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventMessage o) {
        if (TextUtils.equals(o.type, "RECHARGE")) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing prefs and touching the binding after the dialog is
        // destroyed.
        if (mCounterTime != null) mCounterTime.cancel();
        // Pairs with the registration in show().
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // VIP users never see the offer: the dialog closes before any layout work or network call.
        if (HomeHelper.isVip()) {
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(UIUtils.dp2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        myApplication = ((MYApplication) getActivity().getApplication());
        initView();
        viewClick();
    }

    /**
     * Must be called before the dialog is created, because the timer reads mTime only in
     * onCreateDialog.
     */
    public void setData(long CountDownTime) {
        this.mTime = CountDownTime;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Registration happens only through this show(); onDestroy undoes it.
        EventBus.getDefault().register(this);
    }


    public class MyCounterTime extends CountDownTimer {

        public MyCounterTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Skip dismissing when there is no live activity. Other dismiss failures are
            // ignored.
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            if (getActivity().isDestroyed()) return;
            try {
                dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 125400 ms gives 125 s, which is minute 2 and s 5, so the button reads "Buy
            // now 02:05". Minutes are not capped at 59: 3700000 ms reads "61:40".
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            String mCosts;
            if (String.valueOf(minute).length() < 2) {
                mCosts = "0" + minute;
            } else {
                mCosts = "" + minute;
            }
            long s = second % 60;
            String mCost = "" + s;
            if (String.valueOf(s).length() < 2) {
                mCost = "0" + s;
            }
            // apply() writes asynchronously. onFinish writes nothing, so the last stored value is
            // the final tick's remaining time, not zero.
            SharedPreferences.Editor recommendTime = PreferenceHelper.getInstance().prefs.edit().putLong("RECOMMEND_TIME", millisUntilFinished);
            recommendTime.apply();
            binding.next.setText("Buy now " + mCosts + ":" + mCost);
        }
    }
}
