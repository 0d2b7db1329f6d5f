package com.valmelor.render;

import android.content.Context;

import s.a.a.e.a;
import s.a.a.e.c;

import xyz.doikki.videoplayer.render.TextureRenderView;

public class YiHa_TikTokRenderViewFactory extends c {

    public static YiHa_TikTokRenderViewFactory create() {
        return new YiHa_TikTokRenderViewFactory();
    }

    @Override
    public a createRenderView(Context context) {
        // Every call builds a new TextureRenderView, wrapped so its scale type follows the video's
        // shape.
        return new YiHa_TikTokRenderView(new TextureRenderView(context));

    }
}
