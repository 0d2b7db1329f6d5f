/*
 * Runs the screen for a one-to-one video call. The other party's details come from one of three
 * intent extras: a Socket2007Bean, a RequestLinkBean or a MatchAnchorBean. That extra decides
 * whose avatar, name and uid are shown, and whether this screen joins the channel with the
 * intent's token. Engine callbacks set through AgoraManager swap the blurred avatar for remote
 * video, report the join to the server, and close the screen when the channel is left or the peer
 * goes offline. Main-thread EventBus messages drive the balance display, a countdown that ends the
 * call, and closing on cancel or refuse. Gifts confirmed in GiftDialog are queued into a
 * RewardLayout that merges repeats into combos.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.wellanix.framework.architecture.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AppCallBackAo;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.data.bean.RequestLinkBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.SendGiftBean;
import com.valmelor.data.bean.Socket2004Bean;
import com.valmelor.data.bean.Socket2006Bean;
import com.valmelor.data.bean.Socket2007Bean;
import com.valmelor.data.bean.Socket2009Bean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.GiftDialog;
import com.valmelor.dialog.RecListDialog;
import com.valmelor.dialog.RechargeDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.helper.DeviceHelper;
import com.valmelor.helper.LiveTopLeftHelper;
import com.valmelor.helper.StatusBarUtil;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ActivityVideoChatViewBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.AnimUtils;
import com.valmelor.util.EventConstants;
import com.valmelor.util.FinishListener;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;
import com.valmelor.util.NumAnim;
import com.valmelor.util.StatusBar;
import com.zhangyf.gift.RewardLayout;

import app.activity.ActivityStack;
import app.base.AppConstants;
import app.activity.event.EventMessage;
import app.stats.Analytics;
import app.storage.prefs.PreferenceHelper;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatViewActivity extends BaseActivity {

    /**
     * Read and reset to null in removeRemoteVideo; the remote surfaces added in initUI and
     * onRemoteVideoStateChanged are put straight into the container.
     */
    private SurfaceView mRemoteView;
    private boolean mMuted;
    /**
     * The channel name comes from the intent. It gates analytics, the end report in onDestroy, and
     * the Socket2005Bean match in onMessageEvent.
     */
    private String channelName;
    private String token;
    /**
     * Read from the "vsId" preference with an empty default. joinChannel parses it with
     * Integer.parseInt, so it must hold digits, for example "123456".
     */
    private String localUid;
    /**
     * The peer's uid, taken by initUI from whichever extra is present. postVsId and the cancel or
     * refuse IM messages use it.
     */
    private String otherUId;
    /**
     * Set in onUserJoined. onDestroy reads it to decide whether to check link cards, hide the
     * guide view and clear the choose-like preference.
     */
    public boolean otherJoinChannel = false;
    private Socket2007Bean socket2007Bean;
    private ActivityVideoChatViewBinding binding;
    /**
     * Created for each "Not_Enough" event after any previous one is cancelled. The "RECHARGE"
     * event and onDestroy cancel it.
     */
    private MyCounterTime countTime;
    private RequestLinkBean requestLinkBean;
    private MatchAnchorBean matchAnchorBean;

    /**
     * Drives the delayed reappearance of the hang-up button. callButtonGone and onDestroy clear
     * it.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * onDestroy clears the other two handlers but not this one. Its only post is made from
     * onDestroy's card callback and shows its dialog on ActivityStack's FragmentManager, not on
     * this activity's.
     */
    public Handler handlerDialog = new Handler(Looper.getMainLooper());
    /**
     * Carries the five-second balance refresh; onDestroy clears it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(false);
        binding = ActivityVideoChatViewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Registers the subscriber before any event can change the balance views. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        channelName = intent.getStringExtra("agora_channelName");
        token = intent.getStringExtra("agora_token");
        localUid = PreferenceHelper.getInstance().getString("vsId", "");
        // Any of these three casts may yield null. initUI and the listeners test them in the same
        // order: Socket2007Bean first, then RequestLinkBean, then MatchAnchorBean.
        socket2007Bean = (Socket2007Bean) intent.getSerializableExtra("Socket2007Bean");
        requestLinkBean = (RequestLinkBean) intent.getSerializableExtra("RequestLinkBean");
        matchAnchorBean = (MatchAnchorBean) intent.getSerializableExtra("MatchAnchorBean");


        // initUI must run before postVsId, because it fills otherUId, which postVsId sends.
        initUI();
        viewClick();
        postGetUserAccountDetail();
        setGiftReward();
        // Sizes the spacer view to the status bar height, so the layout below it starts under the
        // transparent status bar.
        binding.statusBarView.setLayoutParams(new RelativeLayout.LayoutParams(1, StatusBarUtil.getStatusBarHeight(VideoChatViewActivity.this)));
        postVsId();
        // Applied after the call UI is set up, so an incoming call can light and unlock the device
        // over the lock screen.
        lightScreen();
    }

    /**
     * Makes two choices. Without a MatchAnchorBean it joins the channel with the intent's name and
     * token. With one it configures video and attaches the peer's remote surface at once, so the
     * match uid must parse as an int. It then fills the top-left header and blurred backdrop from
     * the first non-null extra. Only the first two cases show the backdrop and waiting-camera
     * icon, and the match case passes an empty city.
     */
    private void initUI() {
        if (matchAnchorBean == null) {
            joinChannel();
        } else {
            initEngineAndJoinChannel();
            binding.remoteVideoViewContainer.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(matchAnchorBean.getLinkUid())));
        }
        if (socket2007Bean != null) {
            LiveTopLeftHelper.setUI(this, socket2007Bean.getPortraitUri(), socket2007Bean.getName(), socket2007Bean.getCity(), socket2007Bean.getUid());
            ImageLoadUtils.loadImgWitchBlur(binding.selfImg, socket2007Bean.getPortraitUri());
            binding.selfImg.setVisibility(View.VISIBLE);
            binding.ivLiveWaitCamera.setVisibility(View.VISIBLE);
            otherUId = socket2007Bean.getUid();
        } else if (requestLinkBean != null) {
            LiveTopLeftHelper.setUI(this, requestLinkBean.getTargetUserInfo().getHeadImg(), requestLinkBean.getTargetUserInfo().getNickname(), requestLinkBean.getTargetUserInfo().countryCode, requestLinkBean.getTargetUserInfo().getUid());
            ImageLoadUtils.loadImgWitchBlur(binding.selfImg, requestLinkBean.getTargetUserInfo().getHeadImg());
            binding.selfImg.setVisibility(View.VISIBLE);
            binding.ivLiveWaitCamera.setVisibility(View.VISIBLE);
            otherUId = requestLinkBean.getTargetUserInfo().getUid();
        } else if (matchAnchorBean != null) {
            LiveTopLeftHelper.setUI(this, matchAnchorBean.getLinKPortraitUrl(), matchAnchorBean.getLinkName(), "", matchAnchorBean.getLinkUid());
            ImageLoadUtils.loadImgWitchBlur(binding.selfImg, matchAnchorBean.getLinKPortraitUrl());
            otherUId = matchAnchorBean.getLinkUid();
        }
    }

    /**
     * Only applies the video config and attaches the local preview surface; joining the channel
     * happens in joinChannel.
     */
    private void initEngineAndJoinChannel() {
        setupVideoConfig();
        setupLocalVideo();
    }

    /**
     * Does nothing unless the channel name, token and local uid are all non-empty. In that case no
     * join callback arrives, so appCallBackOneToOne is never sent with event type "1".
     */
    private void joinChannel() {
        if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(localUid)) {
            AgoraManager.getInstance().joinChannel(channelName, Integer.parseInt(localUid), token);
        }
    }

    private void setupVideoConfig() {
        AgoraManager.getInstance().setVideoConfig();
    }

    private void setupLocalVideo() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so callers on any thread can use this method.
        runOnUiThread(() -> {
                    binding.localVideoViewContainer.addView(AgoraManager.getInstance().getLocalSurfaceView());
                }
        );
    }


    /**
     * Sets up video and preview, registers the engine listener, and wires the hang-up, recharge,
     * gift and balance buttons. It ends by starting the hang-up button's hide delay.
     */
    private void viewClick() {
        initEngineAndJoinChannel();
        AgoraManager.getInstance().startPreview();
        AgoraManager.getInstance().setOnMedialistener(new AgoraManager.OnMediaListener() {
            @Override
            public void onJoinSuccess(String channel, int uid, int elapsed) {
                // Reports the join to the server with event type "1"; onDestroy sends "2" for the
                // same channel.
                appCallBackOneToOne(channel, String.valueOf(uid), "1");
            }

            @Override
            public void onRejoinSuccess(String channel, int uid, int elapsed) {

            }

            @Override
            public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
                // Engine callbacks may arrive off the main thread, so the view work and finish are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    endCall();
                    finish();
                });

            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {

                // The uid argument is not used. The peer uid always comes from the chosen extra,
                // and only state value 1 swaps the backdrop for the remote surface; every other
                // state change leaves the screen as it is.
                if (socket2007Bean != null) {
                    if (state == 1 && !TextUtils.isEmpty(socket2007Bean.getUid())) {
                        runOnUiThread(() -> {
                            binding.selfImg.setVisibility(View.GONE);
                            binding.ivLiveWaitCamera.setVisibility(View.GONE);
                            binding.remoteVideoViewContainer.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(socket2007Bean.getUid())));
                        });
                    }
                } else if (requestLinkBean != null) {
                    if (state == 1 && !TextUtils.isEmpty(requestLinkBean.getTargetUserInfo().getUid())) {
                        runOnUiThread(() -> {
                            binding.selfImg.setVisibility(View.GONE);
                            binding.ivLiveWaitCamera.setVisibility(View.GONE);
                            binding.remoteVideoViewContainer.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(requestLinkBean.getTargetUserInfo().getUid())));
                        });
                    }
                } else if (matchAnchorBean != null) {
                    if (state == 1 && !TextUtils.isEmpty(matchAnchorBean.getLinkUid())) {
                        runOnUiThread(() -> {
                            binding.selfImg.setVisibility(View.GONE);
                            binding.ivLiveWaitCamera.setVisibility(View.GONE);
                            binding.remoteVideoViewContainer.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(matchAnchorBean.getLinkUid())));
                        });
                    }
                }

            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                // Set on the callback thread, before the UI post. onDestroy reads it later on the
                // main thread.
                otherJoinChannel = true;
                runOnUiThread(() -> {
                    // Restarts the hide delay, so the hang-up button disappears again for the
                    // configured seconds after the peer arrives.
                    callButtonGone();
                });
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                // The peer dropping out ends the call the same way as leaving the channel.
                runOnUiThread(() -> {
                    endCall();
                    finish();
                });

            }
        });

        binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logs an event named after this class plus "_End" with content "btnCall". The
                // recharge button logs the same event name with "goRecharge". Both are skipped
                // when there is no channel name.
                if (!TextUtils.isEmpty(channelName)) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("channelName", channelName);
                    params.put("content", "btnCall");
                    Analytics.INSTANCE.recordEventWithMap(VideoChatViewActivity.class.getSimpleName() + "_End", params);
                }
                endCall();
                finish();
            }
        });
        binding.goRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(channelName)) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("channelName", channelName);
                    params.put("content", "goRecharge");
                    Analytics.INSTANCE.recordEventWithMap(VideoChatViewActivity.class.getSimpleName() + "_End", params);
                }

                RechargeDialog rechargeDialog = new RechargeDialog();
                rechargeDialog.show(getSupportFragmentManager(), AppConstants.TAG);

            }
        });


        // A single GiftDialog is created here and reused for every gift click. Each click replaces
        // its target uid and listener before showing it again.
        GiftDialog dialog = new GiftDialog();
        binding.btnGift.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first argument to setData is 1 in all three cases. If no extra is present,
                // the dialog keeps whatever data it had before.
                if (socket2007Bean != null) {
                    dialog.setData(1, socket2007Bean.getUid());
                } else if (requestLinkBean != null) {
                    dialog.setData(1, requestLinkBean.getTargetUserInfo().getUid());
                } else if (matchAnchorBean != null) {
                    dialog.setData(1, matchAnchorBean.getLinkUid());
                }
                dialog.setListener(new GiftDialog.DialogListener() {
                    @Override
                    public void confirm(QueryGoodsBean queryGoodsBean) {
                        // The balance text is refreshed from HomeHelper's stored gold when the
                        // gift is confirmed.
                        binding.balanceTv.setText(String.valueOf(HomeHelper.getUserGold()));
                        SendGiftBean giftBean = new SendGiftBean();
                        giftBean.setTheGiftId(queryGoodsBean.getGoodsDto().getId());
                        giftBean.setGiftName(queryGoodsBean.getGoodsDto().getTitle());
                        giftBean.setGiftImg((queryGoodsBean.getGoodsDto().getUrl()));
                        // Each confirm sends one item. Repeated confirms of the same gift are
                        // merged into a combo by checkUnique and onUpdate in setGiftReward.
                        giftBean.setTheSendGiftSize(1);
                        if (socket2007Bean != null) {
                            giftBean.setReceiverUserName(socket2007Bean.getName());
                            giftBean.setUserAvatar(socket2007Bean.getPortraitUri());
                        } else if (requestLinkBean != null) {
                            giftBean.setReceiverUserName(requestLinkBean.getTargetUserInfo().getNickname());
                            giftBean.setUserAvatar(requestLinkBean.getTargetUserInfo().getHeadImg());
                        } else if (matchAnchorBean != null) {
                            giftBean.setReceiverUserName(matchAnchorBean.getLinkName());
                            giftBean.setUserAvatar(matchAnchorBean.getLinKPortraitUrl());

                        }
                        // Queue the gift into the reward layout. After onDestroy the layout drops
                        // it without showing it. The balance text above has already been
                        // refreshed by then.
                        binding.llgiftcontent.put(giftBean);
                    }
                });
                dialog.show(getSupportFragmentManager(), "GiftDialog");
            }
        });

        binding.balanceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RechargeDialog rechargeDialog = new RechargeDialog();
                rechargeDialog.show(getSupportFragmentManager(), AppConstants.TAG);

            }
        });

        callButtonGone();
    }

    /**
     * Clearing timeHandler first cancels any pending reveal, so only the latest delay counts. The
     * delay comes from the "self_call_time" config value. A missing or non-numeric value throws
     * inside parseInt and keeps 5 seconds, while "8" gives 8 * 1000 = 8000 ms.
     */
    private void callButtonGone() {
        timeHandler.removeCallbacksAndMessages(null);
        binding.btnCall.setVisibility(View.GONE);
        String callTime = AppConfigHelper.getVaueByKey("self_call_time");
        int seconds = 5;
        try {
            seconds = Integer.parseInt(callTime);
        } catch (Exception e) {
            // keep the default delay
        }
        // Show the hang-up button again after the configured delay
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnCall.setVisibility(View.VISIBLE);
            }
        }, seconds * 1000);
    }

    /**
     * Paths that call only finish, such as the cancel or refuse event, still leave the channel
     * through onDestroy.
     */
    private void endCall() {
        leaveChannel();
        removeLocalVideo();
        removeRemoteVideo();
    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void leaveChannel() {
        AgoraManager.getInstance().leaveChannel();
    }

    private void removeLocalVideo() {
        binding.localVideoViewContainer.removeAllViews();
    }

    private void removeRemoteVideo() {
        if (mRemoteView != null) {
            binding.remoteVideoViewContainer.removeView(mRemoteView);
        }
        mRemoteView = null;
    }


    /**
     * Five seconds after opening, refreshes VIP data. It then shows the balance row with the
     * stored gold and hides the countdown row, unless the activity is already finishing or
     * destroyed.
     */
    private void postGetUserAccountDetail() {
        // Refresh the balance five seconds after the call screen opens
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                HomeHelper.refreshVip(new FinishListener() {
                    @Override
                    public void doneFinish() {
                        if (isFinishing() || isDestroyed()) return;
                        binding.balanceLin.setVisibility(View.VISIBLE);
                        binding.timeLin.setVisibility(View.GONE);
                        binding.balanceTv.setText(HomeHelper.getUserGold() + "");
                    }
                });

            }
        }, 5000);

    }

    /**
     * Wraps the channel, uid and event type in an AppCallBackAo placed as the business of a
     * ResponseBody. Both success and failure are ignored, so a failed report is not retried.
     */
    private void appCallBackOneToOne(String cname, String uid, String event_type) {

        AppCallBackAo appCallBackAo = new AppCallBackAo();
        appCallBackAo.cname = cname;
        appCallBackAo.uid = uid;
        appCallBackAo.eventType = event_type;
        ResponseBody<AppCallBackAo> yihaUserInfoResponseBody = new ResponseBody();
        yihaUserInfoResponseBody.setBusiness(appCallBackAo);
        AccountDataManager.getInstance().appCallBackOneToOne(yihaUserInfoResponseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {

            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaves the channel even if endCall already did, so exits that only call finish still
        // disconnect.
        leaveChannel();
        // The reward layout drops its queue and shown gifts, so later gift confirms are not shown.
        RewardLayout llgiftcontent = binding.llgiftcontent;
        if (llgiftcontent != null) {
            llgiftcontent.onDestroy();
        }
        // Cancels the pending hang-up reveal and balance refresh, so neither touches views after
        // destruction.
        timeHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (countTime != null) {
            countTime.cancel();
        }

        if (!TextUtils.isEmpty(channelName)) {
            // The end report uses the logged-in user's id from UserModel, not the numeric engine
            // uid used to join.
            appCallBackOneToOne(channelName, UserModel.getUser().getUserInfo().getId(), "2");
        }
        if (otherJoinChannel) {
            HomeHelper.getCardNum(new Runnable() {
                @Override
                public void run() {
                    // The dialog is only scheduled when the refreshed link card count is above
                    // zero. It is shown 2000 ms later and is skipped if ActivityStack has no
                    // FragmentManager by then.
                    if (DataHandler.linkCardNum > 0) {
                        handlerDialog.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FragmentManager fm = ActivityStack.instance.dialogManager();
                                if (fm == null) {
                                    return;
                                }
                                RecListDialog dialog = new RecListDialog();
                                dialog.show(fm, "RecListDialog");
                            }
                        }, 2000);

                    }
                }
            });

            EventMessage<Object> eventMessage = new EventMessage<>("guideviewback_show");
            eventMessage.data = "GONE";
            EventBus.getDefault().post(eventMessage);

            PreferenceHelper.getInstance().putBoolean(MMKVConfigKey.needShowChooseGirlLike, false);
        }
        // Reset on every destroy, whether or not the peer joined.
        DataHandler.userFreeCard = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Shows both the balance and timer rows, stores the pushed gold through HomeHelper, and
        // restarts the countdown. For example, a countdown of 90 gives a 90000 ms timer that ticks
        // every 1000 ms.
        if ((event.type.equals("Not_Enough"))) {
            Socket2009Bean mBean = (Socket2009Bean) event.data;
            binding.balanceLin.setVisibility(View.VISIBLE);
            binding.timeLin.setVisibility(View.VISIBLE);
            binding.balanceTv.setText(mBean.getUserGold().intValue() + "");
            HomeHelper.insertGold(mBean.getUserGold().intValue());
            binding.timeTv.setText("End Time " + mBean.getCountDown() + "S");
            if (countTime != null) {
                countTime.cancel();
            }
            countTime = new MyCounterTime(binding.timeTv, mBean.getCountDown() * 1000, 1000);
            countTime.start();
        } else if (event.type.equals("Change_Enough")) {
            Socket2004Bean mBean = (Socket2004Bean) event.data;
            binding.balanceLin.setVisibility(View.VISIBLE);
            binding.timeLin.setVisibility(View.GONE);
            binding.balanceTv.setText(mBean.getUserGold().intValue() + "");
        } else if (TextUtils.equals(event.type, "RECHARGE")) {
            if (countTime != null) {
                countTime.cancel();
            }
            binding.goRechargeLin.setVisibility(View.GONE);
            binding.timeLin.setVisibility(View.GONE);
        } else if (TextUtils.equals(event.type, EventConstants.RefreshVipORBean)) {
            binding.balanceTv.setText(HomeHelper.getUserGold() + "");
        } else if (event.type.equals("Call_CancelOrRefuse")) {
            Socket2006Bean bean = (Socket2006Bean) event.data;
            if (bean != null) {
                if (bean.getCname() != null) {
                    if (DataHandler.list2006.contains(bean.getCname())) {
                        return;
                    } else {
                        DataHandler.list2006.add(bean.getCname());
                    }
                }

                if (bean.getReason() == 1 && !TextUtils.isEmpty(otherUId)) {
                    IMHelper.insertLinkMsg(false, otherUId, getString(R.string.str_call_rejected));
                } else if (bean.getReason() == 2 && !TextUtils.isEmpty(otherUId)) {
                    IMHelper.insertLinkMsg(false, otherUId, getString(R.string.str_call_cancel));
                }
            }
            finish();
        } else if (TextUtils.equals(event.type, "Socket2005Bean")) {
            // The payload is a channel name, and only an event for this call's channel closes the
            // screen.
            String cname = (String) event.data;
            if (TextUtils.equals(cname, this.channelName)) {
                finish();
            }
        }
    }

    /**
     * An inner class, so onFinish and onTick can reach the outer binding and endCall.
     */
    public class MyCounterTime extends CountDownTimer {
        private TextView textView;

        public MyCounterTime(TextView mTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = mTextView;
        }

        @Override
        public void onFinish() {
            // Reaching zero ends the call like the hang-up button, but without the analytics
            // event.
            endCall();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors to whole seconds. 59999 ms gives 59, which shows the
            // recharge prompt; 60000 ms gives 60, which hides it.
            long mSecond = (millisUntilFinished / 1000);
            if (mSecond < 60) {
                binding.goRechargeLin.setVisibility(View.VISIBLE);
            } else {
                binding.goRechargeLin.setVisibility(View.GONE);
            }
            textView.setText("End Time " + mSecond + "s");
        }
    }

    @Override
    public void onPause() {
        // The reward layout holds its queue while paused, and onResume shows it again.
        super.onPause();
        RewardLayout llgiftcontent = binding.llgiftcontent;
        if (llgiftcontent != null) {
            llgiftcontent.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RewardLayout llgiftcontent = binding.llgiftcontent;
        if (llgiftcontent != null) {
            // Shows the gifts held while paused
            llgiftcontent.onResume();
        }
    }

    private void lightScreen() {
        // FLAG_SECURE keeps the call window out of screenshots and non-secure displays.
        VideoChatViewActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DeviceHelper.lightScreen(VideoChatViewActivity.this);
        DeviceHelper.unlock(VideoChatViewActivity.this);
        // These flags keep the screen on and let the call show over, and dismiss, the keyguard.
        VideoChatViewActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * Sends otherUId to the server. On success it shows the gift button only when the returned app
     * id equals the fixed string, and hides it otherwise. On failure the button keeps its layout
     * visibility.
     */
    private void postVsId() {
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse();
        userDetailsResponse.setVsId(otherUId);
        ResponseBody<UserDetailsResponse> userDetailsResponseBody = new ResponseBody();
        userDetailsResponseBody.setBusiness(userDetailsResponse);

        AccountDataManager.getInstance().postUserVsId(userDetailsResponseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> userDetailsResponseBaseResponse) {

                if (TextUtils.equals(userDetailsResponseBaseResponse.getData().getAppId(), "a7e4eacd-b7ea-40c6-8333-8d05aabcdefg")) {
                    binding.btnGift.setVisibility(View.VISIBLE);
                } else {
                    binding.btnGift.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Configures how the reward layout builds, merges and animates gift rows for SendGiftBean
     * items queued by the gift dialog.
     */
    public void setGiftReward() {
        binding.llgiftcontent.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(VideoChatViewActivity.this);
            }

            @Override
            public boolean checkUnique(SendGiftBean t, SendGiftBean gift) {
                // Two gifts combine into one row when both gift id and user id match.
                return t.getTheGiftId() == gift.getTheGiftId() &&
                        t.getTheUserId() == gift.getTheUserId();
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean t) {
                // Returns a clone of the queued bean. If cloning is unsupported, the exception is
                // printed and null is returned.
                SendGiftBean gift = null;
                try {
                    gift = (SendGiftBean) t.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return gift;
            }

            @Override
            public void onComboEnd(SendGiftBean gift) {

            }

            @Override
            public View onInit(View view, SendGiftBean giftBean) {
                ImageView giftImge = view.findViewById(R.id.iv_gift_img);
                TextView comboNumTV = view.findViewById(R.id.tv_gift_amount);
                TextView nameTV = view.findViewById(R.id.tv_user_name);
                RoundedImageView nameImg = view.findViewById(R.id.riv_gift_my_avatar);
                nameTV.setText(giftBean.getReceiverUserName());

                Glide.with(MYApplication.getAppContext()).load(giftBean.getGiftImg()).into(giftImge);
                comboNumTV.setText("x" + giftBean.getTheSendGiftSize());
                // Seeds the running count with the send size, which is 1 for gifts from this
                // screen, so the first update shows x2.
                giftBean.setTheGiftCount(giftBean.getTheSendGiftSize());
                Glide.with(MYApplication.getAppContext())
                        .load(giftBean.getUserAvatar())
                        .into(nameImg);

                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean gift, SendGiftBean newGift) {
                ImageView giftImge = view.findViewById(R.id.iv_gift_img);
                TextView comboNumTV = view.findViewById(R.id.tv_gift_amount);
                TextView nameTV = view.findViewById(R.id.tv_user_name);
                RoundedImageView nameImg = view.findViewById(R.id.riv_gift_my_avatar);
                // Adds the shown gift's own send size to its stored count; newGift is not read.
                // For example, a count of 3 plus a size of 1 shows "x4" and stores 4 back for the
                // next update.
                int oldCombo = Integer.valueOf(gift.getTheGiftCount());
                int combo = oldCombo + gift.getTheSendGiftSize();
                comboNumTV.setText("x" + combo);
                Glide.with(MYApplication.getAppContext()).load(gift.getGiftImg()).into(giftImge);
                NumAnim animation = new NumAnim();
                animation.start(comboNumTV);
                gift.setTheGiftCount(combo);
                return view;
            }

            @Override
            public void onKickEnd(SendGiftBean gift) {

            }

            @Override
            public void addAnim(View itemView) {

                TextView giftAmountTV = itemView.findViewById(R.id.tv_gift_amount);
                ImageView itemGiftImage = itemView.findViewById(R.id.iv_gift_img);
                Animation scaleAnim = AnimUtils.getInAnimation(VideoChatViewActivity.this);
                Animation numAnim = AnimUtils.getInAnimation(VideoChatViewActivity.this);
                NumAnim comboAnim = new NumAnim();
                numAnim.setStartTime(2000);

                // The amount text stays hidden while the image animates in. When that animation
                // ends, the text reappears and the NumAnim pulse plays on it.
                numAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftAmountTV.setVisibility(View.GONE);
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftAmountTV.setVisibility(View.VISIBLE);
                        comboAnim.start(giftAmountTV);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                itemView.startAnimation(scaleAnim);
                itemGiftImage.startAnimation(numAnim);
            }
        });
    }

}
