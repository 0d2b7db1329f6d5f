/*
 * Shows a timed preview of a matched partner, either as a recorded clip (link type 0) played
 * through a local caching proxy beside the camera preview, or as a live Agora channel (any other
 * type). Playback start or the remote video starting begins a countdown whose end closes the
 * screen, and clip playback also drips the partner's scripted messages into a list. The like
 * button leads to the call-wait screen or to a server request that opens the video chat, and every
 * exit goes through finish(), which usually reopens HomePageActivity. onDestroy tears down the
 * channel, players, timers and handlers, and logs the session to IM if a clip played.
 */
package com.valmelor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.ActivityManager;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.adapter.MatchPrepareMsgAdapter;
import com.valmelor.data.BaseAo;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AppCallBackAo;
import com.valmelor.data.bean.FainLinkBody;
import com.valmelor.data.bean.LinkPriceResult;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.MatchLikeDialog;
import com.valmelor.dialog.RechargeDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.helper.ChatNormalTimeUtils;
import com.valmelor.helper.DeviceHelper;
import com.valmelor.helper.SimplePaddingDecoration;
import com.valmelor.im.IMHelper;
import com.valmelor.render.YiHa_TikTokRenderViewFactory;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.MatchPrepareLayoutBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;

import app.base.AppConstants;
import app.base.core.utils.DensityUtils;
import app.activity.event.EventMessage;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;
import app.stats.Analytics;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class MatchPrepareActivity extends BaseActivity {
    /**
     * The what-code of the self-rescheduling message that feeds scripted messages into the list.
     */
    private static final int MSG_LIST = 0x200;
    private MatchPrepareLayoutBinding binding;
    private VideoView videoView;
    private HttpProxyCacheServer mProxy;
    private MyCounterTime counterTime;
    private MatchAnchorBean mBean;
    private MatchPrepareMsgAdapter adapter;
    /**
     * Index of the next entry of mBean.getMsgList() to append; when it reaches the list size the
     * drip stops.
     */
    private int num = 0;
    //点击下一个之后，finish 时不跳转到主界面
    private boolean clickNext;
    //防止多次执行finish启动多次主界面
    private boolean hadFinish;
    /**
     * VIP state taken in onCreate; finish() compares it with the current state to skip the home
     * screen when the user became VIP here.
     */
    private boolean isVipOnCreate;

    /**
     * Set when the channel is handed to VideoChatViewActivity, so that onDestroy does not leave
     * the channel.
     */
    private boolean isVideoChat = false;

    public boolean hadJoinSuccess;
    /**
     * Channel name from the join callback; the end event is reported on leave only when this is
     * non-empty.
     */
    private String mChannel;

    /**
     * Main-looper handler for the delayed re-showing of the buttons in setNextGone; onDestroy
     * clears it.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * False while setNextGone keeps the next and close buttons hidden, which also blocks the back
     * key.
     */
    private boolean canBackPress = true;

    /**
     * Wall-clock millis at clip playback start; zero means nothing played, so onDestroy writes no
     * link message.
     */
    private long mVideoStartTime;


    /**
     * Reports a one-to-one channel event to the server, with type "1" sent on join and "2" on
     * leave; success and failure are both ignored.
     */
    private void appCallBackOneToOne(String channelName, String vsUserId, String type) {
        AppCallBackAo appCallBackAo = new AppCallBackAo();
        appCallBackAo.cname = channelName; //频道ID
        appCallBackAo.uid = vsUserId;
        appCallBackAo.eventType = type; // 1: 开始； 2 :结束
        ResponseBody requestBody = new ResponseBody<>();
        requestBody.setBusiness(appCallBackAo);
        AccountDataManager.getInstance().appCallBackOneToOne(requestBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> bean) {

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }



    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LIST:
                    if (mBean.getMsgList() != null && mBean.getMsgList().size() > 0){
                        if (num < mBean.getMsgList().size()) {
                            adapter.notifyDataSetChanged();
                            adapter.addToDataSource(mBean.getMsgList().get(num));
                            if (mBean.getMsgList().get(num).getTimeGap() != 0){
                                handler.sendEmptyMessageDelayed(MSG_LIST,mBean.getMsgList().get(num).getTimeGap() * 1000);
                            }else {
                                handler.sendEmptyMessageDelayed(MSG_LIST,3000);
                            }
                            num = num + 1;
                        } else {
                            handler.removeMessages(MSG_LIST);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Formats milliseconds as zero-padded minutes and seconds: 14000 becomes "00:14" and 65000
     * becomes "01:05"; minutes are not capped at 59.
     */
    private String getTimeContent(long time) {
        String st;
        int minuteTime;
        minuteTime = (int) ((time / 1000) / 60);
        StringBuilder str = new StringBuilder();
        if (String.valueOf(minuteTime).length() < 2) {
            str.append("0").append(minuteTime);
        } else {
            str.append(minuteTime);
        }
        str.append(":");
        st = str.toString();
        StringBuilder secondTime = new StringBuilder();
        secondTime.append(st);
        int second = (int) ((time / 1000) % 60);
        if (String.valueOf(second).length() < 2) {
            secondTime.append("0").append(second);
        } else {
            secondTime.append("").append(second);
        }
        return secondTime.toString();
    }

    /**
     * A countdown that closes the activity when it ends. The constructor touches the binding, so
     * instances are made only on the UI thread after onCreate has inflated the layout; both
     * callers do this inside runOnUiThread.
     */
    public class MyCounterTime extends CountDownTimer {
        private TextView textView;

        public MyCounterTime(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            binding.timeLin.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining time, counting down from the 15 s or 25 s the caller passed.
            textView.setText(getTimeContent(millisUntilFinished));
        }
    }

    private void viewClick() {
        binding.close.setOnClickListener(view -> finish());
        // For recorded clips (type 0) a dialog confirms the like and opens the call-wait screen
        // with a user built from the link fields; live matches instead go through the postFainLink
        // server request.
        binding.matchLike.setOnClickListener(view -> {
            binding.matchLikeTv.setVisibility(View.GONE);
            binding.matchLike.setImageResource(R.mipmap.icon_match_like_on);
            if (mBean.getLianmaiLinkType() == 0){
                MatchLikeDialog dialog = new MatchLikeDialog();
                dialog.getData(mBean);
                dialog.setListener(new MatchLikeDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        try {
                            dialog.dismiss();
                        }catch (Exception e){
                        }
                        // finish() normally also starts HomePageActivity, so the call-wait screen
                        // opens on top of it.
                        finish();
                        YihaUserInfo user = new YihaUserInfo();
                        user.setAppId(mBean.getLinkAppId());
                        user.setUserId(mBean.getLinkUserId());
                        user.setHeadImg(mBean.getLinKPortraitUrl());
                        user.setNickname(mBean.getLinkName());
                        user.setId(mBean.getLinkUid());
                        ActivityManager.startCallWaitActivityFromMatch(MatchPrepareActivity.this, user);
                    }
                });
                dialog.show(getSupportFragmentManager(),AppConstants.TAG);
            }else {
                postFainLink();
            }
        });
        // clickNext must be set before finish() so that the home screen is not started; the match
        // flow is driven by the "Match_Next" event instead.
        binding.nextLin.setOnClickListener(view -> {
            Log.e("MatchingActivity", "MatchingActivity Click ");
            HashMap<String, String> info = new HashMap<>();
            info.put("click","nextLin");
            Analytics.INSTANCE.recordCallerInfoMap(info);
            EventBus.getDefault().post(new EventMessage<>("Match_Next"));
            clickNext = true;
            finish();
        });
        // Only non-VIP taps react: finish() (which opens home) and then the VIP purchase page on
        // top; VIP taps do nothing.
        binding.hornImg.setOnClickListener(view -> {
            if (!HomeHelper.isVip()){
                HashMap<String, String> info = new HashMap<>();
                info.put("click","hornImg");
                Analytics.INSTANCE.recordCallerInfoMap(info);

                finish();
                startActivity(new Intent(MatchPrepareActivity.this,VipOpenActivity.class));
            }
        });
        binding.sayLin.setOnClickListener(view -> {
            if (!HomeHelper.isVip()){
                finish();
                startActivity(new Intent(MatchPrepareActivity.this,VipOpenActivity.class));
            }
        });
    }

    /**
     * 设置单人跳过按钮的消失时间和显示时间
     */
    private void setNextGone() {
        // Non-VIP users return at once. VIP users get the next and close buttons hidden and back
        // blocked for self_call_time seconds, falling back to 5 when the value is missing or not
        // an integer; for example, "8" gives an 8000 ms delay.
        Analytics.INSTANCE.recordCallerInfo();
        if (!HomeHelper.isVip()) {
            return;
        }
        canBackPress = false;
        binding.nextLin.setVisibility(View.GONE);
        binding.close.setVisibility(View.GONE);
        int time;
        String timeStr = AppConfigHelper.getVaueByKey("self_call_time");
        try {
            time = Integer.parseInt(timeStr);
        } catch (Exception e) {
            time = 5; // 默认时间5 秒
        }
        timeHandler.postDelayed(() -> {
            canBackPress = true;
            binding.nextLin.setVisibility(View.VISIBLE);
            binding.close.setVisibility(View.VISIBLE);
        }, time * 1000);
    }

    /**
     * Sends the like request for a live match, with the stored user id and token as auth and the
     * partner's ids and channel as the body. Code 200 shows the like dialog, whose confirm moves
     * to the video chat; the listed other codes each show the recharge dialog, any other code does
     * nothing, and a fault is only logged.
     */
    private void postFainLink() {
        FainLinkBody body = new FainLinkBody();
        String appId = "YOUR_APP_ID";
        body.setPackageAppId(appId);
        body.setAppId(appId);
        body.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        body.setLinkAppId(mBean.getLinkAppId());
        body.setLinkUserId(mBean.getLinkUserId());
        body.setCname(mBean.getCname());

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setAppId(appId);
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken",""));
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        ResponseBody responseBody = new ResponseBody<>();
        responseBody.setUserAuth(userAuthBean);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().postFainLink(responseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 200) {
                    MatchLikeDialog dialog = new MatchLikeDialog();
                    dialog.getData(mBean);
                    dialog.setListener(new MatchLikeDialog.DialogListener() {
                        @Override
                        public void confirm() {
                            //普通体验用户点击喜欢，直接进入视频聊天界面
                            finish();
                            // Set after finish(), which is still fine because onDestroy runs
                            // later; it keeps the channel joined for VideoChatViewActivity, which
                            // gets the channel name, token and bean.
                            isVideoChat = true;
                            Bundle bundle =new Bundle();
                            bundle.putSerializable("MatchAnchorBean",mBean);
                            startActivity(new Intent(MatchPrepareActivity.this, VideoChatViewActivity.class)
                                    .putExtra("agora_channelName", mBean.getCname())
                                    .putExtra("agora_token", mBean.getToken())
                                    .putExtras(bundle));

                        }
                    });
                    dialog.show(getSupportFragmentManager(), AppConstants.TAG);

                }else if (baseResponse.getCode() == 3002009){
                    RechargeDialog dialog = new RechargeDialog();
                    dialog.show(getSupportFragmentManager(),AppConstants.TAG);
                }else if (baseResponse.getCode() == 30090021 || baseResponse.getCode() == 30090022 || baseResponse.getCode() == 30090020){
                    RechargeDialog dialog = new RechargeDialog();
                    dialog.show(getSupportFragmentManager(),AppConstants.TAG);
                }else if (baseResponse.getCode() == 30090019){
                    RechargeDialog dialog = new RechargeDialog();
                    dialog.show(getSupportFragmentManager(),AppConstants.TAG);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        if (canBackPress) {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventMessage eventMessage) {
        if (TextUtils.equals(eventMessage.type, "BecomeVip")) {
            if (videoView != null) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must be inflated before initView, because initView and setView write to it;
        // the VIP snapshot is taken after the views are set up and before setNextGone reads the
        // VIP state again.
        super.onCreate(savedInstanceState);
        Analytics.INSTANCE.recordCallerInfo();
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = MatchPrepareLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
        viewClick();
        isVipOnCreate = HomeHelper.isVip();

        EventBus.getDefault().register(this);

        Analytics.INSTANCE.recordCallerInfo();
        setNextGone();

        //设置页面亮屏
        lightScreen();
    }

    private void initView(){
        // The "MatchAnchorBean" extra is required: mBean is dereferenced across the class,
        // including in finish and onDestroy, with no null check.
        mBean = (MatchAnchorBean) getIntent().getSerializableExtra("MatchAnchorBean");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MatchPrepareMsgAdapter(this,mBean.getLinkName());
        binding.recyclerView.setAdapter(adapter);
        int padding = DensityUtils.dp2px(3.0F);
        binding.recyclerView.addItemDecoration(new SimplePaddingDecoration(0, 0, padding, padding));
        setView();
        initAgoListener();
    }
    /**
     * Join success sets the video config, adds the local view, stores the channel and reports
     * start. Leaving reports the end with the user's own id, then closes. The partner going
     * offline closes the screen. Remote video starting swaps the connection image for the
     * partner's surface and starts a 25 s countdown; getLinkUid must parse as an int there.
     */
    private void initAgoListener() {
        AgoraManager.getInstance().setOnMedialistener(new AgoraManager.OnMediaListener() {
            @Override
            public void onJoinSuccess(String channel, int uid, int elapsed) {
                initEngineAndJoinChannel();
                hadJoinSuccess = true;
                mChannel = channel;
                appCallBackOneToOne(channel,String.valueOf(uid),"1");
            }

            @Override
            public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
                if (!TextUtils.isEmpty(mChannel)) {
                    appCallBackOneToOne(mChannel,UserModel.getUser().getUserInfo().getId(),"2");
                }
                finish();
            }

            @Override
            public void onRejoinSuccess(String channel, int uid, int elapsed) {
                initEngineAndJoinChannel();
            }

            @Override
            public void onUserOffline(final int uid, int reason) {
                finish();
            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                if (mBean != null && state == Constants.REMOTE_VIDEO_STATE_STARTING) {
                    if (!TextUtils.isEmpty(mBean.getLinkUid())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.matchIvConnection.setVisibility(View.GONE);
                                binding.videoLin.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(mBean.getLinkUid())));
                                counterTime = new MyCounterTime(binding.timeTv,25000,1000);
                                counterTime.start();
                            }
                        });
                    }
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
            }
        });
    }
    /**
     * Applies the video config before the local surface view is attached, and runs again on each
     * join or rejoin callback.
     */
    private void initEngineAndJoinChannel() {
        setupVideoConfig();
        //设置本地预览视图
        setupLocalVideo();
    }
    /**
     * Engine callbacks may come off the main thread, so the view is added through runOnUiThread.
     */
    private void setupLocalVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.userImageLin.addView(AgoraManager.getInstance().getLocalSurfaceView());
            }
        });
    }
    private void setupVideoConfig() {
        AgoraManager.getInstance().setVideoConfig();
    }

    /**
     * 进入连麦频道，VIP 用户同时获取连麦单价
     */
    private void joinChannel() {
        // The channel is joined only when cname, token and the stored vsId are all non-empty, and
        // vsId must parse as an int. VIP users also fetch the per-minute price and show it, for
        // example "12/min".
        HashMap<String, String> info = new HashMap<String, String>();
        if (!TextUtils.isEmpty(mBean.getCname())){
            info.put("cname",mBean.getCname());
        }
        Analytics.INSTANCE.recordCallerInfoMap(info);
        if (!TextUtils.isEmpty(mBean.getCname()) && !TextUtils.isEmpty(mBean.getToken()) && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("vsId",""))){
            AgoraManager.getInstance().joinChannel(mBean.getCname(), Integer.parseInt(PreferenceHelper.getInstance().getString("vsId","")), mBean.getToken());
        }
        if (HomeHelper.isVip()){
            BaseAo baseAo = new BaseAo();
            baseAo.appId = mBean.getLinkAppId();
            baseAo.userId = mBean.getLinkUserId();
            ResponseBody responseBody = new ResponseBody<>();
            responseBody.setBusiness(baseAo);
            AccountDataManager.getInstance().getLinkPrice(responseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<LinkPriceResult>>() {
                @Override
                public void onSuccess(BaseResponse<LinkPriceResult> baseResponse) {
                    // 展示连麦单价
                    binding.priceLin.setVisibility(View.VISIBLE);
                        binding.itemPrice.setText(baseResponse.getData().price + "/min");
                }
                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }

    /**
     * 主播的视频播放 ，单人模式的用户播放
     */
    @SuppressLint("CheckResult")
    public void createVideoViewThenAdd(String playUrl,boolean isOn) {
        // Sets the global VideoViewManager config to the Android MediaPlayer backend before this
        // view is built. The URL is served through a caching proxy kept in mProxy so that
        // onDestroy can shut it down. isOn picks full or zero volume along with unmute or mute.
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();
        builder.setPlayerFactory(AndroidMediaPlayerFactory.create());
        VideoViewManager.setConfig(builder.build());
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(YiHa_TikTokRenderViewFactory.create());
        HttpProxyCacheServer proxy = newProxy();
        mProxy = proxy;
        String proxyUrl = proxy.getProxyUrl(playUrl);
        if (isOn) {
            videoView.setMute(false);
            videoView.setVolume(1,1);
        }else {
            videoView.setVolume(0,0);
            videoView.setMute(true);
        }
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("onPlayerStateChanged", "onPlayerStateChanged  " + playState);
                // State 3 starts the countdown and messages through videoPlayStart; state 5
                // cancels any countdown and closes the screen.
                if (playState == 3) {
                        videoPlayStart();
                } else if (playState == 5) {
                    if (counterTime != null){
                        counterTime.cancel();
                    }
                    finish();
                }
            }
            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
        videoView.setUrl(proxyUrl);
        videoView.start();
        binding.videoLin.addView(videoView);
    }

    private void setView() {
        // All three images, including the user's own portrait, load only when the partner portrait
        // URL is non-empty.
        if (!TextUtils.isEmpty(mBean.getLinKPortraitUrl())) {
            Glide.with(MYApplication.getAppContext()).load(mBean.getLinKPortraitUrl()).into(binding.systemImage);
            Glide.with(MYApplication.getAppContext()).load(mBean.getLinKPortraitUrl()).into(binding.ivAnchorPic);
            Glide.with(MYApplication.getAppContext()).load(UserModel.getUser().getUserInfo().getHeadImg()).into(binding.ivUserPic);
        }
        if (!TextUtils.isEmpty(mBean.getLinkName())) {
            binding.systemName.setText(mBean.getLinkName());
        }
        if (!TextUtils.isEmpty(mBean.getLinkAge())) {
            binding.systemAge.setText(mBean.getLinkAge());
        }
        boolean isOn;//声音是否开启
        // A setVoice value of 1 turns sound on; any other value mutes the clip.
        if (mBean.getSetVoice() == 1){
            isOn = true;
        }else {
            isOn = false;
        }
        // Without a channel the horn icon shows the voice setting; with a channel it always shows
        // open and the say row is hidden but still takes space.
        if (mBean.getCname() == null){
            if (!isOn) {
                binding.hornImg.setImageResource(R.mipmap.icon_microphone_close);
            }else {
                binding.hornImg.setImageResource(R.mipmap.icon_microphone_open);
            }
        }else {
            binding.hornImg.setImageResource(R.mipmap.icon_microphone_open);
            binding.sayLin.setVisibility(View.INVISIBLE);
        }
        // Type 0 plays the link video, or else the random video; if both are empty no clip plays,
        // so no countdown or message drip starts. The local camera preview is still shown. Other
        // types join the live channel.
        if (mBean.getLianmaiLinkType() == 0){
            if (!TextUtils.isEmpty(mBean.getLinkVideoAddress())) {
                createVideoViewThenAdd(mBean.getLinkVideoAddress(),isOn);
            } else if (!TextUtils.isEmpty(mBean.getRandomVideo())){
                createVideoViewThenAdd(mBean.getRandomVideo(),isOn);
            }
            SurfaceView sv = AgoraManager.getInstance().getLocalSurfaceView();
            //预览本地画面
            AgoraManager.getInstance().startPreview();
            binding.userImageLin.addView(sv);
        }else {
            //连麦视频
            joinChannel();
        }
    }
    /**
     * 视频开始播放时回调，开始倒计时和消息展示，并记录开始时间
     */
    private void videoPlayStart() {
        // The countdown and the first message (1 s later) are posted to the UI thread, while the
        // start time is set at once on the calling thread.
        HashMap<String, String> info = new HashMap<>();
        Analytics.INSTANCE.recordCallerInfoMap(info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                counterTime = new MyCounterTime(binding.timeTv, 15000, 1000);
                counterTime.start();
                binding.matchIvConnection.setVisibility(View.GONE);
                // 开始展示消息
                handler.sendEmptyMessageDelayed(MSG_LIST, 1000);
            }
        });
        mVideoStartTime = System.currentTimeMillis();
    }


    @Override
    public void finish() {
        // super.finish() always runs first; the code after it only decides whether to also open
        // HomePageActivity.
        super.finish();
        // Several paths can call finish() (countdown, partner offline, channel left, buttons), so
        // after the first launch of home this stops any repeat.
        if (hadFinish) {
            return;
        }
        // Parsed as (!isVipOnCreate && isVip) || clickNext: a user who became VIP on this screen,
        // or who tapped next, does not get the home screen.
        if (!isVipOnCreate && HomeHelper.isVip() || clickNext) {
            return;
        }
        // Home receives the partner's app id, user id and uid, along with the current VIP state.
        Intent intent = new Intent(MatchPrepareActivity.this, HomePageActivity.class);
        intent.putExtra("fromMatch", "true");
        intent.putExtra("isVip", HomeHelper.isVip());
        intent.putExtra("targetAppId", mBean.getLinkAppId());
        intent.putExtra("targetUserId", mBean.getLinkUserId());
        intent.putExtra("vsId",mBean.getLinkUid());
        startActivity(intent);
        hadFinish = true;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache is capped at 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an
        // int.
        return new HttpProxyCacheServer.Builder(MYApplication.getAppContext())
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }

    //设置界面常亮
    private void lightScreen() {
        //禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //点亮屏幕
        DeviceHelper.lightScreen(this);
        //解锁
        DeviceHelper.unlock(this);
        //保持屏幕常亮，锁屏时也显示并点亮屏幕
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaves the channel and stops the local preview unless handed to VideoChatViewActivity;
        // a recorded-video match has only the preview.
        if ((!TextUtils.isEmpty(mBean.getCname()) || mBean.getLianmaiLinkType() == 0) && !isVideoChat) {
            AgoraManager.getInstance().leaveChannel();
        }
        // Cancelling the countdown and clearing both handlers stops late ticks, re-shows or
        // message posts from reaching the destroyed views or calling finish() again.
        if (counterTime != null) {
            counterTime.cancel();
        }
        timeHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.release();
        }
        if (mProxy != null) {
            mProxy.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
        // Only when a clip started: stores the partner's name and portrait under their uid and
        // inserts a link message carrying the elapsed-time text.
        if (mVideoStartTime != 0) {
            String duration = "Duration :" + ChatNormalTimeUtils.getTotalTime(mVideoStartTime);
            IMHelper.saveUserInfo(mBean.getLinkUid(), mBean.getLinkName(), mBean.getLinKPortraitUrl());
            IMHelper.insertLinkMsg(true, mBean.getLinkUid(), duration);
        }


    }



}
