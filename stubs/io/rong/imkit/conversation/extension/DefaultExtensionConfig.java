/* Stand-in for RongCloud IMKit's default input bar config (io.rong.imkit.conversation.extension; IM SDK, not served here): the plugins the bar offers beside text; by default the picture plugin. */
package io.rong.imkit.conversation.extension;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        return plugins;
    }
}
