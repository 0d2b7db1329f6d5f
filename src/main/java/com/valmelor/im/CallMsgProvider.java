/*
 * Renders LiveMessage call records as chat bubbles in the IM kit's message list and turns a tap on
 * their text into a call. The kit selects this provider through isMessageViewType, inflates the
 * item layout per holder, and on each bind applies direction-based colours and the message text. A
 * tap looks up the top activity and, only when it is a ChatActivity holding user info, opens the
 * call waiting screen for that chat's user.
 */
package com.valmelor.im;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.activity.ChatActivity;
import com.valmelor.data.bean.LiveMessage;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.util.ActivityHelper;

import app.activity.ActivityStack;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Desc 展示通话消息提供者
 */
public class CallMsgProvider extends BaseMessageItemProvider<LiveMessage> {

    /**
     * Changes the inherited config so call bubbles sit on the sender's side with an avatar instead
     * of centred.
     */
    public CallMsgProvider() {
        // 不水平居中，显示头像
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.centerInHorizontal = false;
        mConfig.showPortrait = true;
    }

    private void setClick(final UiMessage message, final TextView tv, LiveMessage content) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from the activity stack rather than the view, so a tap while
                // another screen is on top, or before the chat has user info, does nothing.
                AppCompatActivity topActivity = ActivityStack.instance.getActivity();
                if (topActivity instanceof ChatActivity) {
                    YihaUserInfo info = ((ChatActivity) topActivity).getInfo();
                    if (info != null) {
                        ActivityHelper.startCallWaitAct(topActivity, info);
                    }
                }
            }
        });
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LiveMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the kit adds the view to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_call_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LiveMessage content,
                                             UiMessage message, int i,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView tv = holder.getView(R.id.textView);
        View bubbleLayout = holder.getView(io.rong.imkit.R.id.rootView);
        Resources resources = holder.getContext().getResources();
        // Sent messages get the right bubble with white text, received ones the left bubble with
        // white_80 text; links take the same colour as the text.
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
        setClick(message, tv, content);
        tv.setText(content.getContent());

        // 根据 message 的不同方向来分别设置背景和字体颜色。
    }

    @Override
    public Spannable getSummarySpannable(Context context, LiveMessage liveMessage) {
        // The summary for this type is the call string in square brackets, for example "[Call]" if
        // str_call reads Call, never the message content.
        SpannableString spannableString = new SpannableString("[" + context.getString(R.string.str_call) + "]");
        return spannableString;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LiveMessage content, UiMessage message, int position,
                               List<UiMessage> messageList,
                               IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves item clicks unhandled here; taps act through the text view
        // listener instead.
        return false;
    }
}
