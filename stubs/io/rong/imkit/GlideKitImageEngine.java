/* Stand-in for RongCloud IMKit's image engine (io.rong.imkit; IM SDK, not served here): loads portraits with Glide (the served library), round; an empty URL loads nothing. */
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {

    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        load(context, url, imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        load(context, url, imageView);
    }

    private static void load(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }
}
