/*
 * Shows a VIP-benefits dialog and, every time it starts, reports a join for activity type "109"
 * using the stored user id and the device id. Only after that request succeeds does it send the
 * same request body to query how many cards are linked. It then stores the count in
 * DataHandler.linkCardNum, and if the count is positive it shows a FreeCardDialog on the current
 * activity whose done callback closes this dialog. The "next" button instead posts a "BecomeVip"
 * event on the default EventBus and closes the dialog. Failures of either request are ignored
 * without any feedback.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.JoinActivityBean;
import com.valmelor.data.bean.JoinActivityResponse;
import com.valmelor.data.bean.QueryMatchCardNumBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.VipEquityDialogBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.UIUtils;

import app.storage.prefs.PreferenceHelper;
import app.activity.ActivityStack;
import app.base.AppConstants;
import app.activity.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class VipEquityDialog extends AppConstants {

    /**
     * Set in onCreateDialog and read by viewClick, which onStart calls later.
     */
    private VipEquityDialogBinding binding;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = VipEquityDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            window.setLayout(UIUtils.dp2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        viewClick();
        // This setup runs on each onStart, so bringing the app back while the dialog is showing
        // sends the join request again.
        JoinActivityResponse joinActivityResponse = new JoinActivityResponse();
        joinActivityResponse.setPackageAppId("YOUR_APP_ID");
        joinActivityResponse.setAppId("YOUR_APP_ID");
        // An empty string is sent when no userId has been stored.
        joinActivityResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        joinActivityResponse.setAppKey("YOUR_APP_KEY");
        joinActivityResponse.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        joinActivityResponse.setActivityType("109");
        // The same body object is passed to both requests, so both carry the same ids and activity
        // type.
        ResponseBody<JoinActivityResponse> responseBody = new ResponseBody<>();
        responseBody.setBusiness(joinActivityResponse);
        AccountDataManager.getInstance().postJoinActivity(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<JoinActivityBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinActivityBean> joinActivityBeanBaseResponse) {
                // Nested inside the join's success callback, so the card query never runs when the
                // join fails.
                AccountDataManager.getInstance().postQueryMatchCardNum(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<QueryMatchCardNumBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<QueryMatchCardNumBean> queryMatchCardNumBeanBaseResponse) {
                        // The response and the activity are checked before the activity's fragment
                        // manager is touched, because the reply may arrive after that activity has
                        // finished or been destroyed.
                        ActivityStack instance = ActivityStack.instance;
                        if (queryMatchCardNumBeanBaseResponse == null) return;
                        if (queryMatchCardNumBeanBaseResponse.getData() == null) return;
                        if (instance.getActivity() == null) return;
                        if (instance.getActivity().isFinishing()) return;
                        if (instance.getActivity().isDestroyed()) return;
                        QueryMatchCardNumBean data = queryMatchCardNumBeanBaseResponse.getData();
                        int linkCardNum = data.getLinkCardNum();
                        // The count is stored before the positive check, so zero or negative
                        // results still overwrite the previous value in DataHandler.
                        DataHandler.linkCardNum = linkCardNum;
                        if (linkCardNum <= 0) return;
                        // FreeCardDialog is shown through the activity's fragment manager, not
                        // this dialog's child manager, so it lives independently of this dialog.
                        FreeCardDialog freeCardDialog = new FreeCardDialog();
                        freeCardDialog.show(instance.getActivity().getSupportFragmentManager(), "FreeCardDialog");
                        freeCardDialog.setClickDoneListener(new FreeCardDialog.ClickDone() {
                            @Override
                            public void click() {
                                try {
                                    // This dismiss() closes the outer VipEquityDialog. Any
                                    // exception it throws is swallowed, for example when this
                                    // dialog is already gone.
                                    dismiss();
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    private void initView() {

    }

    private void viewClick() {
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any subscriber listening for the "BecomeVip" type reacts to this; the dialog
                // closes right after posting.
                EventMessage<String> eventMessage = new EventMessage<>("BecomeVip");
                EventBus.getDefault().post(eventMessage);
                dismiss();
            }
        });
    }
}
