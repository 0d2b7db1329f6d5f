/*
 * Lets the user report another user. The caller passes the target as a serialized "UserInfo"
 * extra, a radio group stores a numeric category in mType, and the next button sends the typed
 * description. postReportUser wraps the report in a signed envelope and posts it through
 * AccountDataManager. On a 200 reply the target's id is added to the comma-separated "Blacklist"
 * preference, a "RERORT" event carrying that id is posted on EventBus, and the screen closes.
 */
package com.valmelor.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.ReportUserBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ReportLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;
import com.valmelor.widget.ToolbarView;

import app.base.AppConstants;
import app.activity.event.EventMessage;
import app.prefs.PrefsStore;
import core.base.common.toast.ToastHelper;
import app.storage.prefs.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

public class ReportActivity extends BaseActivity {

    /**
     * Report category sent to the server. It stays 1 unless the radio group reports a change, and
     * only the four ids handled in viewClick change it, to 1, 2, 3 or 4.
     */
    private int mType = 1;
    private ReportLayoutBinding binding;
    private YihaUserInfo mInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        //设置状态栏背景色
        statusBar.setStatusBarColor(R.color.transparent);
        //设置字体颜色是否是深色
        statusBar.setTextColor(true);
        binding = ReportLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Null when the extra is absent; the next button then does nothing, because its listener
        // returns before postReportUser reads mInfo.
        mInfo = (YihaUserInfo) getIntent().getSerializableExtra("UserInfo");
        initView();
        viewClick();

    }

    private void initView() {
    }

    private void postReportUser() {
        // The business body names both sides: the reporter comes from the stored "userId" (empty
        // string if unset) and the reported user and app come from mInfo.
        ReportUserBody body = new ReportUserBody();
        body.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        body.setAppId("YOUR_APP_ID");
        body.setReportUserId(mInfo.getUserId());
        body.setReportAppId(mInfo.getAppId());
        body.setType(mType);
        body.setDescription(binding.contentEt.getText().toString());
        UserAuthBean entry = new UserAuthBean();
        // The envelope carries the body plus a sign built from the stored token, the current time
        // in milliseconds as text, a nonce from createRandom with length argument 8, and a
        // property map of user id, CPVERSION and device id.
        ResponseBody responseBody = new ResponseBody();
        responseBody.setSign(entry.postSgin(PreferenceHelper.getPrefs().getString("userToken", ""), "YOUR_APP_ID"));
        responseBody.setBusiness(body);
        responseBody.setTimestamp(String.valueOf(System.currentTimeMillis()));
        responseBody.setNonce(entry.createRandom(false, 8));
        responseBody.setPropertyMap(entry.createPropertyMap(PreferenceHelper.getPrefs().getString("userId", ""), AppConstants.CPVERSION, DeviceIdUtil.getDeviceId(MYApplication.getAppContext())));


        AccountDataManager.getInstance().postReportUser(responseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String errorCode) {
                ToastHelper.show("", errorCode);

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Only code 200 counts; any other code leaves the preference, the event and the
                // screen untouched and shows nothing.
                if (response.getCode() == 200) {
                    String blockedList = PreferenceHelper.getPrefs().getString("Blacklist", "");
                    // Prefixing a comma lets every entry, including the first, be matched as
                    // ",id,". Example: stored "12,34," becomes ",12,34,", which contains ",34,",
                    // so id 34 is not appended again. Id 3 gives ",3,", does not match, and the
                    // value becomes "12,34,3,".
                    if (!("," + blockedList).contains("," + mInfo.getId() + ",")) {
                        PrefsStore prefsStore = PreferenceHelper.getPrefs();
                        SharedPreferences.Editor editor = prefsStore.prefs.edit();
                        editor.putString("Blacklist", blockedList + mInfo.getId() + ",");
                        editor.apply();
                    }
                    // The type string and the id are what EventBus subscribers receive, so a
                    // subscriber must compare against this exact spelling.
                    EventMessage eventMessage = new EventMessage<>("RERORT", mInfo.getId());
                    EventBus.getDefault().post(eventMessage);
                    ToolUtils.showToast(ReportActivity.this, "Submit successfully");
                    finish();
                }
            }

        }));
    }

    private void viewClick() {
        // Only back is handled; right and title taps are ignored.
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });

        binding.radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_porn) {
                    mType = 1;
                } else if (checkedId == R.id.radio_viilence) {
                    mType = 2;
                } else if (checkedId == R.id.radio_Harassment) {
                    mType = 3;
                } else if (checkedId == R.id.radio_illegal) {
                    mType = 4;
                }
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing target ends the tap silently, with no message.
                if (mInfo == null) {
                    return;
                }
                // Only empty text is rejected; whitespace-only text passes, because
                // TextUtils.isEmpty tests only for length zero.
                if (!TextUtils.isEmpty(binding.contentEt.getText().toString())) {
                    postReportUser();
                } else {
                    ToolUtils.showToast(ReportActivity.this, "Please enter descriptio!");

                }

            }
        });

    }


}
