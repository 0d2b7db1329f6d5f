/*
 * Stand-in for RongCloud IMKit's private-chat row of the conversation list
 * (io.rong.imkit.conversationlist.provider; IM SDK, not served here): portrait, title (the conversation's
 * title, else the cached user name, else the id), the latest message's summary from its message item
 * provider, its time, and the unread count (hidden at 0, "99+" above 99).
 */
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {

    private static final class Row {
        ImageView portrait;
        TextView title, summary, time, unread;
    }

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density), size = (int) (48 * density);
        Row row = new Row();
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(pad, pad, pad, pad);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.portrait = new ImageView(context);
        line.addView(row.portrait, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        row.title = new TextView(context);
        row.summary = new TextView(context);
        row.summary.setSingleLine(true);
        texts.addView(row.title);
        texts.addView(row.summary);
        line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        row.time = new TextView(context);
        row.unread = new TextView(context);
        side.addView(row.time);
        side.addView(row.unread);
        line.addView(side);
        line.setTag(row);
        return new ViewHolder(context, line);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Context context = holder.getContext();
        Row row = (Row) holder.itemView.getTag();
        Conversation c = item.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        String title = c.getConversationTitle();
        if (TextUtils.isEmpty(title)) title = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : c.getTargetId();
        row.title.setText(title);
        String portrait = user == null || user.getPortraitUri() == null ? "" : user.getPortraitUri().toString();
        RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(context, portrait, row.portrait, c);
        BaseMessageItemProvider<?> provider = c.getLatestMessage() == null ? null
                : RongConfigCenter.conversationConfig().getMessageProvider(c.getLatestMessage());
        row.summary.setText(provider == null ? "" : provider.getSummary(context, c.getLatestMessage()));
        row.time.setText(c.getSentTime() > 0 ? DateFormat.format("HH:mm", c.getSentTime()) : "");
        int unread = c.getUnreadMessageCount();
        row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }
}
