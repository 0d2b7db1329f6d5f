/* Stand-in for RongCloud IMKit's message list adapter (io.rong.imkit.conversation; IM SDK, not served here): each message is shown by the first registered message item provider that takes its content; a content no provider takes gets an empty row. */
package io.rong.imkit.conversation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<UiMessage> items = new ArrayList<>();
    private final IViewProviderListener<UiMessage> listener;

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        this.listener = listener;
    }

    public void setMessages(List<Message> messages) {
        items.clear();
        for (Message m : messages) items.add(new UiMessage(m));
        notifyDataSetChanged();
    }

    public UiMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static List<BaseMessageItemProvider<?>> providers() {
        return RongConfigCenter.conversationConfig().getMessageListProviders();
    }

    @Override
    public int getItemViewType(int position) {
        List<BaseMessageItemProvider<?>> providers = providers();
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(items.get(position))) return i;
        }
        // A content that no provider takes gives -1 and an empty row here, whereas IMKit shows
        // such a message through its default provider as a notice that it is not supported.
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= providers().size()) return new ViewHolder(parent.getContext(), new View(parent.getContext()));
        return providers().get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type >= 0) providers().get(type).bindViewHolder(holder, items.get(position), position, items, listener);
    }
}
