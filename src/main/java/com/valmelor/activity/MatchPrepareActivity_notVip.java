/*
 * Shows a matched partner before a call, driven entirely by the MatchAnchorBean passed in the
 * intent. When the link type is 0 it plays a recorded partner video through a local caching proxy
 * next to the local camera preview, runs a 15-second countdown and feeds the bean's scripted
 * messages into the list. Any other link type joins an Agora channel and, once remote video
 * arrives, runs a 25-second countdown. Buttons lead on to a call wait page, a video chat page, the
 * VIP page or the next match. The overridden finish sends the user home at most once, and
 * onDestroy releases the channel, player, proxy and pending callbacks.
 */
package com.valmelor.activity;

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
import com.valmelor.sefgk.databinding.MatchPrepareNotViplayoutBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;

import app.stats.Analytics;
import app.base.AppConstants;
import app.base.core.utils.DensityUtils;
import app.activity.event.EventMessage;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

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

public class MatchPrepareActivity_notVip extends BaseActivity {


    private MatchPrepareNotViplayoutBinding binding;
    /**
     * 匹配连麦信息
     */
    private MatchAnchorBean mBean;

    /**
     * Message code of the Handler loop that shows one scripted message per delivery and schedules
     * the next one using that item's own gap.
     */
    private static final int MSG_LIST = 512;
    private MatchPrepareMsgAdapter adapter;
    /**
     * Index of the next item in the bean's message list; it grows by one per MSG_LIST delivery
     * until it reaches the list size.
     */
    private int num = 0;
    /**
     * Set only when handing off to VideoChatViewActivity, so that onDestroy keeps the channel
     * joined.
     */
    private boolean isVideoChat = false;   //是否进入连麦页面

    /**
     * 创建页面时是否为vip
     */
    private boolean isVipOnCreate;


    /**
     * Holds the most recently started countdown only; starting a new one replaces the reference,
     * and only that one is cancelled later.
     */
    private MyCounterTime counterTime;

    /**
     * finish跳转逻辑只执行一次
     */
    private boolean hadFinish;

    public boolean hadJoinSuccess;//是否加入频道成功

    /**
     * Channel name reported by onJoinSuccess; onLeaveChannel reports a leave only when this was
     * set, that is, only after a successful join.
     */
    private String mChannel;

    /**
     * Set by the next button just before finish, so the overridden finish skips the home redirect
     * while the Match_Next event is posted instead.
     */
    private boolean clickNext; //是否点击了nexgt按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.INSTANCE.recordCallerInfo();
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = MatchPrepareNotViplayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView reads the bean from the intent; setView, the listeners and finish all
        // dereference it afterwards.
        initView();
        viewClick();
        // Snapshot of VIP state at creation; finish compares it with the current state to detect a
        // purchase made while this screen was up, and in that case skips the home redirect.
        isVipOnCreate = HomeHelper.isVip();
        // Needed for the BecomeVip subscription; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Analytics.INSTANCE.recordCallerInfo();

        setNextGone();
        lightScreen();
    }


    /**
     * vip在配置的self_call_time秒内（默认5秒）不可点击后退键和next
     */
    private boolean canBackPress = true;

    /**
     * For VIP users, hides next and close and blocks back until self_call_time seconds pass; for
     * example, a config value "8" gives an 8000 ms delay. A missing or non-numeric value keeps the
     * default of 5. Non-VIP users have every control from the start.
     */
    private void setNextGone() {
        Analytics.INSTANCE.recordCallerInfo();
        if (HomeHelper.isVip()) {
            canBackPress = false;
            binding.nextLin.setVisibility(View.GONE);
            binding.close.setVisibility(View.GONE);
            String vaueByKey = AppConfigHelper.getVaueByKey("self_call_time");
            int timeInit = 5;
            try {
                timeInit = Integer.parseInt(vaueByKey);
            } catch (Exception e) {
            }
            // Posted on timeHandler, which onDestroy clears, so a screen closed early never runs
            // this against its views.
            timeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canBackPress = true;
                    binding.nextLin.setVisibility(View.VISIBLE);
                    binding.close.setVisibility(View.VISIBLE);
                }
            }, timeInit * 1000);
        }
    }

    private void lightScreen() {
        // FLAG_SECURE keeps the window out of screenshots and screen recording; the later flags
        // show it over the lock screen, wake the display and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DeviceHelper.lightScreen(this);
        DeviceHelper.unlock(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initView() {
        // Every later step reads this bean, so the screen depends on the "MatchAnchorBean" extra
        // being present.
        mBean = (MatchAnchorBean) getIntent().getSerializableExtra("MatchAnchorBean");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the partner name along with the context.
        adapter = new MatchPrepareMsgAdapter(this, mBean.getLinkName());
        binding.recyclerView.setAdapter(adapter);
        int spacing = DensityUtils.dp2px(3.0F);
        binding.recyclerView.addItemDecoration(new SimplePaddingDecoration(0, 0, spacing, spacing));
        setView();
        initAgoListener();
    }

    /**
     * 声网连接状态回调
     */
    private void initAgoListener() {
        // The callbacks that touch views wrap their work in runOnUiThread; the join and leave
        // callbacks also report events to the server.
        AgoraManager.getInstance().setOnMedialistener(new AgoraManager.OnMediaListener() {
            @Override
            public void onJoinSuccess(String s, int i, int i1) {
                //加入频道成功后再去启动本地视频预览
                initEngineAndJoinChannel();
                // eventType "1" marks the join and carries the uid given by the callback;
                // onLeaveChannel sends "2" with the local user's id.
                hadJoinSuccess = true;

                mChannel = s;
                //进入频道成功 调用打点接口
                appCallBackOneToOne(s, String.valueOf(i), "1");
            }

            @Override
            public void onRejoinSuccess(String s, int i, int i1) {
                // A rejoin only re-adds the local preview; no join event is reported again.
                initEngineAndJoinChannel();
            }

            @Override
            public void onUserOffline(int i, int i1) {
                // The partner leaving ends the screen, and the redirect logic in finish still
                // applies.
                finish();
            }

            @Override
            public void onUserJoined(int i, int i1) {

            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                // 远端视频状态为1时显示远端画面并开始倒计时
                if (mBean != null && state == 1 && !TextUtils.isEmpty(mBean.getLinkUid())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.matchIvConnection.setVisibility(View.GONE);
                            // The uid was checked non-empty above and is parsed to the int key
                            // that the remote surface view is looked up by.
                            binding.videoLin.addView(AgoraManager.getInstance().getRemoteSurfaceView(Integer.parseInt(mBean.getLinkUid())));
                            // 25 000 ms in 1000 ms ticks; its onFinish closes the screen.
                            counterTime = new MyCounterTime(binding.timeTv, 25 * 1000L, 1000);
                            counterTime.start();
                        }
                    });
                }
            }

            @Override
            public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
                if (!TextUtils.isEmpty(mChannel))
                    appCallBackOneToOne(mChannel, UserModel.getUser().getUserInfo().getId(), "2");
                finish();
            }
        });
    }


    /**
     * 设置视频参数并预览本地画面
     */
    private void initEngineAndJoinChannel() {
        setupVideoConfig();
        setupLocalVideo();
    }

    /**
     * 开始预览本地画面
     */
    private void setupLocalVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both onJoinSuccess and onRejoinSuccess reach this through
                // initEngineAndJoinChannel, each adding the local surface into userImageLin.
                binding.userImageLin.addView(AgoraManager.getInstance().getLocalSurfaceView());
            }
        });
    }


    /**
     * 设置图像属性
     */
    private void setupVideoConfig() {
        AgoraManager.getInstance().setVideoConfig();
    }


    private void setView() {
        // Header fields are filled only when non-empty, so the layout defaults stay otherwise.
        if (!TextUtils.isEmpty(mBean.getLinKPortraitUrl()))
            Glide.with(MYApplication.getAppContext()).load(mBean.getLinKPortraitUrl()).into(binding.systemImage);
        if (!TextUtils.isEmpty(mBean.getLinkName()))
            binding.systemName.setText(mBean.getLinkName());
        if (!TextUtils.isEmpty(mBean.getLinkAge()))
            binding.systemAge.setText(mBean.getLinkAge());
        // Only a value of 1 plays the recorded video with sound; any other value mutes it.
        boolean setVoice = mBean.getSetVoice() == 1;

        //cname为空时按setVoice显示喇叭图标
        if (mBean.getCname() == null) {
            if (!setVoice) {
                binding.hornImg.setImageResource(R.mipmap.icon_microphone_close);
            } else {
                binding.hornImg.setImageResource(R.mipmap.icon_microphone_open);
            }
        } else {
            binding.hornImg.setImageResource(R.mipmap.icon_microphone_open);
            binding.sayLin.setVisibility(View.INVISIBLE);
        }
        if (mBean.getLianmaiLinkType() == 0) {
            // The link video address is preferred over the random video. If both are empty no
            // video plays, so no countdown or scripted messages ever start on this path.
            if (!TextUtils.isEmpty(mBean.getLinkVideoAddress())) {
                createVideoViewThenAdd(mBean.getLinkVideoAddress(), setVoice);
            } else if (!TextUtils.isEmpty(mBean.getRandomVideo())) {
                createVideoViewThenAdd(mBean.getRandomVideo(), setVoice);
            }
            SurfaceView localSurfaceView = AgoraManager.getInstance().getLocalSurfaceView();
            // The local preview starts without joining a channel; onDestroy still calls
            // leaveChannel for link type 0 to stop it.
            AgoraManager.getInstance().startPreview();

            binding.userImageLin.addView(localSurfaceView);
        } else {
            joinChannel();
        }
    }

    /**
     * 加入频道
     */
    private void joinChannel() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mBean.getCname()))
            map.put("cname", mBean.getCname());
        Analytics.INSTANCE.recordCallerInfoMap(map);
        // Joins only when the cname, token and stored vsId are all present, using vsId parsed as
        // the int uid. If any is missing, no join happens and no remote video arrives.
        if (!TextUtils.isEmpty(mBean.getCname()) && !TextUtils.isEmpty(mBean.getToken()) && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("vsId", ""))) {
            AgoraManager.getInstance().joinChannel(mBean.getCname(), Integer.parseInt(PreferenceHelper.getInstance().getString("vsId", "")), mBean.getToken());
        }

        // VIP users see the partner's price: a price of 60 shows "60/min". A failure is ignored,
        // and the price row stays hidden.
        if (HomeHelper.isVip()) {
            BaseAo ao = new BaseAo();
            ao.appId = mBean.getLinkAppId();
            ao.userId = mBean.getLinkUserId();
            ResponseBody responseBody = new ResponseBody();
            responseBody.setBusiness(ao);
            AccountDataManager.getInstance().getLinkPrice(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<LinkPriceResult>>() {
                @Override
                public void onSuccess(BaseResponse<LinkPriceResult> data) {
                    binding.priceLin.setVisibility(View.VISIBLE);
                    binding.itemPrice.setText(data.getData().price + "/min");
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }

    private VideoView videoView;

    private Handler timeHandler = new Handler(Looper.getMainLooper());

    public void createVideoViewThenAdd(String url, boolean setVoice) {
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();
        builder.setPlayerFactory(AndroidMediaPlayerFactory.create());
        // Sets the global player factory to Android MediaPlayer before the view is created.
        VideoViewManager.setConfig(builder.build());
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(YiHa_TikTokRenderViewFactory.create());
        // Playback streams through the local cache proxy, which is reused for the life of this
        // activity.
        url = newProxy().getProxyUrl(url);
        if (setVoice) {
            videoView.setMute(false);
            videoView.setVolume(1,1);
        } else {
            videoView.setVolume(0, 0);
            videoView.setMute(true);
        }

        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

                Log.e("onPlayerStateChanged", "onPlayerStateChanged  " + playState);
                if (playState == 3) {
                    // 开始播放
                    videoPlayStart();
                } else if (playState == 5) {
                    // 播放完成
                    if (counterTime !=null) counterTime.cancel();
                    finish();
                }
            }
        });

        videoView.setUrl(url);
        videoView.start(); //开始播放，不调用则不自动播放
        binding.videoLin.addView(videoView);
    }


    /**
     * Set when playback starts; zero means the video never started, and onDestroy writes the
     * duration message only when it is non-zero.
     */
    private long mVideoStartTime;

    private void videoPlayStart() {

        HashMap<String, String> map = new HashMap<>();
        Analytics.INSTANCE.recordCallerInfoMap(map);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 15 000 ms in 1000 ms ticks for the recorded video.
                counterTime = new MyCounterTime(binding.timeTv, 15 * 1000L, 1000);
                counterTime.start();
                binding.matchIvConnection.setVisibility(View.GONE);
                // The first scripted message appears one second after playback starts.
                handler.sendEmptyMessageDelayed(MSG_LIST, 1000);
            }
        });
        // Recorded outside the runnable, on the thread that delivered the play state.
        mVideoStartTime = System.currentTimeMillis();

    }


    private HttpProxyCacheServer proxy;

    /**
     * Built lazily once with a cache limit of 1024 × 1024 × 512 = 536 870 912 bytes; onDestroy
     * shuts it down.
     */
    private HttpProxyCacheServer newProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(MYApplication.getAppContext())
                    .maxCacheSize(1024 * 1024 * 512)
                    .build();
        }
        return proxy;
    }

    private void viewClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain finish, so the home redirect runs unless VIP changed or next was tapped.
                finish();
            }
        });

        binding.matchLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.matchLikeTv.setVisibility(View.GONE);
                // The like icon turns on at once, before the dialog or the server reply.
                binding.matchLike.setImageResource(R.mipmap.icon_match_like_on);

                //连麦类型为0时弹出喜欢对话框，否则调用喜欢接口
                if (mBean.getLianmaiLinkType() == 0) {
                    MatchLikeDialog dialog = new MatchLikeDialog();
                    dialog.getData(mBean);
                    dialog.setListener(new MatchLikeDialog.DialogListener() {
                        @Override
                        public void confirm() {
                            try {
                                // A dismiss failure is swallowed so that finish and the call page
                                // still go ahead.
                                dialog.dismiss();
                            } catch (Exception e) {

                            }
                            // finish starts the home redirect first, so the call wait page started
                            // next lands above the home page.
                            finish();
                            YihaUserInfo yihaUserInfo = new YihaUserInfo();
                            yihaUserInfo.setAppId(mBean.getLinkAppId());
                            yihaUserInfo.setUserId(mBean.getLinkUserId());
                            yihaUserInfo.setHeadImg(mBean.getLinKPortraitUrl());
                            yihaUserInfo.setNickname(mBean.getLinkName());
                            yihaUserInfo.setId(mBean.getLinkUid());
                            ActivityManager.startCallWaitActivityFromMatch(MatchPrepareActivity_notVip.this, yihaUserInfo);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), AppConstants.TAG);
                } else {
                    // Other link types post the like to the server; the outcome decides between
                    // the dialog and recharge.
                    postFainLink();
                }


            }
        });

        binding.nextLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("MatchingActivity","MatchingActivity Click ");
                HashMap<String, String> map = new HashMap<>();
                map.put("click", "nextLin");
                Analytics.INSTANCE.recordCallerInfoMap(map);
                EventBus.getDefault().post(new EventMessage<>("Match_Next"));
                // Must be set before finish, which reads it.
                clickNext = true;
                finish();
            }
        });


        binding.hornImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For VIP users a tap does nothing; otherwise the screen finishes (possibly
                // redirecting home) and then opens the VIP page above it.
                if (!HomeHelper.isVip()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("click", "hornImg");
                    Analytics.INSTANCE.recordCallerInfoMap(map);
                    finish();
                    startActivity(new Intent(MatchPrepareActivity_notVip.this, VipOpenActivity.class));
                }
            }
        });

        binding.sayLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the horn, but without an analytics record.
                if (!HomeHelper.isVip()) {
                    finish();
                    startActivity(new Intent(MatchPrepareActivity_notVip.this, VipOpenActivity.class));
                }
            }
        });
    }

    /**
     * 喜欢匹配的人
     */
    private void postFainLink() {
        // Builds the request from the bean's partner ids and cname, plus user auth from the stored
        // user id and token.
        FainLinkBody body = new FainLinkBody();
        body.setPackageAppId("YOUR_APP_ID");
        body.setAppId("YOUR_APP_ID");
        body.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        body.setLinkAppId(mBean.getLinkAppId());
        body.setLinkUserId(mBean.getLinkUserId());
        body.setCname(mBean.getCname());
        UserAuthBean empty = new UserAuthBean();
        empty.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        empty.setAppId("YOUR_APP_ID");
        empty.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(empty);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().postFainLink(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Code 200 shows the like dialog, whose confirm hands the channel name, token and
                // bean to VideoChatViewActivity.
                if (data.getCode() == 200) {
                    MatchLikeDialog dialog = new MatchLikeDialog();
                    dialog.getData(mBean);
                    dialog.setListener(new MatchLikeDialog.DialogListener() {
                        @Override
                        public void confirm() {
                            finish();
                            // Set right after finish but before onDestroy runs, so onDestroy sees
                            // it and leaves the channel joined.
                            isVideoChat = true;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("MatchAnchorBean", mBean);
                            startActivity(new Intent(MatchPrepareActivity_notVip.this, VideoChatViewActivity.class).putExtra("agora_channelName", mBean.getCname()).putExtra("agora_token", mBean.getToken()).putExtras(bundle));
                        }
                    });
                    dialog.show(getSupportFragmentManager(), AppConstants.TAG);
                } else if (data.getCode() == 3002009 || data.getCode() == 30090021 || data.getCode() == 30090022 || data.getCode() == 30090020 || data.getCode() == 30090019) {
                    new RechargeDialog().show(getSupportFragmentManager(), AppConstants.TAG);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Network faults are only logged; the like icon stays on.
                Logger.error("", errorMsg);
            }
        }));
    }

    /**
     * A null or empty list shows nothing and stops the loop after the first delivery.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LIST) {

                if (mBean.getMsgList() != null && mBean.getMsgList().size() > 0) {
                    if (num < mBean.getMsgList().size()) {
                        adapter.notifyDataSetChanged();
                        adapter.addToDataSource(mBean.getMsgList().get(num));
                        // The gap is in seconds: a timeGap of 4 schedules the next item 4000 ms
                        // later, and 0 falls back to 3000 ms.
                        if (mBean.getMsgList().get(num).getTimeGap() != 0)
                            handler.sendEmptyMessageDelayed(MSG_LIST, mBean.getMsgList().get(num).getTimeGap() * 1000);
                        else
                            handler.sendEmptyMessageDelayed(MSG_LIST, 3000);
                        num++;
                    } else {
                        // Past the last item the loop stops, since no further message is queued.
                        handler.removeMessages(MSG_LIST);
                    }
                }
            }
        }
    };

    /**
     * A countdown that writes mm:ss into the given TextView on each tick and closes the screen
     * when it ends.
     */
    public class MyCounterTime extends CountDownTimer {

        private TextView textView;


        public MyCounterTime(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            // Creating a countdown also reveals the time row.
            binding.timeLin.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String timeContent = getTimeContent(millisUntilFinished);
            textView.setText(timeContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // When handing off to VideoChatViewActivity, isVideoChat keeps the channel joined so the
        // next screen can use it. Otherwise the channel is left and the local preview (a
        // recorded-video match has only that) stopped here.
        if ((!TextUtils.isEmpty(mBean.getCname()) || mBean.getLianmaiLinkType() == 0) && !isVideoChat) {
            AgoraManager.getInstance().leaveChannel();
        }
        if (counterTime != null) {
            counterTime.cancel();
        }
        // Drops the delayed re-enable of the VIP controls.
        timeHandler.removeCallbacksAndMessages(null);
        if (videoView != null) videoView.release();
        if (proxy != null) proxy.shutdown();
        // Stops the scripted message loop.
        handler.removeCallbacksAndMessages(null);
        // Only a recorded video that actually started saves the partner's info and inserts a
        // "Duration :" message built from the elapsed time into the chat.
        if (mVideoStartTime != 0) {
            String totalTime = ChatNormalTimeUtils.getTotalTime(mVideoStartTime);
            totalTime = "Duration :" + totalTime;
            IMHelper.saveUserInfo(mBean.getLinkUid(), mBean.getLinkName(), mBean.getLinKPortraitUrl());
            IMHelper.insertLinkMsg(true, mBean.getLinkUid(), totalTime);
        }
    }

    @Override
    public void onBackPressed() {
        // While the VIP delay runs, back presses are dropped.
        if (canBackPress)
            super.onBackPressed();
    }

    /**
     * 格式化为 分:秒，不足两位补0
     *
     * @param millisUntilFinished
     * @return
     */
    private String getTimeContent(long millisUntilFinished) {
        // Formats milliseconds as zero-padded mm:ss using integer division: 14 500 ms is 14 s,
        // giving "00:14", and 125 000 ms gives "02:05". Leftover milliseconds are dropped, so 999
        // ms shows "00:00". Minutes of two or more digits are written as they are.
        String time = "";
        long second = millisUntilFinished / 1000;
        long minute = second / 60;
        String timeMunite = "";
        if (String.valueOf(minute).length() < 2) {
            timeMunite += ("0" + minute);
        } else {
            timeMunite += minute;
        }
        time += timeMunite;
        time = "" + time + ":";
        second = second % 60;
        String minuteStr = "";
        if (String.valueOf(second).length() < 2) {
            minuteStr += "0" + (second);
        } else {
            minuteStr += second;
        }
        time += minuteStr;
        return time;
    }

    /**
     * 成为vip后结束当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventMessage event) {
        // Reacts only when a recorded video exists; finish then sees that VIP changed since
        // creation and skips the home redirect.
        if (TextUtils.equals(event.type, "BecomeVip") && videoView != null) {
            finish();
        }
    }

    /**
     * Fire-and-forget event report; both success and fault are ignored.
     */
    private void appCallBackOneToOne(String cName, String uid, String eventType) {
        AppCallBackAo ao = new AppCallBackAo();
        ao.cname = cName;
        ao.uid = uid;
        ao.eventType = eventType;
        ResponseBody body = new ResponseBody();
        body.setBusiness(ao);
        AccountDataManager.getInstance().appCallBackOneToOne(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {

            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    @Override
    public void finish() {
        // The activity always finishes; the redirect below runs at most once, guarded by
        // hadFinish.
        super.finish();
        if (!hadFinish) {
            // No redirect when the user became VIP during this screen or tapped next; hadFinish is
            // still set below.
            if ((isVipOnCreate == false && HomeHelper.isVip() == true) || clickNext) {
                return;
            } else {
                //返回首页
                Intent intent = new Intent(MatchPrepareActivity_notVip.this, HomePageActivity.class);
                // The home page receives the match origin, the current VIP state and the partner's
                // app id, user id and link uid as vsId.
                intent.putExtra("fromMatch", "true");
                intent.putExtra("isVip", HomeHelper.isVip());
                intent.putExtra("targetAppId", mBean.getLinkAppId());
                intent.putExtra("targetUserId", mBean.getLinkUserId());
                intent.putExtra("vsId", mBean.getLinkUid());
                startActivity(intent);
            }
        }
        hadFinish = true;
    }
}
