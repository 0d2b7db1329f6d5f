/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2; a native engine that can't run on a JVM). It sends and
 * receives no media: it accepts the settings it is given, joins and leaves a channel of the channel
 * stand-in (server.rtc.RtcChannels) and reports to the handler on the main looper onJoinChannelSuccess /
 * onLeaveChannel, and for each other member of the channel onUserJoined, onRemoteVideoStateChanged
 * (starting) and onFirstRemoteVideoFrame when it is there or comes, onUserOffline when it leaves.
 * Only the members the app calls.
 */
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.Random;

import server.rtc.RtcChannels;

public abstract class RtcEngine {

    /** Error code returned for a missing or invalid argument. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    /** onUserOffline's reason when the remote user left on their own. */
    private static final int USER_OFFLINE_QUIT = 0;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new LocalRtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public abstract int enableVideo();

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int setInEarMonitoringVolume(int volume);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    /** Whether the local camera preview runs (between startPreview and stopPreview). */
    public boolean previewing;

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int uid);

    public abstract int leaveChannel();

    /** The engine behind create(): accepts every setting, keeps the joined channel, posts callbacks to the main looper. */
    private static final class LocalRtcEngine extends RtcEngine {

        private final IRtcEngineEventHandler handler;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Random random = new Random();
        private String channel;
        private int localUid;
        private VideoEncoderConfiguration encoderConfig;

        LocalRtcEngine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int setChannelProfile(int profile) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            return 0;
        }

        @Override
        public int adjustPlaybackSignalVolume(int volume) {
            return volume < 0 || volume > 400 ? ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int adjustRecordingSignalVolume(int volume) {
            return volume < 0 || volume > 400 ? ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int enableInEarMonitoring(boolean enabled) {
            return 0;
        }

        @Override
        public int setInEarMonitoringVolume(int volume) {
            return volume < 0 || volume > 100 ? ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            return 0;
        }

        @Override
        public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
            return 0;
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            if (config == null) return ERR_INVALID_ARGUMENT;
            encoderConfig = config;
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas remote) {
            return remote == null ? ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int startPreview() {
            previewing = true;
            return 0;
        }

        @Override
        public int stopPreview() {
            previewing = false;
            return 0;
        }

        @Override
        public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
            if (TextUtils.isEmpty(channelName)) {
                return ERR_INVALID_ARGUMENT;
            }
            // Uid 0 asks the engine to pick one.
            final int joinedUid = uid != 0 ? uid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            // Joining another channel first leaves the one joined before.
            if (channel != null) RtcChannels.leave(channel, localUid);
            channel = channelName;
            localUid = joinedUid;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onJoinChannelSuccess(channelName, joinedUid, 0);
                    }
                }
            });
            for (int other : RtcChannels.join(channelName, joinedUid, new RtcChannels.Member() {
                @Override
                public void joined(int remoteUid) {
                    remoteJoined(channelName, remoteUid);
                }

                @Override
                public void left(final int remoteUid) {
                    report(channelName, new Runnable() {
                        @Override
                        public void run() {
                            handler.onUserOffline(remoteUid, USER_OFFLINE_QUIT);
                        }
                    });
                }
            })) {
                remoteJoined(channelName, other);
            }
            return 0;
        }

        /** A remote user is in the channel: it joined, its video starts and its first frame arrives. */
        private void remoteJoined(String channelName, final int remoteUid) {
            final VideoEncoderConfiguration config = encoderConfig;
            report(channelName, new Runnable() {
                @Override
                public void run() {
                    handler.onUserJoined(remoteUid, 0);
                    handler.onRemoteVideoStateChanged(remoteUid, Constants.REMOTE_VIDEO_STATE_STARTING, 0, 0);
                    handler.onFirstRemoteVideoFrame(remoteUid, config == null ? 0 : config.dimensions.width,
                            config == null ? 0 : config.dimensions.height, 0);
                }
            });
        }

        /** Runs a remote user's callback on the main looper if the engine is still in that channel then. */
        private void report(final String channelName, final Runnable callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean inChannel;
                    synchronized (LocalRtcEngine.this) {
                        inChannel = channelName.equals(channel);
                    }
                    if (inChannel && handler != null) callback.run();
                }
            });
        }

        @Override
        public synchronized int leaveChannel() {
            // Leaving while in no channel reports nothing.
            if (channel == null) {
                return 0;
            }
            RtcChannels.leave(channel, localUid);
            channel = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                    }
                }
            });
            return 0;
        }
    }
}
