/* Stand-in for RongCloud IMKit's chat-screen configuration (io.rong.imkit.config; IM SDK, not served here): the message item providers, the first whose isMessageViewType accepts a content shows it. Text and image providers are there from the start. */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {

    private final List<BaseMessageItemProvider<?>> providers = new CopyOnWriteArrayList<>();

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the one of class oldProviderClass (added when there is none). */
    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProviders() {
        return providers;
    }

    /** The provider that shows this content, or null. */
    public BaseMessageItemProvider<?> getMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) {
            if (p.isMessageViewType(content)) return p;
        }
        return null;
    }
}
