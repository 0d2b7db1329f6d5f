/* Stand-in for RongCloud IMKit's configuration center (io.rong.imkit.config; IM SDK, not served here). */
package io.rong.imkit.config;

/**
 * Only the conversation, conversation-list and feature configs are offered here; IMKit's center
 * also hands out others, such as the notification config.
 */
public class RongConfigCenter {

    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }
}
