/*
 * Stand-in for RongCloud IMKit's chat screen (io.rong.imkit.conversation.ConversationFragment; IM SDK, not
 * served here). Its conversation is the host activity's extras "targetId" and "ConversationType"
 * (PRIVATE when absent). It shows the conversation's stored messages through the registered message
 * item providers (mAdapter), follows every change of the store, marks the conversation read while it is
 * in front, and binds the layout's RongExtension input bar to the conversation.
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {

    protected MessageListAdapter mAdapter;
    protected RecyclerView mList;
    protected RongExtension mRongExtension;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String conversationTargetId;
    private final Runnable refresher = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            conversationTargetId = intent.getStringExtra("targetId");
            String type = intent.getStringExtra("ConversationType");
            if (type != null) conversationType = Conversation.ConversationType.valueOf(type);
        }
        mAdapter = new MessageListAdapter(new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) {
                return false;
            }
        });
        mList = view.findViewById(R.id.rc_message_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        mRongExtension = view.findViewById(R.id.rc_extension);
        if (mRongExtension != null) mRongExtension.bind(this, conversationType, conversationTargetId);
        RongIMClient.getInstance().addStoreObserver(refresher);
        RongUserInfoManager.getInstance().addUserInfoObserver(refresher);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationTargetId != null) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, conversationTargetId);
    }

    private void refresh() {
        if (mAdapter == null || conversationTargetId == null) return;
        // The whole stored history is loaded at once here, while IMKit's fragment loads history in
        // pages and fetches older messages as the user asks for them.
        mAdapter.setMessages(RongIMClient.getInstance().getHistoryMessages(conversationType, conversationTargetId));
        if (mAdapter.getItemCount() > 0) mList.scrollToPosition(mAdapter.getItemCount() - 1);
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, conversationTargetId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(refresher);
        RongUserInfoManager.getInstance().removeUserInfoObserver(refresher);
        super.onDestroyView();
    }
}
