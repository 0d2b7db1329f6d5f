/*
 * Renames one fixed private conversation before the kit's standard single-chat row binds it.
 */
package com.valmelor.im;

import android.text.TextUtils;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Desc 会话列表Item样式（单聊）
 */
public class CustomPrivateConversationProvider extends PrivateConversationProvider {

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation s, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        // A null item skips binding entirely, including the super call.
        if (s == null) {
            return;
        }
        //系统消息账号的会话标题改为指定名称
        if (TextUtils.equals(s.mCore.getTargetId(), "999999999")) {
            s.mCore.setConversationTitle("Support Desk");
        }

        // The title is set on the conversation model before super runs, so the row shows the new
        // name and later binds see it too.
        super.bindViewHolder(holder, s, position, list, listener);
    }
}
