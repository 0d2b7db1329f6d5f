/*
 * Runs the home screen: it fetches the match price and free-card count, runs a free-card claim
 * with a countdown, handles sign-in, and sends the match button to MatchingActivity or
 * VipOpenActivity. onCreateView wires the click listeners, registers with EventBus and fires the
 * first requests. Each request's onSuccess fills the binding and the shared fields: cardType,
 * leftTime, freeCard and expirationTime come from postJoinActivity, and cardSize comes from
 * postQueryRandomInfo. Click handlers and startMatch read these fields. A one-second Handler loop
 * counts leftTime down and switches the card UI to claimable at zero. EventBus events refresh gold
 * and VIP state, or trigger the next match or a card claim.
 */
package com.valmelor.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.activity.MatchingActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.FreeCardExtraBean;
import com.valmelor.data.bean.JoinActivityBean;
import com.valmelor.data.bean.JoinActivityResponse;
import com.valmelor.data.bean.QueryRandomInfoBean;
import com.valmelor.data.bean.QueryRandomInfoResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.dialog.CardsRuleDialog;
import com.valmelor.dialog.GetCardFailDialog;
import com.valmelor.dialog.GetCardSuccessDialog;
import com.valmelor.dialog.GetFreeCardDialog;
import com.valmelor.dialog.SignInDialog;
import com.valmelor.dialog.SignSuccessDialog;
import com.valmelor.helper.AnimationHelper;
import com.valmelor.sefgk.databinding.HomeLayoutBinding;
import com.valmelor.util.DateUtils;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.EventConstants;
import com.valmelor.util.HomeHelper;

import app.activity.event.EventMessage;
import app.base.AppConstants;
import app.base.LifecycleFragment;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import app.prefs.PrefsStore;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LifecycleFragment {
    private HomeLayoutBinding binding;
    /**
     * Seconds left until the free card can be claimed. It is copied from the server's countDown
     * and decremented by update_thread on each tick. A value above zero makes the free-card button
     * open GetFreeCardDialog.
     */
    private long leftTime = 0;
    /**
     * Sent as the activityType string, so 108 becomes "108"; the free-card requests use this one
     * and the sign-in request uses ACTIVITY_SIGN_IN.
     */
    private int ACTIVITY_FREE_CARD = 108;
    private int ACTIVITY_SIGN_IN = 19;
    /**
     * cardType is 0 when the card is already received, 1 while counting down and 2 when claimable.
     * cardSize is the free match-card count from the server and decides where a non-VIP match
     * goes.
     */
    private int cardType, freeCard, cardSize, randomPrice, expirationTime;
    private long userGold;

    /**
     * Only asks for the permissions; nothing in this class starts a match once they are granted,
     * so the user has to tap again.
     */
    private void checkPermission() {
        PermissionHelper.requestCameraAndAudio(getActivity());
    }

    private void initView() {

        // handlerNum drives this animation and is cleared in onDestroy.
        AnimationHelper.setNum(binding.peopleNumber,handlerNum);
        // isNext 0 only refreshes the price and card labels and never navigates.
        postQueryRandomInfo(0);
        postGetUserAccountDetail();
        DateUtils.nowTimeMDToString();
        PreferenceHelper.getInstance().getString("is_signIn", "");
        // The first load passes 0 as recType; the claim paths pass 1.
        postJoinActivity(0);

    }

    private void postGetUserAccountDetail() {
        HomeHelper.refreshVip(null);
    }

    /**
     * Builds the free-card request with receiveCard placed in a JSON extra, so receiveCard 1 sends
     * extra {"recType":1}. The reply sets the card state fields and the visibility of the three
     * card widgets.
     */
    private void postJoinActivity(final int receiveCard) {
        JoinActivityResponse a = new JoinActivityResponse();
        a.setPackageAppId("YOUR_APP_ID");
        a.setAppId("YOUR_APP_ID");
        a.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        a.setAppKey("YOUR_APP_KEY");
        a.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        a.setActivityType(ACTIVITY_FREE_CARD + "");
        JsonObject obj = new JsonObject();
        obj.addProperty("recType", receiveCard);
        a.setExtra(new Gson().toJson(obj));
        ResponseBody req = new ResponseBody();
        req.setBusiness(a);

        AccountDataManager.getInstance().postJoinActivity(req, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<JoinActivityBean>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<JoinActivityBean> result) {
                // The reply is ignored unless the code is 200, data is present and the hosting
                // activity is neither finishing nor destroyed, so a late reply changes nothing.
                if (result.getCode() == 200 && result.getData() != null && getActivity() != null && !getActivity().isFinishing()
                        && !getActivity().isDestroyed()) {
                    PrefsStore store = PreferenceHelper.getInstance();
                    String nowTime = DateUtils.nowTimeMDToString();
                    // Saves today's month-day string under is_signIn; apply writes asynchronously.
                    SharedPreferences.Editor editor = store.prefs.edit();
                    editor.putString("is_signIn", nowTime);
                    editor.apply();

                    // extra arrives as JSON text; if it parses to null, handling stops here and
                    // the widgets and card count are left as they were.
                    FreeCardExtraBean bean = new Gson().fromJson(result.getData().getExtra(), FreeCardExtraBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (bean.getReceivedAwards() != null && bean.getReceivedAwards().size() > 0) {
                        // The success dialog appears only when the first award carries a positive
                        // goods count.
                        if (bean.getReceivedAwards().get(0).getGoodsNum() > 0) {
                            GetCardSuccessDialog dialog = new GetCardSuccessDialog();
                            dialog.getData(bean.getReceivedAwards().get(0).getGoodsNum(), bean.getCardExpireTime());
                            dialog.setListener(new GetCardSuccessDialog.DialogListener() {
                                @Override
                                public void confirm() {
                                    if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                                        startMatch();
                                    } else {
                                        checkPermission();
                                    }
                                }
                            });
                            dialog.show(getChildFragmentManager(), AppConstants.TAG);
                        }
                    }
                    // tomorrowRec 1 is handled as already received for today, so no countdown
                    // starts.
                    if (bean.getTomorrowRec() == 1) {
                        binding.getCardTime.setVisibility(View.GONE);
                        binding.getCardTv.setVisibility(View.VISIBLE);
                        binding.getCardImg.setVisibility(View.GONE);
                        cardType = 0;
                        //已领取
                    } else {
                        leftTime = bean.getCountDown();
                        expirationTime = bean.getCardExpireTime();
                        if (bean.getReceivedAwards() != null && bean.getReceivedAwards().size() > 0) {
                            freeCard = bean.getReceivedAwards().get(0).getGoodsNum();
                        }
                        // A positive countDown gives type 1. Earlier ticks are cleared first, so
                        // two loops never decrement leftTime twice in one second.
                        if (bean.getCountDown() > 0) {
                            cardType = 1;
                            //领取倒计时
                            binding.getCardTime.setVisibility(View.VISIBLE);
                            binding.getCardTv.setVisibility(View.GONE);
                            binding.getCardImg.setVisibility(View.GONE);
                            handler.removeCallbacksAndMessages(null);
                            // Draws the first value at once, so the label is not blank until the
                            // first tick a second later.
                            formatLongToTimeStr(leftTime);
                            handler.postDelayed(update_thread, 1000);
                        } else {
                            cardType = 2;
                            //未领取
                            binding.getCardTime.setVisibility(View.GONE);
                            binding.getCardTv.setVisibility(View.GONE);
                            binding.getCardImg.setVisibility(View.VISIBLE);
                        }
                    }

                    // Refreshes the card count so freeCardNumber shows the total after this reply.
                    postQueryRandomInfo(0);


                }
            }
        }));

    }

    /**
     * With isNext 1 the reply also navigates: cardSize 0 opens VipOpenActivity and any positive
     * count opens MatchingActivity.
     */
    private void postQueryRandomInfo(final int isNext) {
        QueryRandomInfoResponse a = new QueryRandomInfoResponse();
        a.setPackageAppId("YOUR_APP_ID");
        a.setAppId("YOUR_APP_ID");
        a.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        a.setAppKey("YOUR_APP_KEY");
        a.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        ResponseBody req = new ResponseBody();
        req.setBusiness(a);

        AccountDataManager.getInstance().postQueryRandomInfo(req, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<QueryRandomInfoBean>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<QueryRandomInfoBean> result) {
                if (result.getCode() == 200 && result.getData() != null && getActivity() != null && !getActivity().isFinishing()
                        && !getActivity().isDestroyed()) {
                    randomPrice = result.getData().getRandomPrice();
                    binding.randomPrice.setText(randomPrice + "/match");
                    cardSize = result.getData().getCardNum();
                    // Copies the count into the static DataHandler field so code outside this
                    // fragment can read it.
                    DataHandler.matchCardNum = cardSize;
                    // For example, cardSize 3 shows "Free ×3".
                    binding.freeCardNumber.setText(new StringBuilder("Free ×").append(cardSize).toString());

                    if (isNext == 1) {
                        if (cardSize > 0) {
                            startActivity(new Intent(getActivity(), MatchingActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), VipOpenActivity.class));
                        }
                    }
                }

            }
        }));

    }


    /**
     * time is the string from SignInDialog's confirm and is shown again in SignSuccessDialog.
     * Unlike the other requests, this one also carries a userAuth with the stored token.
     */
    private void postSignJoinActivity(final String time) {
        JoinActivityResponse a = new JoinActivityResponse();
        a.setPackageAppId("YOUR_APP_ID");
        a.setAppId("YOUR_APP_ID");
        a.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        a.setAppKey("YOUR_APP_KEY");
        a.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        a.setActivityType(ACTIVITY_SIGN_IN + "");

        UserAuthBean auth = new UserAuthBean();
        auth.setAppId("YOUR_APP_ID");
        auth.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        auth.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody req = new ResponseBody<>();
        req.setUserAuth(auth);
        req.setBusiness(a);
        AccountDataManager.getInstance().postJoinActivity(req, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<JoinActivityBean>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<JoinActivityBean> result) {
                if (result.getCode() == 200 && result.getData() != null) {
                    SignSuccessDialog dialog = new SignSuccessDialog();
                    dialog.getData(time);
                    dialog.show(getChildFragmentManager(), AppConstants.TAG);
                    // Runs the same account refresh as initView after a successful sign-in.
                    postGetUserAccountDetail();
                }
            }
        }));
    }

    private void viewClick() {

        binding.ivYihaClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a goRecommend event for whatever subscriber handles that type.
                EventMessage<String> msg = new EventMessage<>("goRecommend");
                EventBus.getDefault().post(msg);
            }
        });
        binding.matchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both camera and record-audio permission must be held at tap time; otherwise only
                // the request runs.
                if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                    startMatch();
                } else {
                    checkPermission();
                }
            }
        });
        binding.cardExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CardsRuleDialog().show(
                        getChildFragmentManager(),
                        AppConstants.TAG
                );
            }
        });
        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's confirm value is passed on as the sign-in time string.
                SignInDialog dialog = new SignInDialog();
                dialog.setListener(new SignInDialog.DialogListener() {
                    @Override
                    public void confirm(String best) {
                        postSignJoinActivity(best);
                    }
                });
                dialog.show(
                        getChildFragmentManager(),
                        AppConstants.TAG
                );
            }
        });
        binding.getFreeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branches are checked in order: cardType 0 shows the fail dialog, a pending
                // countdown shows the wait dialog, and cardType 2 claims at once. When the
                // countdown ends, update_thread sets leftTime to 0 and cardType to 2, so the next
                // tap claims.
                if (cardType == 0) {
                    new GetCardFailDialog().show(
                            getChildFragmentManager(),
                            AppConstants.TAG
                    );
                } else if (leftTime > 0) {
                    GetFreeCardDialog dialog = new GetFreeCardDialog();
                    dialog.getData(leftTime);
                    dialog.setListener(new GetFreeCardDialog.DialogListener() {
                        @Override
                        public void confirm() {
                            // Shows success using freeCard and expirationTime cached from the last
                            // postJoinActivity reply, then sends the claim request.
                            GetCardSuccessDialog dialog = new GetCardSuccessDialog();
                            dialog.getData(freeCard, expirationTime);
                            dialog.setListener(new GetCardSuccessDialog.DialogListener() {
                                @Override
                                public void confirm() {
                                    if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                                        startMatch();
                                    } else {
                                        checkPermission();
                                    }
                                }
                            });
                            dialog.show(getChildFragmentManager(), AppConstants.TAG);
                            postJoinActivity(1);
                        }
                    });
                    dialog.show(
                            getChildFragmentManager(),
                            AppConstants.TAG
                    );
                } else if (cardType == 2) {
                    postJoinActivity(1);
                }
            }
        });
        // This image is visible only in the claimable state and claims straight away.
        binding.getCardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postJoinActivity(1);
            }
        });
    }

    // Shows the countdown as minutes:seconds within the current hour
    public void formatLongToTimeStr(Long l) {
        // Breaks the seconds into days, hours, minutes and seconds by subtraction; for example,
        // 3725 gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as "02:05".
        long mDay;
        long mHour;
        long mMintue;
        long mSecond;
        mDay = l / 60 / 60 / 24;
        mHour = l / 60 / 60 - mDay * 24;
        mMintue = l / 60 - mDay * 24 * 60 - mHour * 60;
        mSecond = l - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMintue * 60;

        String mSecondStr, mMintueStr;
        // Pads single digits by checking string length, so 5 becomes "05".
        if (String.valueOf(mMintue).length() < 2) {
            mMintueStr = "0" + mMintue;
        } else {
            mMintueStr = "" + mMintue;
        }
        if (String.valueOf(mSecond).length() < 2) {
            mSecondStr = "0" + mSecond;
        } else {
            mSecondStr = "" + mSecond;
        }
        String time = mMintueStr + ":" + mSecondStr;
        binding.getCardTime.setText(time);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public Handler handler = new Handler();

    /**
     * Each tick decrements before testing, so leftTime 1 becomes 0 and switches at once to the
     * claimable state instead of showing "00:00".
     */
    public Runnable update_thread = new Runnable() {

        @Override
        public void run() {

            leftTime--;
            if (leftTime > 0) {
                formatLongToTimeStr(leftTime);
                handler.postDelayed(this, 1000);
            } else {
                binding.getCardTime.setVisibility(View.GONE);
                binding.getCardTv.setVisibility(View.GONE);
                binding.getCardImg.setVisibility(View.VISIBLE);
                cardType = 2;
                // Stopping goes through handlerStop, which zeroes leftTime and drops any pending
                // tick.
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
            }
        }
    };
    /**
     * Reacts only to what == 1; other messages fall through to the default handling.
     */
    public final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };


    /**
     * On RefreshVipORBean, VIP users see sign-in and balance. Non-VIP users lose sign-in (GONE)
     * and the balance is hidden as INVISIBLE, which keeps its layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusKey(EventMessage event) {
        if (TextUtils.equals(event.type, EventConstants.RefreshVipORBean)) {
            userGold = HomeHelper.getUserGold();
            binding.userMoney.setText(userGold + "");
            if (HomeHelper.isVip()) {
                binding.signIn.setVisibility(View.VISIBLE);
                binding.balanceLin.setVisibility(View.VISIBLE);
            } else {
                binding.signIn.setVisibility(View.GONE);
                binding.balanceLin.setVisibility(View.INVISIBLE);
            }
            binding.userMoney.setText(HomeHelper.getUserGold() + "");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without the container, so the view is not attached until it is returned.
        binding = HomeLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Listeners are set before initView so the widgets respond as soon as data arrives.
        viewClick();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending animation and countdown callbacks so they do not run after destruction.
        handlerNum.removeCallbacksAndMessages(null);
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        // Unregistering here rather than in onStop means events still reach the fragment while it
        // is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // VIP users go straight to matching. Others first refresh the card count with isNext 1,
        // and the reply chooses between matching and the VIP screen.
        if (event.type.equals("Match_Next")) {
            if (HomeHelper.isVip()) {
                Log.e("MatchingActivity", new StringBuilder("MatchingActivity Match_Next ").append(this.hashCode()).toString());
                startActivity(new Intent(getActivity(), MatchingActivity.class));
            } else {
                postQueryRandomInfo(1);
            }
        } else if (TextUtils.equals(event.type, "RECHARGE")) {
            postJoinActivity(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes price, count and gold on every resume, so changes made on other screens appear
        // here.
        postQueryRandomInfo(0);
        binding.userMoney.setText(HomeHelper.getUserGold() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public Handler handlerNum = new Handler(Looper.getMainLooper());
    /**
     * For non-VIP users the result rests on cardSize from the last query reply; before any reply
     * it is 0, which leads to VipOpenActivity.
     */
    public void startMatch() {
        if (HomeHelper.isVip()) {
            startActivity(new Intent(getActivity(), MatchingActivity.class));
        } else {
            if (cardSize > 0) {
                startActivity(new Intent(getActivity(), MatchingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), VipOpenActivity.class));
            }
        }
    }
}
