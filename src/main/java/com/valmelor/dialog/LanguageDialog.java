/*
 * Shows a bottom-anchored picker of four languages and saves the chosen code first on the server
 * and then on the cached user. onCreateDialog inflates the layout, checks the radio button
 * matching the stored user language and wires the row clicks. Every row click rewrites mLanguage,
 * the one piece of state the rows and the continue button share. Continue sends mLanguage in an
 * update request, and a 200 reply writes it into the cached user info, closes the dialog and posts
 * an event tagged "LanguageDialog" on the default EventBus. onStart stretches the window across
 * the bottom of the screen.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UpdateUserResponse;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.DialogLanguageSelectBinding;
import com.valmelor.util.DeviceIdUtil;

import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;
import app.activity.event.EventMessage;
import app.base.AppConstants;

public class LanguageDialog extends AppConstants {

    /**
     * Set in onCreateDialog and read by every other method here, so none of them may run before
     * the dialog is created.
     */
    public DialogLanguageSelectBinding binding;
    /**
     * Code sent by the continue button. If the stored language is none of the four codes, this
     * start value stays, so "te" would be sent even though no button is checked.
     */
    private String mLanguage = "te";

    /**
     * Maps the stored code to a button: hi to the first, ta to the second, ma to the third and te
     * to the fourth. Each branch sets all four buttons by hand so exactly one stays checked. Any
     * other code, null included, changes nothing.
     */
    private void initView() {
        String language = UserModel.getUser().getUserInfo().lang;
        if (TextUtils.equals(language, "hi")){
            binding.languageRb1.setChecked(true);
            binding.languageRb2.setChecked(false);
            binding.languageRb3.setChecked(false);
            binding.languageRb4.setChecked(false);
            mLanguage = "hi";
        }else if (TextUtils.equals(language, "ta")){
            binding.languageRb1.setChecked(false);
            binding.languageRb2.setChecked(true);
            binding.languageRb3.setChecked(false);
            binding.languageRb4.setChecked(false);
            mLanguage = "ta";
        }else if (TextUtils.equals(language, "ma")){
            binding.languageRb1.setChecked(false);
            binding.languageRb2.setChecked(false);
            binding.languageRb3.setChecked(true);
            binding.languageRb4.setChecked(false);
            mLanguage = "ma";
        }else if (TextUtils.equals(language, "te")){
            binding.languageRb1.setChecked(false);
            binding.languageRb2.setChecked(false);
            binding.languageRb3.setChecked(false);
            binding.languageRb4.setChecked(true);
            mLanguage = "te";
        }
    }

    /**
     * Builds a body of two parts. The business part carries app ids, this device's id, the stored
     * user id and the language, and the auth part carries the stored token and user id. Missing
     * preferences are read as "", so a request is still sent without a saved login.
     */
    private void postUpdateUser() {
        UpdateUserResponse camera = new UpdateUserResponse();
        camera.setPackageAppId("YOUR_APP_ID");
        camera.setAppKey("YOUR_APP_KEY");
        String deviceId = DeviceIdUtil.getDeviceId(MYApplication.getAppContext());
        camera.setDeviceId(deviceId);
        camera.setAppId("YOUR_APP_ID");
        camera.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        final String sentLang = mLanguage;
        camera.setLang(sentLang);
        UserAuthBean authBean = new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        authBean.setAppId("YOUR_APP_ID");
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody<UpdateUserResponse> body = new ResponseBody<>();
        body.setAuth(authBean);
        body.setBusiness(camera);
        // Only code 200 counts as success. Any other code leaves the dialog open and the cached
        // user unchanged, and nothing is shown to the user.
        AccountDataManager.getInstance().postUpdateUser(body, new OnSuccessAndFaultSub<BaseResponse<Object>>(
                new OnSuccessAndFaultListener<BaseResponse<Object>>() {

                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        if (result.getCode() == 200) {
                            //更新本地user信息
                            YihaUserInfo userInfo=UserModel.getUser().getUserInfo();
                            // The code captured when the request was built is saved locally, so it
                            // matches what was sent even if a row is tapped while it is pending.
                            userInfo.lang=sentLang;
                            UserModel.insertUser(userInfo);
                            LanguageDialog.this.dismiss();
                            // The event carries only its tag, not the code, so subscribers must
                            // read the new language from the cached user.
                            EventMessage<String> eventMessage=new EventMessage<>("LanguageDialog");
                            org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // A failure is only logged. The dialog stays open, so continue can be
                        // pressed again.
                        Logger.log("",errorMsg);
                    }
                }));
    }

    /**
     * Row clicks repeat initView's branches with the same order of codes and change only the local
     * selection. Nothing is sent until continue is pressed.
     */
    private void viewClick() {
        binding.languageLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.languageRb1.setChecked(true);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(false);
                mLanguage = "hi";
            }
        });
        binding.languageLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(true);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(false);
                mLanguage = "ta";
            }
        });
        binding.languageLin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(true);
                binding.languageRb4.setChecked(false);
                mLanguage = "ma";
            }
        });
        binding.languageLin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(true);
                mLanguage = "te";
            }
        });
        binding.continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press sends its own request, so two quick presses send two updates.
                postUpdateUser();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and becomes the whole content view of a dialog
        // themed by Update_Dialog.
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = DialogLanguageSelectBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        //根据用户当前语言初始化选中项
        initView();
        viewClick();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // The null check skips window setup when no dialog is attached. Bottom gravity with full
        // width and content height pins the panel to the lower edge.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
