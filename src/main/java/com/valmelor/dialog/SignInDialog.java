/*
 * Shows a seven-day sign-in reward dialog. onCreateDialog inflates the layout into an
 * AppCompatDialog. onStart sizes the window, wires the sign button and posts a daily sign-in
 * query. When the query returns code 200 with data, the bean is kept in mBean, and setDialogView
 * fills the seven day tiles with reward values and icons, then marks the days already signed. A
 * tap on the sign button reads mBean to pick today's reward, passes its value to the
 * DialogListener set through setListener, and closes the dialog; until a response is stored the
 * tap does nothing.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.QueryDailySignInBean;
import com.valmelor.data.bean.QueryDailySignInResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.SignInLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.ToolUtils;
import com.valmelor.util.UIUtils;

import lib.common.request.support.RequestHelper;
import app.base.AppConstants;
import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

/**
 * Keeps the view binding, the last query result and the caller's listener across the dialog's
 * callbacks. The binding is only set inside onCreateDialog, so initView, the click handler and
 * setDialogView all rely on onCreateDialog having run first.
 */
public class SignInDialog extends AppConstants {
    /**
     * Receives today's reward value when the user signs in. The click handler calls it without a
     * null check, so setListener must be called before the user can tap the sign button.
     */
    private DialogListener listener;
    private SignInLayoutBinding binding;
    /**
     * Last successful query result. It stays null until onSuccess stores one, and the click
     * handler treats null as not ready.
     */
    private QueryDailySignInBean mBean;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        // A new binding is inflated each time a dialog is created. Its views are the ones initView
        // and setDialogView later write to, so those must not run before this line.
        binding = SignInLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard covers the case where no dialog is attached. The width is 340 dp converted to
        // pixels for the screen density, and the height follows the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = UIUtils.dp2px(getContext(), 340);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
        // Both calls run on every onStart, so coming back to the dialog re-attaches the click
        // listener and sends a fresh query. Until the response lands, the tiles show whatever the
        // layout defines.
        initView();
        postQueryDailySignIn();
    }

    private void initView() {
        binding.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mBean means no query has succeeded yet, so the tap is ignored and the
                // dialog stays open.
                if (mBean != null) {
                    // A false flag means the user has not signed today. getDays is then used as a
                    // zero-based index into awards to find today's reward. Example: days = 2 picks
                    // awards.get(2), the third tile, and its goodsValue is passed to confirm as
                    // text just before the dialog closes.
                    if (!mBean.isFlag()) {
                        listener.confirm(mBean.getAwards().get(mBean.getDays()).getGoodsValue()+"");
                        dismiss();
                    } else {
                        ToolUtils.showToast(getActivity(), "Signed in today");
                    }
                }
            }
        });
    }

    /**
     * 查询每日签到
     */
    private void postQueryDailySignIn() {
        // Builds the business payload: two app identifiers, the stored user id (the given default
        // when none is stored), the device id and an activity type code. setBusiness attaches it
        // to the request envelope further down.
        QueryDailySignInResponse mResponse = new QueryDailySignInResponse();
        mResponse.setPackageAppId("YOUR_APP_ID");//应用APPID
        mResponse.setAppId("YOUR_APP_ID");//应用APPID
        mResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));//用户ID
        mResponse.setAppKey("YOUR_APP_KEY");
        // The device id is read through the application context, so it does not depend on this
        // dialog still being attached.
        mResponse.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        mResponse.setActivityType("19");
        UserAuthBean userAuth = new UserAuthBean();

        // RequestHelper builds the envelope, with one UserAuthBean instance passed in every auth
        // slot. The payload above is attached to it afterwards as its business part.
        ResponseBody responseBody = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken", "", userAuth, "YOUR_APP_ID"),
                "userId", "", userAuth, userAuth);
        responseBody.setBusiness(mResponse);
        // The result comes back through the listener wrapped in OnSuccessAndFaultSub. Only
        // onSuccess changes any state; this class shares no other path back into the dialog.
        AccountDataManager.getInstance().postQueryDailySignIn(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<QueryDailySignInBean>>() {
            @Override
            public void onFault(String errorMsg) {
                // A failure is only logged. mBean stays as it was, so on a first load the tiles
                // keep their layout defaults and the button ignores taps.
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<QueryDailySignInBean> result) {
                // Only code 200 with non-null data is applied; any other code, or missing data, is
                // dropped without notice.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        // mBean is stored before the tiles are drawn, so the click handler and the
                        // tiles read the same bean.
                        mBean = result.getData();
                        setDialogView(result.getData());
                    }
                }
            }
        }));
    }

    /**
     * Expects awards to hold at least seven entries: index 0 for day one through index 6 for day
     * seven. Each label becomes "+ " followed by that entry's goodsValue, e.g. a value of 50 shows
     * "+ 50".
     */
    private void setDialogView(QueryDailySignInBean data) {
        binding.oneDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(0).getGoodsValue()).toString());
        binding.twoDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(1).getGoodsValue()).toString());
        binding.threeDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(2).getGoodsValue()).toString());
        binding.fourDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(3).getGoodsValue()).toString());
        binding.fiveDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(4).getGoodsValue()).toString());
        binding.sixDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(5).getGoodsValue()).toString());
        binding.sevenDayText.setText(new StringBuilder("+ ").append(data.getAwards().get(6).getGoodsValue()).toString());
        // goodsType 1 shows the coin icon and any other type shows the match card icon. These
        // icons are set before the marking pass below, so that pass can overwrite signed days with
        // the success icon.
        if (data.getAwards().get(0).getGoodsType() == 1) {
            binding.oneDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.oneDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(1).getGoodsType() == 1) {
            binding.twoDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.twoDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(2).getGoodsType() == 1) {
            binding.threeDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.threeDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(3).getGoodsType() == 1) {
            binding.fourDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.fourDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(4).getGoodsType() == 1) {
            binding.fiveDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.fiveDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(5).getGoodsType() == 1) {
            binding.sixDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.sixDayImg.setImageResource(R.mipmap.icon_match_card);
        }

        if (data.getAwards().get(6).getGoodsType() == 1) {
            binding.sevenDayImg.setImageResource(R.mipmap.icon_coins);
        } else {
            binding.sevenDayImg.setImageResource(R.mipmap.icon_match_card);
        }


        // A true flag (signed today) makes days the number of tiles to mark. Tiles 1 to days each
        // get the highlighted background, the success icon and white label and value text.
        // Example: days = 3 marks tiles one to three and leaves four to seven with their reward
        // icons. A days value outside 1 to 7 matches no branch, so nothing is marked.
        if (data.isFlag()) {
            if (data.getDays() == 1) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 2) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 3) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                // From tile three onward, the highlighted background goes on the tile's image
                // view, while tiles one and two take it on their container views. The same split
                // holds in every later branch of both paths.
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 4) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 5) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fiveDayImg.setImageResource(R.mipmap.icon_sign_success);


                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 6) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sixDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fiveDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.sixDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
                binding.sixDay.setTextColor(Color.WHITE);
                binding.sixDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 7) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sixDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sevenDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fiveDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.sixDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.sevenDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
                binding.sixDay.setTextColor(Color.WHITE);
                binding.sixDayText.setTextColor(Color.WHITE);
                binding.sevenDay.setTextColor(Color.WHITE);
                binding.sevenDayText.setTextColor(Color.WHITE);
            }
        } else {
            // A false flag (not signed today) marks one tile further than days. Tiles 1 to days
            // get the success icon, and tile days+1, which is today's tile and the one the click
            // handler's awards index points to, also gets the highlighted background and white
            // text but keeps its reward icon. Example: days = 3 marks tiles one to three as signed
            // and highlights tile four. days = 0 only gives tile one its background, and days = 7
            // matches no branch.
            if (data.getDays() == 0) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
            } else if (data.getDays() == 1) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 2) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 3) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 4) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 5) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sixDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fiveDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
                binding.sixDay.setTextColor(Color.WHITE);
                binding.sixDayText.setTextColor(Color.WHITE);
            } else if (data.getDays() == 6) {
                binding.oneDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.twoDayLin.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.threeDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fourDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.fiveDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sixDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);
                binding.sevenDayImg.setBackgroundResource(R.drawable.shape_sign_on_bg);

                binding.oneDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.twoDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.threeDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fourDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.fiveDayImg.setImageResource(R.mipmap.icon_sign_success);
                binding.sixDayImg.setImageResource(R.mipmap.icon_sign_success);

                binding.oneDay.setTextColor(Color.WHITE);
                binding.oneDayText.setTextColor(Color.WHITE);
                binding.twoDay.setTextColor(Color.WHITE);
                binding.twoDayText.setTextColor(Color.WHITE);
                binding.threeDay.setTextColor(Color.WHITE);
                binding.threeDayText.setTextColor(Color.WHITE);
                binding.fourDay.setTextColor(Color.WHITE);
                binding.fourDayText.setTextColor(Color.WHITE);
                binding.fiveDay.setTextColor(Color.WHITE);
                binding.fiveDayText.setTextColor(Color.WHITE);
                binding.sixDay.setTextColor(Color.WHITE);
                binding.sixDayText.setTextColor(Color.WHITE);
                binding.sevenDay.setTextColor(Color.WHITE);
                binding.sevenDayText.setTextColor(Color.WHITE);
            }

        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a successful sign-in tap. confirm receives today's award goodsValue turned into
     * text by string concatenation, so a value of 50 arrives as "50".
     */
    public interface DialogListener {
        void confirm(String IntegralOrCount);
    }

}
