/*
 * Plays an anchor's secret videos in turn, looping, in a VideoView inserted as the first child of
 * a given FrameLayout. A cover image is shown while each video loads. Every URL goes through one
 * shared HTTP caching proxy before playback. When a video completes, the state listener moves
 * playerPosition on, back to 0 after the last, loads that item's image into the cover and starts
 * its video. A pause flag set by onPause pauses any playback that reaches the playing state, and
 * release stops the player and shuts down the proxy.
 */
package com.valmelor.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.render.YiHa_TikTokRenderViewFactory;
import com.valmelor.util.ImageLoadUtils;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoHelper {

    private VideoView mVideoView;

    private AngleInfoByUserIdBean mBean;
    private Activity mActivity;
    private FrameLayout videoParent;
    /**
     * Index into mBean's secrets of the current video; it goes back to 0 after the last item.
     */
    public int playerPosition = 0;
    private ImageView imgCover;
    /**
     * Set by onPause and cleared by onResume. It is checked when playback starts, so a video that
     * finishes preparing while paused does not keep playing.
     */
    private boolean pause;
    private HttpProxyCacheServer mProxy;

    public VideoHelper(FrameLayout videoParent, Activity activity, ImageView imgCover, AngleInfoByUserIdBean bean) {
        this.videoParent = videoParent;
        this.mActivity = activity;
        this.imgCover = imgCover;
        this.mBean = bean;
        initVideoView();
    }

    private HttpProxyCacheServer newProxy() {
        // Cache limit is 512 * 1024 * 1024 = 536,870,912 bytes. The proxy is built once and reused.
        if (mProxy == null) {
            mProxy = new HttpProxyCacheServer.Builder(MYApplication.getAppContext()).maxCacheSize(512 * 1024 * 1024).build();
        }
        return mProxy;
    }

    /**
     * 释放当前播放，通过缓存代理设置新的播放地址并开始播放
     *
     * @param videoUrl 视频地址
     */
    public void createVideoViewThenAdd(String videoUrl) {
        if (videoParent == null) {
            return;
        }
        // The old playback is released before the new URL is set, so one VideoView is reused for
        // each item.
        mVideoView.release();
        // getProxyUrl gives a local proxy address that caches the stream on disk up to the size
        // limit.
        String proxyUrl = newProxy().getProxyUrl(videoUrl);
        mVideoView.setUrl(proxyUrl);
        mVideoView.start();
    }

    public void initVideoView() {
        VideoViewConfig.Builder build = VideoViewConfig.newBuilder();
        build.setPlayerFactory(AndroidMediaPlayerFactory.create());
        // Sets the global player config to Android's MediaPlayer before the view is created.
        VideoViewManager.setConfig(build.build());
        mVideoView = new VideoView(mActivity);
        // Index 0 puts the video beneath the parent's other children.
        videoParent.addView(mVideoView, 0);
        mVideoView.setRenderViewFactory(YiHa_TikTokRenderViewFactory.create());
        mVideoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {//开始播放
                    if (imgCover != null) {
                        imgCover.setVisibility(View.GONE);
                    }
                    // Pauses at once if onPause arrived while the video was still preparing.
                    if (pause) {
                        mVideoView.pause();
                    }
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {//播放完成
                    // Without a secrets list, playback stops after the current video.
                    if(mBean.getSecrets() == null){
                        return;
                    }
                    // The last item has finished. Example: with 3 secrets and playerPosition 2,
                    // size 3 equals 2 + 1, so the index goes back to 0 and the first video plays
                    // again.
                    if (mBean.getSecrets().size() == playerPosition + 1) {
                        playerPosition = 0;
                        if (imgCover != null) {
                            imgCover.setVisibility(View.VISIBLE);
                            ImageLoadUtils.loadImg(imgCover, mBean.getSecrets().get(playerPosition).getUrl());
                        }
                        createVideoViewThenAdd(mBean.getSecrets().get(playerPosition).getVideoAddress());
                    } else {
                        // Otherwise the next item plays. The bounds checks keep the index inside
                        // the list even if playerPosition was set out of range from outside.
                        playerPosition++;
                        if (playerPosition >= mBean.getSecrets().size()) {
                            playerPosition = 0;
                        } else if (playerPosition <= -1) {
                            playerPosition = 0;
                        }
                        if (playerPosition >= 0 && playerPosition < mBean.getSecrets().size()) {
                            if (imgCover != null) {
                                imgCover.setVisibility(View.VISIBLE);
                                // The cover shows the next item's image until that video reaches
                                // the playing state.
                                ImageLoadUtils.loadImg(imgCover, mBean.getSecrets().get(playerPosition).getUrl());
                            }
                            createVideoViewThenAdd(mBean.getSecrets().get(playerPosition).getVideoAddress());
                        }
                    }
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
    }

    public void onPause() {
        // Records the pause so that a video starting later is paused too.
        pause = true;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public void onResume() {
        // Clearing the flag lets the next video that starts keep playing.
        pause = false;
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public void release() {
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mProxy != null) {
            // The proxy is shut down and cleared, so a later createVideoViewThenAdd builds a new
            // one through newProxy.
            mProxy.shutdown();
            mProxy = null;
        }
    }


    public void removeViewFormParent(View v) {
        // Only a view whose parent is a FrameLayout is detached; a null view or any other parent
        // is left as it is.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

}
