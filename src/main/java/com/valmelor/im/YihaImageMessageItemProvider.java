/*
 * Customises the IM kit's image message row. After the kit binds the row, it sets a right or left
 * bubble background according to the message direction. A tap opens MyPicturePagerActivity,
 * passing the underlying message as the "message" extra.
 */
package com.valmelor.im;

import android.content.Intent;
import android.view.View;

import com.valmelor.sefgk.R;

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * Desc 图片消息提供者: the kit's picture message in the app's bubbles; a tap opens the picture in
 * MyPicturePagerActivity.
 */
public class YihaImageMessageItemProvider extends ImageMessageItemProvider {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content,
                                                UiMessage message, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        // The kit binds the image first; the background is set afterwards so that it replaces
        // whatever the kit applied.
        super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener);
        View bubbleLayout = holder.getView(io.rong.imkit.R.id.rootView);
        // Both branches set a background, because rows are recycled and a reused view would
        // otherwise keep the other direction's bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage message, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The activity is started from the holder's context, and the extra carries the Message
        // itself, not the UiMessage wrapper.
        holder.getContext().startActivity(new Intent(holder.getContext(), MyPicturePagerActivity.class)
                .putExtra("message", message.getMessage()));
        // Returning true reports the click as consumed by this provider.
        return true;
    }
}
