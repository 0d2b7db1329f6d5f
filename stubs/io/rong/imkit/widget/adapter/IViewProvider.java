/* Stand-in for RongCloud IMKit's list row provider (io.rong.imkit.widget.adapter; IM SDK, not served here): says which items it shows, makes their rows and binds them. */
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface IViewProvider<T> {

    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T item, int position, List<T> list, IViewProviderListener<T> listener);
}
