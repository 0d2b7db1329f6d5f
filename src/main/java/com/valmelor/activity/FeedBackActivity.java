/*
 * Collects a feedback message, a contact email and a category, and submits them. The send button
 * requires non-empty content and then a non-empty email, after which postFeedbackCreate reads both
 * fields again and posts them with the category in mType, source 0 and an auth block built from
 * stored preferences.
 */
package com.valmelor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import app.storage.prefs.PreferenceHelper;
import com.wellanix.framework.architecture.BaseActivity;
import com.orhanobut.logger.Logger;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.FeedbackCreateBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.FeedBackActivityBinding;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;
import com.valmelor.widget.ToolbarView;

public class FeedBackActivity extends BaseActivity {

    private FeedBackActivityBinding binding;
    /**
     * Category code sent with the feedback; starts at 1, the value the help option also sets, and
     * changes only through the radio listener.
     */
    private int mType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(FeedBackActivity.this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = FeedBackActivityBinding.inflate(LayoutInflater.from(FeedBackActivity.this));
        setContentView(binding.getRoot());
        initView();
        viewClick();
    }

    private void initView() {

    }

    private void viewClick() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickTitle() {
            }

            @Override
            public void onClickRight() {
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = binding.contentEt.getText().toString();
                // Content is checked before email, so with both empty only the content prompt
                // appears; the email is checked for emptiness only, not format.
                if (!TextUtils.isEmpty(msg)) {
                    String email = binding.emailEt.getText().toString();
                    if (!TextUtils.isEmpty(email)) {
                        postFeedbackCreate();
                    } else {
                        ToolUtils.showToast(FeedBackActivity.this, "Please input email content!");

                    }

                } else {
                    ToolUtils.showToast(FeedBackActivity.this, "Please input feedback content!");
                }


            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Options map to help 1, bug 2 and suggestion 3; any other id, such as the -1 a
                // cleared group reports, gives 0.
                if (checkedId == R.id.radio_help) {
                    mType = 1;
                } else if (checkedId == R.id.radio_bug) {
                    mType = 2;
                } else if (checkedId == R.id.radio_suggestion) {
                    mType = 3;
                } else {
                    mType = 0;
                }
            }
        });
    }

    /**
     * Reads the fields at send time rather than taking them as arguments, so it sends whatever the
     * boxes hold when the button is tapped.
     */
    private void postFeedbackCreate() {
        FeedbackCreateBody body = new FeedbackCreateBody();
        body.setAppId("YOUR_APP_ID");
        body.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        body.setContent(binding.contentEt.getText().toString());
        body.setEmail(binding.emailEt.getText().toString());
        body.setType(mType);
        body.setSource(0);

        // The auth block repeats the user id from preferences; an absent key sends empty strings
        // for the token and id.
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody responseBody = new ResponseBody();
        responseBody.setAuth(bean);
        responseBody.setBusiness(body);

        AccountDataManager.getInstance().postFeedbackCreate(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String msg) {
                Logger.e(msg);
                // The raw fault message goes only to the log; the user sees the generic retry
                // prompt.
                ToolUtils.showToast(FeedBackActivity.this, "Feedback failed, please try again!");
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Only code 200 closes the screen. On a fault or any other code a message is shown
                // and the typed text stays in place.
                if (data.getCode() == 200) {
                    ToolUtils.showToast(FeedBackActivity.this, "Feedback successful!");
                    finish();
                } else {
                    ToolUtils.showToast(FeedBackActivity.this, "Feedback failed, please try again!");
                }
            }
        }));


    }
}
