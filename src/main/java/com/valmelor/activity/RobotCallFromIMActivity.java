/*
 * Shows an incoming-call screen driven by an IMRobotLinkMsgBean extra. The phone vibrates in a
 * loop, the local camera preview from AgoraManager is placed in cardPreView, and if the bean has a
 * private video URL that video plays through a local caching proxy. On open the screen also
 * reports the message as read, but only when its id is newer than the one stored for that angle
 * user. Rejecting records a rejected-call message through IMHelper, while answering opens either a
 * RechargeDialog or the VIP screen depending on HomeHelper.isVip(). A "BecomeVip" EventBus event
 * closes the screen; EventBus, vibration and the proxy are torn down in onDestroy.
 */
package com.valmelor.activity;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.IMRobotLinkMsgBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserReadAngleMessageBody;
import com.valmelor.dialog.RechargeDialog;
import com.valmelor.helper.LiveTopLeftHelper;
import com.valmelor.helper.StatusBarUtil;
import com.valmelor.im.IMHelper;
import com.valmelor.render.YiHa_TikTokRenderViewFactory;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.VirtuallyCallWaitLayoutBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;

import app.base.AppConstants;
import app.activity.event.EventMessage;
import core.base.common.toast.ToastHelper;
import app.storage.prefs.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class RobotCallFromIMActivity extends BaseActivity {


    private VirtuallyCallWaitLayoutBinding binding;
    private IMRobotLinkMsgBean imRobotLinkMsgBean;
    private Vibrator vibrator;
    /**
     * Set only by createVideoViewThenAdd; the null checks in finish, onResume and onPause cover
     * the case with no video URL.
     */
    private VideoView videoView;
    /**
     * Caching proxy for the current video; shut down in onDestroy.
     */
    private HttpProxyCacheServer proxy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so getEventBus receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        binding = VirtuallyCallWaitLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        imRobotLinkMsgBean = (IMRobotLinkMsgBean) getIntent().getSerializableExtra("IMRobotLinkMsgBean");
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        initView();
        viewClick();
        // A spacer 1 pixel wide whose height equals the status bar, so the content laid out below
        // it starts under the status bar area.
        binding.statusBarView.setLayoutParams(new RelativeLayout.LayoutParams(1, StatusBarUtil.getStatusBarHeight(this)));
        postUserReadAngleMessage();
        // Video is set up only when a private URL is present; otherwise selfImg is never hidden.
        if (!TextUtils.isEmpty(imRobotLinkMsgBean.getPrivateVideoUrl())) {
            createVideoViewThenAdd(imRobotLinkMsgBean.getPrivateVideoUrl(), true);
        }
    }

    private void initView() {

        long[] pattern = {1000, 1000};
        //-1代表不重复，设置0会一直重复
        vibrator.vibrate(pattern, 0);
        if (imRobotLinkMsgBean != null) {
            LiveTopLeftHelper.setUI(RobotCallFromIMActivity.this, imRobotLinkMsgBean.getHeadImg(), imRobotLinkMsgBean.getNickName(), imRobotLinkMsgBean.getCountryCode(), imRobotLinkMsgBean.uid);

        }

        // The preview is started before the local SurfaceView is fetched and attached to
        // cardPreView.
        AgoraManager.getInstance().startPreview();
        SurfaceView localSurfaceView = AgoraManager.getInstance().getLocalSurfaceView();
        binding.cardPreView.addView(localSurfaceView);
    }

    private HttpProxyCacheServer newProxy() {
        // 1024*1024*1024 is 1073741824, which fits in an int, so halving it gives 536870912 bytes
        // without overflow.
        return new HttpProxyCacheServer.Builder(MYApplication.getAppContext())
                .maxCacheSize(1024 * 1024 * 1024 / 2)       // 512 MB for cache
                .build();
    }

    /**
     * Marks the linked message as read at most once per newer id; the last acknowledged id is kept
     * per angle user under "<angleUserId>UserReadAngleMessageId".
     */
    private void postUserReadAngleMessage() {

        UserReadAngleMessageBody userReadAngleMessageBody = new UserReadAngleMessageBody();
        userReadAngleMessageBody.setPackageAppId("YOUR_APP_ID");
        userReadAngleMessageBody.setAppId("YOUR_APP_ID");
        userReadAngleMessageBody.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        userReadAngleMessageBody.setAppKey("YOUR_APP_KEY");
        userReadAngleMessageBody.setAngleAppId(imRobotLinkMsgBean.getAngleAppId());
        userReadAngleMessageBody.setAngleUserId(imRobotLinkMsgBean.getAngleUserId());
        // Both ids are compared as ints, so both strings must parse as integers. Example: stored
        // "7" with a link id of "7" or "5" returns without a request, while a link id of "8" is
        // sent and a 200 reply stores "8".
        int localAngleMessageId = Integer.parseInt(PreferenceHelper.getPrefs().getString(imRobotLinkMsgBean.getAngleUserId() + "UserReadAngleMessageId", "0"));
        int linkMsgId = Integer.parseInt(imRobotLinkMsgBean.getMsgId());
        if (localAngleMessageId >= linkMsgId) {
            return;
        }
        userReadAngleMessageBody.setMsgId(imRobotLinkMsgBean.getMsgId());
        UserAuthBean entry = new UserAuthBean();
        ResponseBody body = new ResponseBody();
        body.setSign(entry.postSgin(PreferenceHelper.getPrefs().getString("userToken", ""), "YOUR_APP_ID"));
        body.setBusiness(userReadAngleMessageBody);
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setNonce(entry.createRandom(false, 8));
        body.setPropertyMap(entry.createPropertyMap(PreferenceHelper.getPrefs().getString("userId", ""), AppConstants.CPVERSION, DeviceIdUtil.getDeviceId(MYApplication.getAppContext())));
        AccountDataManager.getInstance().postUserReadAngleMessage(body,
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                    @Override
                    public void onFault(String errorCode) {
                        ToastHelper.show("", errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 200) {
                            // A failed or non-200 reply leaves the stored id unchanged, so the
                            // same message is sent again the next time this screen opens for it.
                            PreferenceHelper.getPrefs().putString(imRobotLinkMsgBean.getAngleUserId() + "UserReadAngleMessageId", imRobotLinkMsgBean.getMsgId());
                        }
                    }

                }));
    }


    private void videoPlayStart() {

        // State callbacks may arrive off the main thread; posting to the UI thread keeps the view
        // change on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.selfImg.setVisibility(View.GONE);
            }
        });

    }

    private void viewClick() {
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only schedules the close, so the rejection is still saved to IM after
                // it.
                finish();
                IMHelper.saveUserInfo(imRobotLinkMsgBean.uid, imRobotLinkMsgBean.getNickName(), imRobotLinkMsgBean.getHeadImg());
                IMHelper.insertLinkMsg(false, imRobotLinkMsgBean.uid, getString(R.string.str_call_rejected));
            }
        });
        binding.answerButtonLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A VIP user is offered the recharge dialog; anyone else is sent to the VIP
                // screen.
                if (HomeHelper.isVip()) {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.show(getSupportFragmentManager(), AppConstants.TAG);
                } else {
                    ActivityHelper.startVipAct(RobotCallFromIMActivity.this);
                }
            }
        });

    }


    public void createVideoViewThenAdd(String videoPath, boolean isPlaySelfVideoAudio) {

        // VideoViewManager.setConfig is global, so each call switches every later VideoView to the
        // Android MediaPlayer factory.
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();
        builder.setPlayerFactory(AndroidMediaPlayerFactory.create());
        VideoViewConfig ijkExoMediaPlayer = builder.build();
        VideoViewManager.setConfig(ijkExoMediaPlayer);
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(YiHa_TikTokRenderViewFactory.create());
        // A new proxy is built on each call and replaces the field. The URL it returns points at
        // the local cache server, which fetches videoPath and caches it.
        proxy = newProxy();
        String proxyUrl = proxy.getProxyUrl(videoPath);


        // Mute and volume are set together, so audio is either fully on at 1.0 or fully off.
        if (isPlaySelfVideoAudio) {
            videoView.setMute(false);
            videoView.setVolume(1, 1);
        } else {
            videoView.setVolume(0, 0);
            videoView.setMute(true);
        }
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("onPlayerStateChanged", "onPlayerStateChanged  " + playState);
                // Only this state, marked as playing, hides the placeholder image; every other
                // state is only logged.
                if (playState == 3) {
                    //播放中
                    videoPlayStart();
                }
            }
        });
        videoView.setUrl(proxyUrl);
        videoView.start();
        binding.videoParent.addView(videoView);
    }


    @Override
    public void finish() {
        super.finish();
        // Playback is released as soon as the screen starts closing, before onDestroy.
        if (videoView != null) videoView.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventMessage event) {
        String action = event.type;
        // Any other event type is ignored.
        if (TextUtils.equals(action, "BecomeVip")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vibrator != null) {
            vibrator.cancel();
        }
        // The proxy lives until destruction, after the video itself has been released in finish.
        if (proxy != null) proxy.shutdown();
        EventBus.getDefault().unregister(this);
    }


}
