package com.wellanix.framework.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one row and its binding. A header row has a view but no binding.
 */
public class ViewBindingRecyclerHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    private final VB viewBinding;

    public ViewBindingRecyclerHolder(@NonNull VB viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public ViewBindingRecyclerHolder(@NonNull View itemView) {
        super(itemView);
        this.viewBinding = null;
    }

    public VB getViewBinding() {
        return viewBinding;
    }
}
