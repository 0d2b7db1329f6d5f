/*
 * Wraps another IRenderView and passes its calls through to it, with two exceptions: setScaleType
 * calls are dropped, and setVideoSize picks the wrapped view's scale type itself from the size it
 * receives, so callers cannot override that choice.
 */
package com.valmelor.render;

import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;

public class YiHa_TikTokRenderView implements IRenderView {
    private IRenderView mProxyRenderViewYiha;

    public YiHa_TikTokRenderView(IRenderView proxyRenderViewYiha) {
        this.mProxyRenderViewYiha = proxyRenderViewYiha;
    }


    @Override
    public void attachToPlayer(AbstractPlayer player) {
        this.mProxyRenderViewYiha.attachToPlayer(player);
    }

    @Override
    public Bitmap doScreenShot() {
        return this.mProxyRenderViewYiha.doScreenShot();
    }

    @Override
    public View getView() {
        return this.mProxyRenderViewYiha.getView();
    }

    @Override
    public void release() {
        this.mProxyRenderViewYiha.release();
    }

    @Override
    public void setScaleType(int scaleType) {
        // Ignored: the scale type is chosen from the video size in setVideoSize.
    }

    @Override
    public void setVideoRotation(int i) {
        this.mProxyRenderViewYiha.setVideoRotation(i);
    }

    @Override
    public void setVideoSize(int i, int i2) {
        // Non-positive sizes stop here, leaving the wrapped view's size and scale type as they
        // were.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        mProxyRenderViewYiha.setVideoSize(i, i2);
        // When the second value is above the first, e.g. (720, 1280), this selects 5; an equal or
        // larger first value, such as (1280, 720), selects 0.
        if (i2 > i) {
            this.mProxyRenderViewYiha.setScaleType(5);
        } else {
            this.mProxyRenderViewYiha.setScaleType(0);
        }
    }
}
