/* Stand-in for RongCloud IMKit's conversation list adapter (io.rong.imkit.conversationlist; IM SDK, not served here): rows from the list config's providers; a tap on a row goes to the click listener. */
package io.rong.imkit.conversationlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps reach this adapter's own one-argument OnItemClickListener, with no long-click path; in
 * IMKit the adapter gets item clicks through its base adapter's listener, which passes the view,
 * holder and position and also reports long clicks.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseUiConversation conversation);
    }

    private final List<BaseUiConversation> items = new ArrayList<>();
    private final IViewProviderListener<BaseUiConversation> listener;
    private OnItemClickListener clickListener;

    public ConversationListAdapter(IViewProviderListener<BaseUiConversation> listener) {
        this.listener = listener;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<BaseUiConversation> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public BaseUiConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static ProviderManager<BaseUiConversation> providers() {
        return RongConfigCenter.conversationListConfig().getProviderManager();
    }

    @Override
    public int getItemViewType(int position) {
        return providers().getProviderIndex(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return providers().getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseUiConversation item = items.get(position);
        IViewProvider<BaseUiConversation> provider = providers().getProvider(getItemViewType(position));
        if (provider != null) provider.bindViewHolder(holder, item, position, items, listener);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item);
        });
    }
}
