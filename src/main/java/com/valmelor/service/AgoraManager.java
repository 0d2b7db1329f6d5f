/*
 * Holds one process-wide Agora RtcEngine for live video and relays its events to a single
 * registered listener. init must run first, because it creates the engine from the app ID string
 * and the handler below. Every other method dereferences mRtcEngine and throws if init was skipped
 * or failed. joinChannel stores the channel name, which the handler then checks before recording
 * analytics for remote-user events. getLocalSurfaceView and getRemoteSurfaceView supply render
 * views, and startPreview applies the fixed encoder settings before starting the local preview.
 */
package com.valmelor.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.sefgk.R;

import app.stats.Analytics;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;

public class AgoraManager {
    private static AgoraManager instance;
    public String TAG = "AgoraManager";
    private RtcEngine mRtcEngine;
    private OnMediaListener listener;
    private String channelName;

    private AgoraManager() {
    }

    /**
     * Creates the single instance on first call. The method-level lock makes the null check and
     * the creation atomic across threads.
     */
    public static synchronized AgoraManager getInstance() {
        if (instance == null) {
            synchronized (AgoraManager.class) {
                if (instance == null) {
                    instance = new AgoraManager();
                }
            }
        }
        return instance;
    }

    public SurfaceView getLocalSurfaceView() {
        // The current user's ID is a string and is parsed to the integer uid the engine needs, so
        // a non-numeric ID throws NumberFormatException.
        String uid = UserModel.getUser().getUserInfo().getId();
        SurfaceView videoView = RtcEngine.CreateRendererView(MYApplication.getAppContext());
        // Puts this surface in the media overlay layer so it draws above other video surfaces in
        // the same window.
        videoView.setZOrderMediaOverlay(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(videoView, 1, Integer.parseInt(uid)));
        return videoView;
    }

    public SurfaceView getRemoteSurfaceView(int uid) {
        SurfaceView videoView = RtcEngine.CreateRendererView(MYApplication.getAppContext());
        mRtcEngine.setupRemoteVideo(new VideoCanvas(videoView, 1, uid));
        return videoView;
    }

    public void init(Context context) {
        try {
            // Exceptions from creation or setup are only printed, which leaves mRtcEngine null or
            // partly configured. mHandler is already set here because field initializers run
            // during construction.
            mRtcEngine = RtcEngine.create(context, context.getResources().getString(R.string.agora_app_id), mHandler);
            mRtcEngine.enableVideo();
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.adjustPlaybackSignalVolume(100);
            mRtcEngine.adjustRecordingSignalVolume(100);
            mRtcEngine.enableInEarMonitoring(true);
            mRtcEngine.setInEarMonitoringVolume(100);
            mRtcEngine.setEnableSpeakerphone(true);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void joinChannel(String channelName, int uid, String token) {
        // The channel name is stored before joining so the handler's callbacks for this session
        // can tag their analytics with it.
        this.channelName = channelName;
        //选择主播角色
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        mRtcEngine.joinChannel(token, channelName, null, uid);
        HashMap<String, String> info = new HashMap<>();
        info.put("channelName", channelName);
        info.put("uid", String.valueOf(uid));
        info.put("token", token);
        Analytics.INSTANCE.recordCallerInfoMap(info);
    }

    public void leaveChannel() {
        // Analytics is recorded first. stopPreview comes after leaveChannel so the local preview,
        // which startPreview starts separately, also ends.
        Analytics.INSTANCE.recordCallerInfo();
        mRtcEngine.leaveChannel();
        mRtcEngine.stopPreview();
    }

    public void setOnMedialistener(OnMediaListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback forwards to listener only when one is set. setOnMedialistener replaces any
     * earlier listener, so only the latest one receives events.
     */
    private IRtcEngineEventHandler mHandler = new IRtcEngineEventHandler() {

        //错误回调
        @Override
        public void onError(int errMsg) {
            super.onError(errMsg);
        }

        //远端用户加入
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // channelName is set only by joinChannel, so remote-user events before any join are
            // not recorded.
            if (!TextUtils.isEmpty(channelName)) {
                HashMap<String, String> info = new HashMap<>();
                info.put("channel", channelName);
                info.put("otherUid", String.valueOf(uid));
                Analytics.INSTANCE.recordCallerInfoMap(info);
            }
            if (listener != null)
                listener.onUserJoined(uid, elapsed);
        }

        //远端用户离开
        @Override
        public void onUserOffline(int uid, int reason) {
            if (!TextUtils.isEmpty(channelName)) {
                HashMap<String, String> info = new HashMap<>();
                info.put("channel", channelName);
                info.put("otherUid", String.valueOf(uid));
                Analytics.INSTANCE.recordCallerInfoMap(info);
            }
            if (listener != null)
                listener.onUserOffline(uid, reason);
        }

        //本地用户加入频道成功
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Unlike the remote-user callbacks, this checks the channel argument the engine passes
            // rather than the stored field.
            if (!TextUtils.isEmpty(channel)) {
                HashMap<String, String> info = new HashMap<>();
                info.put("channel", channel);
                info.put("otherUid", String.valueOf(uid));
                Analytics.INSTANCE.recordCallerInfoMap(info);
                Log.e(TAG, "onJoinChannelSuccess");
            }

            if (listener != null)
                listener.onJoinSuccess(channel, uid, elapsed);
        }

        //远端用户开始发送Video
        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            // This event is recorded but not forwarded, since OnMediaListener has no method for
            // it.
            if (!TextUtils.isEmpty(channelName)) {
                HashMap<String, String> info = new HashMap<>();
                info.put("channel", channelName);
                info.put("otherUid", String.valueOf(uid));
                Analytics.INSTANCE.recordCallerInfoMap(info);
            }
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }

        //远端用户发送状态改变
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            if (listener != null)
                listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }

        //重新加入频道成功
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            if (!TextUtils.isEmpty(channel)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("channel", channel);
                map.put("otherUid", String.valueOf(uid));
                Analytics.INSTANCE.recordCallerInfoMap(map);
            }
            if (listener != null)
                listener.onRejoinSuccess(channel, uid, elapsed);
        }

        //离开频道回调
        @Override
        public void onLeaveChannel(RtcStats stats) {
            if (listener != null)
                listener.onLeaveChannel(stats);
        }
    };

    public interface OnMediaListener {
        void onJoinSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onRejoinSuccess(String channel, int uid, int elapsed);

        void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);
    }

    public void startPreview() {
        setVideoConfig();
        mRtcEngine.startPreview();
    }

    public void setVideoConfig() {
        // Video is enabled again here. The encoder is then set to 960 by 540 at 15 fps, with
        // orientation fixed to portrait.
        mRtcEngine.enableVideo();
        VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                new VideoEncoderConfiguration.VideoDimensions(960, 540),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, orientationMode)
        );
    }
}
