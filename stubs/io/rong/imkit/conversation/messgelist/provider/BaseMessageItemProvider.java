/*
 * Stand-in for RongCloud IMKit's base message item provider (io.rong.imkit.conversation.messgelist.provider;
 * IM SDK, not served here). It makes a chat row: the sender's portrait beside the content view that the
 * subclass makes, at the sender's side (received left, sent right) or centred as mConfig says. A tap on the
 * portrait goes to IMCenter's conversation click listener; a tap on the content to that listener's
 * onMessageClick, and when it doesn't take it, to onItemClick.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {

    private static final class Row {
        ImageView leftPortrait, rightPortrait;
        FrameLayout content;
        ViewHolder contentHolder;
    }

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    public abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T content);

    /** The conversation list's one-line summary of a content this provider shows. */
    @SuppressWarnings("unchecked")
    public Spannable getSummary(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item.getMessage().getContent() != null && isMessageViewType(item.getMessage().getContent());
    }

    /**
     * The row built here holds only the portraits and the content, while IMKit's own row layout
     * also shows the send time, the sender's name where that is enabled, and the sending or failed
     * status.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Row row = new Row();
        row.leftPortrait = new ImageView(context);
        row.rightPortrait = new ImageView(context);
        row.content = new FrameLayout(context);
        row.contentHolder = onCreateMessageContentViewHolder(row.content, viewType);
        row.content.addView(row.contentHolder.itemView);
        LinearLayout.LayoutParams portrait = new LinearLayout.LayoutParams(size, size);
        LinearLayout.LayoutParams content = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setMargins(pad, 0, pad, 0);
        line.addView(row.leftPortrait, portrait);
        line.addView(row.content, content);
        line.addView(row.rightPortrait, new LinearLayout.LayoutParams(size, size));
        line.setTag(row);
        return new ViewHolder(context, line);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        Context context = holder.getContext();
        Row row = (Row) holder.itemView.getTag();
        Message message = uiMessage.getMessage();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean centred = mConfig.centerInHorizontal;
        ((LinearLayout) holder.itemView).setGravity(centred ? Gravity.CENTER_HORIZONTAL : (sent ? Gravity.END : Gravity.START));
        row.leftPortrait.setVisibility(mConfig.showPortrait && !centred && !sent ? View.VISIBLE : View.GONE);
        row.rightPortrait.setVisibility(mConfig.showPortrait && !centred && sent ? View.VISIBLE : View.GONE);
        if (mConfig.showPortrait && !centred) {
            ImageView portrait = sent ? row.rightPortrait : row.leftPortrait;
            UserInfo user = uiMessage.getUserInfo();
            String url = user == null || user.getPortraitUri() == null ? "" : user.getPortraitUri().toString();
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(context, url, portrait, message);
            portrait.setOnClickListener(v -> {
                ConversationClickListener l = IMCenter.getConversationClickListener();
                if (l != null) {
                    l.onUserPortraitClick(context, message.getConversationType(),
                            user != null ? user : new UserInfo(message.getSenderUserId(), null, null), message.getTargetId());
                }
            });
        }
        row.content.setOnClickListener(v -> {
            ConversationClickListener l = IMCenter.getConversationClickListener();
            if (l == null || !l.onMessageClick(context, v, message)) {
                onItemClick(row.contentHolder, (T) message.getContent(), uiMessage, position, list, listener);
            }
        });
        // When no listener takes the long press, nothing more happens here, whereas IMKit then
        // opens its menu of message actions such as copy and delete.
        row.content.setOnLongClickListener(v -> {
            ConversationClickListener l = IMCenter.getConversationClickListener();
            return l != null && l.onMessageLongClick(context, v, message);
        });
        bindMessageContentViewHolder(row.contentHolder, holder, (T) message.getContent(), uiMessage, position, list, listener);
    }
}
