/*
 * Shows FeedBackMessage items as direction-coloured bubbles in the IM kit's message list and opens
 * FeedBackActivity when one is tapped. The kit picks this provider via isMessageViewType, creates
 * holders from item_feedback_message, and each bind sets the bubble colours and the click
 * listener.
 */
package com.valmelor.im;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmelor.activity.FeedBackActivity;
import com.valmelor.data.bean.FeedBackMessage;
import com.valmelor.sefgk.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Desc 展示意见反馈的消息提供者
 */
public class FeedBackMsgItemProvider extends BaseMessageItemProvider<FeedBackMessage> {

    /**
     * Changes the inherited config so feedback bubbles sit on the sender's side with an avatar
     * instead of centred.
     */
    public FeedBackMsgItemProvider() {
        // 不水平居中，显示头像
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.centerInHorizontal = false;
        mConfig.showPortrait = true;
    }

    /**
     * Opens the feedback screen from the holder's context; no message data is passed, so every
     * feedback bubble opens the same screen.
     */
    private void setClick(final Context mContext, final View tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
            }
        });
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FeedBackMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FeedBackMessage content,
                                             UiMessage message, int i,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView tv = holder.getView(R.id.textView);
        View bubbleLayout = holder.getView(io.rong.imkit.R.id.rootView);
        Resources resources = holder.getContext().getResources();
        // Sent messages get the right bubble with white text, received ones the left bubble with
        // white_80 text, as in the call provider.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            tv.setTextColor(resources.getColor(R.color.white));
            tv.setLinkTextColor(resources.getColor(R.color.white));
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            tv.setTextColor(resources.getColor(R.color.white_80));
            tv.setLinkTextColor(resources.getColor(R.color.white_80));
        }
        // The listener is set on every bind because holders are reused across messages.
        setClick(holder.getContext(), tv);
    }

    @Override
    public Spannable getSummarySpannable(Context context, FeedBackMessage feedBackMessage) {
        // The summary for this type is the feedback string in square brackets, not any message
        // content.
        SpannableString spannableString = new SpannableString("[" + context.getString(R.string.str_feedback) + "]");
        return spannableString;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, FeedBackMessage content, UiMessage message, int position,
                               List<UiMessage> messageList,
                               IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves item clicks unhandled here; the text view listener opens the
        // feedback screen instead.
        return false;
    }
}
