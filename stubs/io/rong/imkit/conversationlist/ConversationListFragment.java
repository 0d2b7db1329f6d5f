/*
 * Stand-in for RongCloud IMKit's conversation list (io.rong.imkit.conversationlist.ConversationListFragment;
 * IM SDK, not served here): the list from its view model's LiveData, one row per conversation through
 * the list config's providers; a tap opens the conversation (RongIM.startConversation).
 */
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    protected ConversationListViewModel mConversationListViewModel;
    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ConversationListAdapter(new IViewProviderListener<BaseUiConversation>() {
            @Override
            public void onViewClick(int clickType, BaseUiConversation data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, BaseUiConversation data) {
                return false;
            }
        });
        mAdapter.setItemClickListener(this::onConversationClick);
        mList = view.findViewById(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        mConversationListViewModel = new ConversationListViewModel();
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), mAdapter::setData);
        mConversationListViewModel.refresh();
    }

    protected void onConversationClick(BaseUiConversation conversation) {
        String title = conversation.mCore.getConversationTitle();
        if (TextUtils.isEmpty(title)) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.mCore.getTargetId());
            title = user == null ? conversation.mCore.getTargetId() : user.getName();
        }
        RongIM.getInstance().startConversation(getContext(), conversation.mCore.getConversationType(),
                conversation.mCore.getTargetId(), title);
    }

    @Override
    public void onDestroyView() {
        if (mConversationListViewModel != null) mConversationListViewModel.release();
        super.onDestroyView();
    }
}
