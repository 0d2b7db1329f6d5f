/* Stand-in for RongCloud IMKit's conversation as the list shows it (io.rong.imkit.conversationlist.model; IM SDK, not served here): mCore is a copy of the stored conversation. */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {

    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
