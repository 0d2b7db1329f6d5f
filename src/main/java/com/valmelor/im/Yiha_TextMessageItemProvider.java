/*
 * Restyles the IM kit's text message row after the kit has bound it. Sent messages get the right
 * bubble with white text and links; received ones get the left bubble with white_80 text and
 * links.
 */
package com.valmelor.im;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.valmelor.sefgk.R;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Desc 文本消息提供者: the kit's text message in the app's bubbles and colours, set for each direction
 * like the other providers of this package.
 */
public class Yiha_TextMessageItemProvider extends TextMessageItemProvider {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage content,
                                                UiMessage message, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        // Styling runs after super, so it is applied on top of the kit's binding of the same
        // views.
        super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener);
        TextView tv = holder.getView(io.rong.imkit.R.id.text);
        View bubbleLayout = holder.getView(io.rong.imkit.R.id.rootView);
        Resources resources = holder.getContext().getResources();
        // Every branch sets the bubble, the text colour and the link colour, because recycled rows
        // must drop the other direction's style.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            // The link colour matches the text colour, so links inside a bubble read in the same
            // colour as the rest of the message.
            tv.setTextColor(resources.getColor(R.color.white));
            tv.setLinkTextColor(resources.getColor(R.color.white));
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            tv.setTextColor(resources.getColor(R.color.white_80));
            tv.setLinkTextColor(resources.getColor(R.color.white_80));
        }
    }
}
