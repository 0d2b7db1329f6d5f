/*
 * Render view factory whose createRenderView builds, on each call, a new TextureRenderView for the
 * given context and wraps it in YiHa_TikTokRenderView, which then sets that view's scale type.
 */
package com.valmelor.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

import xyz.doikki.videoplayer.render.TextureRenderView;

public class YiHa_TikTokRenderViewFactory extends RenderViewFactory {

    public static YiHa_TikTokRenderViewFactory create() {
        return new YiHa_TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new YiHa_TikTokRenderView(new TextureRenderView(context));

    }
}
