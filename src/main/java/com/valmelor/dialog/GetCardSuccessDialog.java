/*
 * Shows the result of claiming match cards: a card count, a live expiry countdown and a free-card
 * total fetched from the server. The caller passes the count and the lifetime in seconds through
 * getData, and a confirm callback through setListener, before the dialog is shown. onCreateDialog
 * inflates the layout. Each onStart then sizes the window, wires the buttons, starts the countdown
 * if it is not yet running and queries the free-card total again. The countdown rewrites its label
 * every second and closes the dialog when it runs out, and closing cancels any countdown that was
 * started.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.QueryRandomInfoBean;
import com.valmelor.data.bean.QueryRandomInfoResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.GetCardSuccessDialogLayoutBinding;
import com.valmelor.util.DateUtils;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

//领取匹配卡成功界面
public class GetCardSuccessDialog extends AppConstants {
    /**
     * Set in onCreateDialog; initView and the query callback both write to views through it.
     */
    private GetCardSuccessDialogLayoutBinding binding;
    private DialogListener listener;
    private MyCounterTime time;
    /**
     * 卡张数
     */
    private int mCardSize = 0;
    /**
     * 失效事件(秒)
     */
    private int mTime;

    /**
     * Must be called before the dialog starts, because initView reads both values in onStart.
     * mTime is the countdown length in seconds, so 90 gives a 90000 ms timer.
     */
    public void getData(int mCardSize,int mTime){
        this.mCardSize = mCardSize;
        this.mTime = mTime;
    }

    private void initView(){
        binding.cardNumber.setText("Free match card × "+mCardSize);
        if (time == null) {
            // Seconds are turned into milliseconds and the tick is one second, so onTick fires
            // about once per remaining second.
            time = new MyCounterTime(binding.expirationTime, mTime*1000, 1000L);
            time.start();
        }

        binding.cardExplain.setOnClickListener(new View.OnClickListener() {//卡说明
            @Override
            public void onClick(View v) {
                CardsRuleDialog cardsRuleDialog = new CardsRuleDialog();
                cardsRuleDialog.show(getChildFragmentManager(),AppConstants.TAG);
            }
        });

        binding.randomMatch.setOnClickListener(new View.OnClickListener() {//立即随机
            @Override
            public void onClick(View v) {
                // There is no null check, so setListener must have been called before the user can
                // tap here. The callback runs before the dialog is dismissed.
                listener.confirm();
                dismiss();
            }
        });
    }

    /**
     * A non-static inner class, so onFinish can call the enclosing dialog's dismiss.
     */
    public class MyCounterTime extends CountDownTimer {
        private TextView textView;

        public MyCounterTime(TextView tv, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textView = tv;
        }

        @Override
        public void onTick(long l) {
            // l is the time left in milliseconds. Integer division drops the fraction, so 59500 ms
            // is formatted as 59 seconds.
            textView.setText("Expiration time "+DateUtils.formatSeconds(l/1000));
        }
        @Override
        public void onFinish() {
            // Any exception thrown while dismissing from the timer is swallowed and does not leave
            // the timer callback.
            try {
                dismiss();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void dismiss() {
        // After the dialog closes, the timer is stopped so it no longer ticks. When the timer's
        // own onFinish calls this, cancel has nothing left to stop.
        super.dismiss();
        if (time!=null){
            time.cancel();
        }
    }

    //随机匹配
    private void postQueryRandomInfo() {
        // The request pairs these business fields with a separate auth block. The user id and
        // token come from stored preferences and default to an empty string when nothing is saved.
        QueryRandomInfoResponse queryRandomInfoResponse = new QueryRandomInfoResponse();
        queryRandomInfoResponse.setPackageAppId("YOUR_APP_ID");
        queryRandomInfoResponse.setAppId("YOUR_APP_ID");
        queryRandomInfoResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        queryRandomInfoResponse.setAppKey("YOUR_APP_KEY");
        queryRandomInfoResponse.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));

        UserAuthBean authBean = new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        authBean.setAppId("YOUR_APP_ID");
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(authBean);
        responseBody.setBusiness(queryRandomInfoResponse);

        AccountDataManager.getInstance().postQueryRandomInfo(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<QueryRandomInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<QueryRandomInfoBean> result) {
                // Only a 200 code with data updates the label and the shared
                // DataHandler.matchCardNum. Any other code leaves both unchanged.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        binding.freeCardNumber.setText("Free ×"+result.getData().getCardNum());
                        DataHandler.matchCardNum = result.getData().getCardNum();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures are only logged, and the label keeps whatever text it already had.
                Logger.error("", errorMsg);
            }
        }));
    }



    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // binding is created here, before onStart, which is what lets initView in onStart use it.
        AppCompatDialog dialog = new AppCompatDialog(getContext(),R.style.Update_Dialog);
        binding = GetCardSuccessDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A fixed width of 320 dp converted to pixels; the height wraps the content.
            int width = UIUtils.dp2px(getContext(),320.0);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Runs in onStart, after onCreateDialog has set binding. Only the first onStart builds and
        // starts the timer.
        initView();
        // Unlike the timer, this request is sent on every onStart, so each return to the dialog
        // refreshes the free-card total.
        postQueryRandomInfo();//查询免费匹配卡
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(DialogListener listener){
        this.listener = listener;
    }
    public interface DialogListener {
        void confirm();
    }

}
