/* Stand-in for RongCloud IMKit's conversation list model (io.rong.imkit.conversationlist.viewmodel; IM SDK, not served here): the stored conversations (pinned first, then newest first) as LiveData, renewed on each change of the store or of the user info cache. */
package io.rong.imkit.conversationlist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel {

    private final MutableLiveData<List<BaseUiConversation>> conversations = new MutableLiveData<>();
    private final Runnable refresher = this::refresh;

    public ConversationListViewModel() {
        RongIMClient.getInstance().addStoreObserver(refresher);
        RongUserInfoManager.getInstance().addUserInfoObserver(refresher);
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversations;
    }

    /** Reads the store again (on the main thread). */
    public void refresh() {
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) list.add(new BaseUiConversation(c));
        conversations.setValue(list);
    }

    public void release() {
        RongIMClient.getInstance().removeStoreObserver(refresher);
        RongUserInfoManager.getInstance().removeUserInfoObserver(refresher);
    }
}
