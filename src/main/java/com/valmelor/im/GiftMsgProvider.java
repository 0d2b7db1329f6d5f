/*
 * Shows GiftMessage items in the IM kit's message list as a bubble with a gift line, a count and a
 * picture. The kit picks this provider through isMessageViewType, inflates yiha_item_gift_msg per
 * holder, and each bind applies direction colours and the gift's name, number and image; taps on
 * the item are not handled.
 */
package com.valmelor.im;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelor.data.bean.GiftMessage;
import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Desc 展示礼物消息提供者
 */
public class GiftMsgProvider extends BaseMessageItemProvider<GiftMessage> {

    /**
     * Changes the inherited config so gift bubbles sit on the sender's side with an avatar instead
     * of centred.
     */
    public GiftMsgProvider() {
        // 不水平居中，显示头像
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.centerInHorizontal = false;
        mConfig.showPortrait = true;
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yiha_item_gift_msg, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GiftMessage content,
                                             UiMessage message, int i,
                                             List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView tv1 = holder.getView(R.id.tv_send_gift_name);//送礼物的文字

        View bubbleLayout = holder.getView(io.rong.imkit.R.id.rootView);
        TextView tv2 = holder.getView(R.id.tv_num);//礼物的数量
        ImageView iv = holder.getView(R.id.iv_gift_pic);//礼物的图片
        Resources resources = holder.getContext().getResources();
        // Sent gifts use the right bubble and white text, received gifts the left bubble and black
        // text, unlike the white_80 the other providers use for received messages.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            tv1.setTextColor(resources.getColor(R.color.white));
            tv2.setTextColor(resources.getColor(R.color.white));

        } else {
            bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            tv1.setTextColor(resources.getColor(R.color.black));
            tv2.setTextColor(resources.getColor(R.color.black));
        }
        // The gift name is passed as the format argument of the str_send_gift string.
        tv1.setText(resources.getString(R.string.str_send_gift, content.getGiftName()));
        // The count is prefixed with "x ", so a gift number of 3 shows "x 3".
        tv2.setText("x " + content.getGiftNum());
        // The picture from the message's gift pic is loaded into the image view on every bind,
        // because holders are reused across messages.
        ImageLoadUtils.loadImg(iv, content.getGiftPic());
        // 根据 message 的不同方向来分别设置背景和字体颜色。
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage giftMessage) {
        // The summary for this type is the gift string in square brackets, not the gift name or
        // count.
        SpannableString spannableString = new SpannableString("[" + context.getString(R.string.str_gift) + "]");
        return spannableString;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, GiftMessage content, UiMessage message, int position,
                               List<UiMessage> messageList,
                               IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves item clicks unhandled by this provider.
        return false;
    }
}
